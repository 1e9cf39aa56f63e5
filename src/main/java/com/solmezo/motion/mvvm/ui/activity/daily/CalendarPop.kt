/*
 * A popup date picker that reads a yyyy-MM-dd string from the view model before it is shown and
 * lets the user move through a calendar. On confirm it writes the chosen day back in the same
 * format. The mode field decides whether the previous and next buttons step by month or by year,
 * and updateModeViews only restyles the header to match. setViewModel has to be called before the
 * popup is shown; without it the calendar opens on today and confirm saves nothing. Days are
 * filtered by an interceptor built from the time this popup was constructed.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.solmezo.motion.databinding.PopCalendarBinding
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel
import com.haibin.calendarview.CalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import razerdp.basepopup.BasePopupWindow

/**
 * 日期选择器
 */
class CalendarPop(context: Context): BasePopupWindow(context) {

    lateinit var binding: PopCalendarBinding
    //显示模式
    var mode = MODE.MONTH
    private var viewModel: DailyReminderEditViewModel? = null
    private val grayColor: Int = Color.parseColor("#B6B6B6")
    private val darkColor: Int = Color.parseColor("#030303")
    private val whiteColor: Int = Color.parseColor("#FFFFFF")

    init {
        binding = PopCalendarBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        //上一页
        binding.ivPrevious.setOnClickListener { view ->
            if (mode == MODE.MONTH) {
                binding.calendarView.scrollToPre()
            } else {
                // In year mode the same month and day are kept in the adjacent year. 29 February
                // has no such day there, so the move lands on 1 March instead; for example,
                // 2024-02-29 goes back to 2023-03-01.
                if (binding.calendarView.selectedCalendar.month == 2 && binding.calendarView.selectedCalendar.day == 29) {
                    binding.calendarView.scrollToCalendar(binding.calendarView.selectedCalendar.year - 1, 3, 1)
                } else {
                    binding.calendarView.scrollToCalendar(
                        binding.calendarView.selectedCalendar.year - 1,
                        binding.calendarView.selectedCalendar.month,
                        binding.calendarView.selectedCalendar.day
                    )
                }
            }
        }
        //下一页
        binding.ivNext.setOnClickListener { view ->
            if (mode == MODE.MONTH) {
                binding.calendarView.scrollToNext()
            } else {
                if (binding.calendarView.selectedCalendar.month == 2
                    && binding.calendarView.selectedCalendar.day == 29
                ) {
                    // The same rule applies going forward, so 2024-02-29 moves to 2025-03-01.
                    binding.calendarView.scrollToCalendar(binding.calendarView.selectedCalendar.year + 1, 3, 1)
                } else {
                    binding.calendarView.scrollToCalendar(
                        binding.calendarView.selectedCalendar.year + 1,
                        binding.calendarView.selectedCalendar.month,
                        binding.calendarView.selectedCalendar.day
                    )
                }
            }
        }
        // Keeps the header year and month in step with the page the calendar shows.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvYear.text = year.toString()
            // The month is shown unpadded and 1-based, the same form onBeforeShow() writes.
            binding.tvMonth.text = month.toString()
        }

        binding.btnConfirm.setOnClickListener { view ->
            val cal = binding.calendarView.selectedCalendar

            // Month and day are zero-padded so the value matches the yyyy-MM-dd pattern that
            // onBeforeShow parses; for example, 2024, 3, 5 becomes "2024-03-05". With no view
            // model the write is skipped, but the popup still closes.
            viewModel?.editBean?.currentDailyBean?.remindDataSingle?.set(
                "${cal.year}-${String.format("%02d", cal.month)}-${String.format("%02d", cal.day)}"
            )
            dismiss()
        }

        // Applies the default MONTH styling once, before any tab is tapped.
        updateModeViews()
        binding.monthTab.setOnClickListener { view ->
            mode = MODE.MONTH
            updateModeViews()
        }
        binding.yearTab.setOnClickListener { view ->
            mode = MODE.YEAR
            updateModeViews()
        }

        // Captured once, so the cut-off stays at the moment this popup was built rather than the
        // moment it is shown.
        val maxDate = Calendar.getInstance()
        binding.calendarView.setOnCalendarInterceptListener(MaxDateInterceptor(maxDate))
        // Redraws the calendar after the interceptor is installed.
        binding.calendarView.update()
    }

    //修改颜色
    fun updateModeViews() {
        if (mode == MODE.MONTH) {
            binding.tvYear.setTextColor(grayColor)
            binding.tvYearUnit.setTextColor(grayColor)
            binding.tvMonth.setTextColor(darkColor)
            binding.tvMonthUnit.setTextColor(darkColor)

            binding.monthIndicator.visibility = View.VISIBLE
            binding.yearIndicator.visibility = View.INVISIBLE
        } else {
            binding.tvYear.setTextColor(darkColor)
            binding.tvYearUnit.setTextColor(darkColor)
            binding.tvMonth.setTextColor(grayColor)
            binding.tvMonthUnit.setTextColor(grayColor)

            binding.monthIndicator.visibility = View.INVISIBLE
            binding.yearIndicator.visibility = View.VISIBLE
        }
    }

    fun setViewModel(viewModel: DailyReminderEditViewModel) {
        this.viewModel = viewModel
    }

    override fun onBeforeShow(): Boolean {
        // A null value makes the !! throw and an unparsable one makes parse throw; both land in
        // the catch, which falls back to today's date.
        val mDate = viewModel?.editBean?.currentDailyBean?.remindDataSingle?.get()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        try {
            val date = sdf.parse(mDate!!)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            // Calendar.MONTH counts from 0, while the calendar view and the header use 1-based
            // months, hence the + 1.
            binding.calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
            binding.tvYear.setText(calendar.get(Calendar.YEAR).toString())
            binding.tvMonth.setText((calendar.get(Calendar.MONTH) + 1).toString())
        } catch (e: Exception) {
            binding.calendarView.scrollToCalendar(binding.calendarView.curYear, binding.calendarView.curMonth, binding.calendarView.curDay)
            binding.tvYear.setText(binding.calendarView.curYear.toString())
            binding.tvMonth.setText(binding.calendarView.curMonth.toString())
            Log.i("onBeforeShow", "onBeforeShow: ${binding.calendarView.selectedCalendar}")
        }

        return super.onBeforeShow()
    }

    //拦截不晚于当前时间的日期
    private class MaxDateInterceptor(private val maxDate: Calendar) : CalendarView.OnCalendarInterceptListener {
        override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
            // Returns true for any day at or before maxDate's instant.
            return calendar.timeInMillis <= maxDate.timeInMillis
        }

        override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar, selected: Boolean) {}
    }

    enum class MODE {
        MONTH,
        YEAR
    }
}
