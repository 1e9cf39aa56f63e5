/*
 * Shows a weight line chart and a blood-glucose line chart for a date range chosen by a tab index,
 * plus the detail of a selected weight record and a dialog when error data is returned. initView
 * wires pull-to-refresh and styles both charts, and initData calls refreshData, which asks the
 * view model for weight, blood and error data using range parameters built from beginDate and
 * endDate. Observers on the view model's LiveData toggle the empty states and draw the charts.
 * Drawing highlights the newest point, and each chart's selection listener then either requests
 * that record's detail or shows the blood result directly.
 */
package com.solmezo.motion.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.solmezo.motion.R
import com.solmezo.motion.databinding.FragmentHealthyDataListBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.blood.BloodChatBean
import com.solmezo.motion.entity.blood.BodyResult
import com.solmezo.motion.entity.userdata.BodyLineChartBean
import com.solmezo.motion.entity.userdata.HealthyDetailBean
import com.solmezo.motion.entity.userdata.LineChartItem
import com.solmezo.motion.mvvm.base.BaseMVVMFragment
import com.solmezo.motion.mvvm.customView.healthyChart.CustomChartMarkView
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.dialog.HealthyDataErrorDialog
import com.solmezo.motion.mvvm.viewmodel.HealthyDataListViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import app.util.DateHelper

import com.blankj.utilcode.util.ColorUtils
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener
import app.chart.renderer.YAxisLabelRenderer

import java.util.ArrayList
import java.util.HashMap

/**
 * Reads its range from the arguments, so an instance built with the no-argument constructor and no
 * arguments makes requireArguments throw when beginDate is first read.
 */
class HealthyDataListFragment() :
    BaseMVVMFragment<HealthyDataListViewModel, FragmentHealthyDataListBinding>() {
    // The tab index is kept in the arguments, so a fragment the system re-creates keeps its range.
    constructor(index: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_INDEX, index) }
    }

    /**
     * Formatted once when the instance is created, so every request from this instance uses that
     * same day as the end of the range.
     */
    private val endDate = DateUtils2.formatTimestamp(
        System.currentTimeMillis(),
        "yyyy-MM-dd"
    )

    /**
     * Remembers the last highlighted point and restores it when the chart reports that nothing is
     * selected, so a chart never stays without a highlight once one was set. Subclasses add the
     * reaction to a selection and must call super so the highlight is stored.
     */
    open class HighlightListener(private val messageId: Int, private val chart: LineChart) :
        OnChartValueSelectedListener {
        private var handler: Handler?
        var highlight: Highlight? = null

        init {
            // Must be constructed on a thread that has a Looper; otherwise the non-null assertion
            // throws.
            handler = Handler(Looper.myLooper()!!) { handleMessage(it) }
        }

        // Returning true marks each message as handled, so the Handler does nothing further with
        // it.
        fun handleMessage(message: Message): Boolean {
            return true
        }

        override fun onValueSelected(e: Entry, h: Highlight) {
            highlight = h
        }

        override fun onNothingSelected() {
            highlight?.let {
                // Posting defers the re-highlight until the chart has finished clearing its
                // selection. Passing false means the listener is not called again, so restoring
                // does not re-run onValueSelected or repeat a detail request.
                chart.post {
                    // Keep the last selected point highlighted when nothing is selected
                    chart.highlightValue(highlight, false)
                }
            }
        }

        // Removes queued messages with this listener's id and drops the handler; later calls find
        // it null and do nothing.
        fun cancelPending() {
            handler?.removeMessages(messageId)
            handler = null
        }
    }

    // Start of the selected range; null means no date filter
    private val beginDate by lazy {
        // Index 1 goes back one week, 2 one month and 3 six months from now. Any other value,
        // including 0 when the key is absent, gives null, and the requests then carry no dates.
        when (requireArguments().getInt(KEY_INDEX)) {
            1 -> DateHelper.format(
                DateHelper.addWeeks(DateHelper.now(), -1),
                "yyyy-MM-dd"
            )
            2 -> DateHelper.format(
                DateHelper.addMonths(DateHelper.now(), -1),
                "yyyy-MM-dd"
            )
            3 -> DateHelper.format(
                DateHelper.addMonths(DateHelper.now(), -6),
                "yyyy-MM-dd"
            )
            else -> null
        }
    }

    /**
     * Lazy, so the dialog is only created once error data first arrives.
     */
    private val healthyErrorDialog: HealthyDataErrorDialog by lazy { HealthyDataErrorDialog() }

    override fun createViewModel(): HealthyDataListViewModel =
        ViewModelProvider(this)[HealthyDataListViewModel::class.java]

    override fun getLayoutId(): Int = R.layout.fragment_healthy_data_list

    /**
     * 设置折线图item宽度
     */
    private fun controlChatItemWidth(list: ArrayList<Entry>, chart: LineChart) {
        // Delayed by 50 ms so the chart has laid out and has a real width before zooming and
        // scrolling.
        chart.postDelayed({
            if (list.size > 7) {
                chart.setDragOffsetX(150f)
                // Zooming by 0 first lets the chart clamp the x scale to its minimum, so the next
                // zoom sets the scale instead of multiplying an earlier one.
                chart.zoom(0f, 1f, 0f, 0f)
                // The width terms cancel, so the factor is size / 7. For example, 14 points give
                // 2.0, so about seven points fill the visible width and the rest are reached by
                // dragging.
                chart.zoom(
                    (list.size * 1.0 * chart.width / 7 / (chart.width * 1.0)).toFloat(),
                    1f,
                    0f,
                    0f
                )
                // Scrolls so the newest, rightmost entries are in view.
                chart.moveViewToX(chart.getXChartMax())
            } else if (list.size <= 2) {
                chart.setDragOffsetX(0f)
                chart.moveViewToX(chart.getXChartMax())
                chart.invalidate()
            } else {
                chart.setDragOffsetX(150f)
                chart.moveViewToX(chart.getXChartMax())
                chart.invalidate()
            }
        }, 50)

    }

    override fun initData() {
        refreshData()
    }

    override fun initLiveData() {
        viewModel.bloodChatResult.observe(this, object : ResourceCallBack<BloodChatBean>() {
            override fun onEmpty() {
                super.onEmpty()
                // Shows the empty state for the blood chart when the request returns nothing.
                binding.setBloodEmpty(true)
            }

            override fun onSuccess(bean: BloodChatBean) {
                binding.setBloodEmpty(bean.isEmpty())
                if (!bean.isEmpty()) {
                    loadBloodChart(bean)
                }
            }

        })

        viewModel.bodyLineChartResult.observe(this, object : ResourceCallBack<BodyLineChartBean>() {
            override fun dismissLoading() {
                super.dismissLoading()
                // Ends pull-to-refresh when weight loading ends. The blood observer has no such
                // override, so refresh ends on the weight or detail result.
                binding.refreshLayout.finishRefresh()
            }

            override fun onEmpty() {
                super.onEmpty()
                binding.setWeightEmpty(true)
            }

            override fun onSuccess(bean: BodyLineChartBean) {
                binding.setWeightEmpty(bean.isEmpty())
                if (!bean.isEmpty()) {
                    loadWeightChart(bean)
                }
            }
        })

        viewModel.healthyDetailResult.observe(this, object : ResourceCallBack<HealthyDetailBean>() {
            override fun dismissLoading() {
                super.dismissLoading()
                // The detail request also ends pull-to-refresh, since selecting a point can fire
                // while a refresh is running.
                binding.refreshLayout.finishRefresh()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(bean: HealthyDetailBean) {
                binding.setHealthyDetail(bean)
                // Joins the zero-padded year, month and day with slashes.
                binding.tvDetailDate.text =
                    "${DateUtils2.padZero(bean.year)}/${DateUtils2.padZero(bean.month)}/${
                        DateUtils2.padZero(bean.day)
                    }"
            }
        })

        viewModel.healthyErrorResult.observe(this,object:ResourceCallBack<HealthyDetailBean>(){
            override fun onSuccess(bean: HealthyDetailBean) {
                // Any successful result opens the dialog, whatever the bean holds.
                healthyErrorDialog.show(childFragmentManager,"errorDialog")
            }
        })

        viewModel.saveResult.observe(this,object :ResourceCallBack<Any>(){
            // Nothing is done with the saved value itself. Reloading happens in dismissLoading.
            override fun onSuccess(bean: Any) {
            }

            override fun dismissLoading() {
                super.dismissLoading()
                // autoRefresh fires the refresh listener set in initView, which calls refreshData,
                // so the charts reload after a save finishes loading.
                binding.refreshLayout.autoRefresh()
            }
        })
    }

    /**
     * 加载血糖数据
     */
    @SuppressLint("SetTextI18n")
    private fun loadBloodChart(bean: BloodChatBean) {
        val list = bean.loadChartData()
        binding.tvBloodMax.text = "${bean.max}mmol/L"
        binding.tvBloodMin.text = "${bean.min}mmol/L"
        binding.bloodChart.axisLeft.run {
            // The blood axis is fixed at 0 to 18 regardless of the data.
            setAxisMaximum(18f)
            setAxisMinimum(0f)
        }
        binding.bloodChart.setRendererLeftYAxis(
            YAxisLabelRenderer(
                binding.bloodChart.viewPortHandler,
                binding.bloodChart.axisLeft,
                binding.bloodChart.getTransformer(YAxis.AxisDependency.LEFT),
                4
            )
        )
        // The axis and renderer are set before the data, and the width adjustment runs last so it
        // zooms and scrolls over the new entries.
        val set = loadChatDataStyle(list)
        setDataToChartView(set, binding.bloodChart)
        controlChatItemWidth(list, binding.bloodChart)
    }

    /**
     * 加载体重折线图
     */
    @SuppressLint("SetTextI18n")
    private fun loadWeightChart(bean: BodyLineChartBean) {
        val list = bean.loadChartData()
        binding.tvWeightHigh.text = "${bean.highWeight}kg"
        binding.tvWeightLow.text = "${bean.lowWeight}kg"
        binding.weightChart.axisLeft.run {
            // The top of the axis is the highest weight plus 10. For example, 72 gives an axis
            // from 0 to 82.
            setAxisMaximum((bean.highWeight + 10).toFloat())
            setAxisMinimum(0f)
        }
        binding.weightChart.setRendererLeftYAxis(
            YAxisLabelRenderer(
                binding.weightChart.viewPortHandler,
                binding.weightChart.axisLeft,
                binding.weightChart.getTransformer(YAxis.AxisDependency.LEFT),
                4,
                true
            )
        )
        val set = loadChatDataStyle(list)
        setDataToChartView(set, binding.weightChart)
        controlChatItemWidth(list, binding.weightChart)
    }

    private fun loadBloodDataParams(): HashMap<String, Any> {
        // The dates are added as a pair only when beginDate is set, so with no range the map is
        // empty.
        val map = hashMapOf<String, Any>()
        beginDate?.let {
            map["beginDate"] = it
            map["endDate"] = endDate
        }
        return map
    }

    private fun loadWeightDataParams(): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        beginDate?.let {
            map["beginDate"] = it
            map["endDate"] = endDate
        }
        // Always sent, even without dates.
        map["dimension"] = "WEIGHT"
        return map
    }

    /**
     * 加载图表样式
     */
    private fun loadChatDataStyle(list: ArrayList<Entry>): LineDataSet {
        // The label is empty and the legend form is NONE, so no legend text appears.
        val set = LineDataSet(list, "")
        set.setDrawHighlightIndicators(false)
        set.setCircleColor(Color.WHITE)
        set.setCircleRadius(5f)
        set.setCircleHoleRadius(3f)
        set.setCircleHoleColor(ColorUtils.getColor(R.color.white))
        set.setDrawCircleHole(true)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_chart_marker, null)
        // Mutating first keeps the roughly 35 % alpha (255 × 0.35 → 89) from changing other users
        // of the same drawable. The assertion throws if the resource cannot be loaded.
        drawable!!.mutate().alpha = (255 * 0.35F).toInt()
        set.setFillDrawable(drawable)
        set.setColor(resources.getColor(R.color.color_FF2323))
        set.setDrawValues(false)
        set.setDrawFilled(true)
        set.setLineWidth(3f)
        return set
    }

    private fun refreshData() {
        // The three requests are started together, and nothing waits on one before another. Each
        // result arrives through its own observer.
        viewModel.getBodyLineChartData(loadWeightDataParams())
        viewModel.getBodyBloodChatData(loadBloodDataParams())
        viewModel.getHealthyErrorData()
    }

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Only pull-down refresh is used. Load-more stays off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)
        // Debounced, so rapid taps do not stack several tip dialogs.
        binding.tvIntegralTip.setOnDebouncedClickListener {
            TipDialog.Builder(
                "为了更好的测量您的体重数据，请称重时，光脚站立体脂秤",
                ""
            )
                .setRightButton("确定") {
                    it.dismiss()
                }.build().show(childFragmentManager)
        }
        // Both charts start out empty until their results arrive.
        binding.setBloodEmpty(true)
        binding.setWeightEmpty(true)
        initChart()
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        // Reading the lazy listeners here creates them with the bound charts, so initChart must
        // run after the binding exists.
        binding.weightChart.setOnChartValueSelectedListener(weightSelectedListener)
        binding.bloodChart.setOnChartValueSelectedListener(bloodSelectedListener)
        initChartView(binding.weightChart, "kg")
        initChartView(binding.bloodChart, "mmol/L")
    }

    private val weightSelectedListener: HighlightListener by lazy {
        // The id 200 is only used by cancelPending to remove this handler's messages.
        object : HighlightListener(200, binding.weightChart) {
            override fun onValueSelected(e: Entry, h: Highlight) {
                super.onValueSelected(e, h)
                val data = e.data
                // Only entries carrying a LineChartItem trigger a detail request by its id. The
                // answer comes back through healthyDetailResult.
                if (data is LineChartItem) {
                    viewModel.getHealthyDataDetail(data.id.toString())
                }
            }
        }
    }

    private val bloodSelectedListener: HighlightListener by lazy {
        object : HighlightListener(300, binding.bloodChart) {
            override fun onValueSelected(e: Entry, h: Highlight) {
                super.onValueSelected(e, h)
                val data = e.data
                // Blood points update the measure date and result views directly without a
                // request. Entries carrying other data are ignored.
                if (data is BodyResult) {
                    binding.tvBloodMeasureTime.text =
                        DateUtils2.formatTimestamp(data.measureTime, "yyyy/MM/dd")
                    binding.setBloodResult(data)
                }
            }
        }
    }


    /**
     * Scaling and pinch zoom are disabled, so only controlChatItemWidth changes the zoom. The
     * marker shows values with the given unit.
     */
    private fun initChartView(chart: LineChart, unit: String) {
        val marker = CustomChartMarkView(
            requireContext(),
            R.layout.marker_custom_layout,
            unit
        )
        chart.run {
            setMarker(marker)
            setScaleYEnabled(false)
            setScaleXEnabled(false)
            setPinchZoom(false)
            setDragOffsetX(150f)
            legend.setForm(Legend.LegendForm.NONE)
            val chartDescription = Description()
            chartDescription.setText("")
            description = chartDescription
            axisRight.setEnabled(false)
            xAxis.run {
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setDrawGridLines(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
            axisLeft.run {
                setDrawAxisLine(false)
                setDrawGridLines(true)
                setGridColor(Color.parseColor("#CFCFCF"))
                // Dashes are 5 long with gaps of 5.
                enableGridDashedLine(5f, 5f, 0f)
                setAxisMinimum(0f)
                setTextColor(ColorUtils.getColor(R.color.color_B5B5B5))
                setTextSize(12f)
                setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                setXOffset(5f)
            }
        }
    }

    /**
     * 设置数据到chart
     */
    private fun setDataToChartView(set: LineDataSet, chart: LineChart) {
        chart.data = LineData(set)
        // Highlights the entry at the largest x in the first data set and calls the listener. For
        // weight this loads the newest record's detail, and for blood it shows the newest result.
        chart.highlightValue(chart.getXChartMax(), 0, true)
    }


    override fun onDestroy() {
        // Removes pending handler messages before the view is torn down.
        weightSelectedListener.cancelPending()
        bloodSelectedListener.cancelPending()
        super.onDestroy()
    }

    override fun onUserVisible() {}

    companion object {
        /**
         * Argument key holding the tab index that beginDate maps to a range.
         */
        private const val KEY_INDEX = "index"
    }
}
