/*
 * Binds SportsTrajectoryBean rows through data binding on adapter_trajectory_course_layout. The
 * base adapter gets the layout from getLayoutId and wraps each inflated view with
 * createViewHolder. The holder then sets the bean as the binding variable and forwards content
 * clicks to the bean's own click lambda.
 */
package com.solmezo.motion.adapter

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterTrajectoryCourseLayoutBinding
import com.solmezo.motion.entity.SportsTrajectoryBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class SportsTrajectoryCourseAdapter :
    BaseAbstractAdapter<SportsTrajectoryBean, AdapterTrajectoryCourseLayoutBinding>() {
    override fun createViewHolder(view: View): BaseAbstractViewHolder<SportsTrajectoryBean, AdapterTrajectoryCourseLayoutBinding> {
        return ViewHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_trajectory_course_layout
    }

    class ViewHolder(parent: View) :
        BaseAbstractViewHolder<SportsTrajectoryBean, AdapterTrajectoryCourseLayoutBinding>(parent) {
        override fun bind(bean: SportsTrajectoryBean, position: Int) {
            super.bind(bean, position)
            binding.sportsTrajectory = bean
            // Applies the new bean at once rather than on the next frame, so a recycled row does
            // not briefly show the previous bean's data.
            binding.executePendingBindings()
            binding.rlContent.setOnDebouncedClickListener {
                // The lambda is read from the bean when the click happens; if it is null, the
                // click does nothing.
                bean.itemClickListener?.let {
                    it()
                }
            }
        }
    }
}
