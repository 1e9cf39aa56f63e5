/*
 * Shows today's training plan in the home list: bind stores the plan in the binding, writes a
 * status-based progress line into countText, and makes both tvAddTrain and llNoTrain open the plan
 * screen through debounced clicks.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.view.View
import com.solmezo.motion.databinding.AdapterHomeTrainPtogramBinding
import com.solmezo.motion.entity.home.TodayTrainingPlan
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.newv.ui.mine.MyPlanNewActivity
import app.util.setOnDebouncedClickListener

class HomeTrainViewHolder(parent: View) :
    BaseAbstractViewHolder<TodayTrainingPlan, AdapterHomeTrainPtogramBinding>(parent) {
    override fun bind(bean: TodayTrainingPlan, position: Int) {
        super.bind(bean, position)
        binding.plan = bean
        // Status 0 gives a no-plan message and 1 or 2 give progress; for example, finishCount 2
        // and totalCount 5 give text ending in 2/5. Any other status clears the text.
        val tips = when (bean.status) {
            0 -> "您还没有训练计划"
            1, 2 -> "今日训练${bean.finishCount}/${bean.totalCount}"
            else -> ""
        }
        binding.countText.text = tips
        setOnDebouncedClickListener(binding.tvAddTrain) {
            MyPlanNewActivity.startPlanActivity(context)
        }
        setOnDebouncedClickListener(binding.llNoTrain) {
            MyPlanNewActivity.startPlanActivity(context)
        }

    }
}
