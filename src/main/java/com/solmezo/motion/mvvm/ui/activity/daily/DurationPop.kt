/*
 * Popup offering a wheel of durations "1" to "15". Tapping the title stores the chosen string in
 * the view model's current daily bean stopTime and dismisses the popup, and viewModel must be
 * assigned before the popup is shown and tapped.
 */
package com.solmezo.motion.mvvm.ui.activity.daily

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solmezo.motion.databinding.PopReminderDurationBinding
import com.solmezo.motion.mvvm.viewmodel.DailyReminderEditViewModel
import razerdp.basepopup.BasePopupWindow

class DurationPop(context: Context) : BasePopupWindow(context) {
    var viewModel: DailyReminderEditViewModel? = null
    private val binding = PopReminderDurationBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        val list = ArrayList<String>()
        for (index in 1..15) {
            list.add("$index")
        }
        binding.wheelView.setData(list)
        binding.titleText.setOnClickListener(this@DurationPop::onStopTimeConfirm)
    }

    private fun onStopTimeConfirm(v: View) {
        // This throws if viewModel or its editBean is null when the title is tapped.
        val remindTime = viewModel?.editBean!!.currentDailyBean.stopTime
        val item = binding.wheelView.getCurrentItem<String>()
        remindTime.set(item)
        dismiss()
    }

    override fun onBeforeShow(): Boolean {
        val stopTime = viewModel?.editBean?.currentDailyBean?.stopTime?.get()
        if (!stopTime.isNullOrEmpty()) {
            try {
                // The wheel index is the stored value minus one, so a stored "5" selects index 4.
                // A non-numeric value leaves the wheel at its current position.
                binding.wheelView.setDefaultPosition(stopTime.toInt() - 1)
            } catch (e: NumberFormatException) {
                // ignored
            }
        }
        return super.onBeforeShow()
    }
}
