/*
 * Binds SportsTrajectoryBean items into list rows through data binding and passes taps back to
 * callbacks that the bean itself carries. BaseAbstractAdapter takes the layout id and the view
 * holder factory from here. On each bind the bean becomes the binding variable and is applied at
 * once, then debounced click handlers go on the whole row and on the together icon.
 */
package com.solmezo.motion.adapter

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.AdapterSportsTrajectoryWholeNetBinding
import com.solmezo.motion.entity.SportsTrajectoryBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class SportsTrajectoryWholeNetAdapter : BaseAbstractAdapter<SportsTrajectoryBean, AdapterSportsTrajectoryWholeNetBinding>() {
    override fun getLayoutId(): Int = com.solmezo.motion.R.layout.adapter_sports_trajectory_whole_net
    override fun createViewHolder(view: View) = ViewHolder(view)
    class ViewHolder(parent: View) : BaseAbstractViewHolder<SportsTrajectoryBean, AdapterSportsTrajectoryWholeNetBinding>(parent) {
        override fun bind(bean: SportsTrajectoryBean, position: Int) {
            super.bind(bean, position)
            binding.apply {
                sportsTrajectory = bean
                // Applying the bindings now puts the new bean on screen before the row is drawn,
                // so a recycled row does not briefly show its previous item.
                executePendingBindings()

                llLayout.setOnDebouncedClickListener {
                    // A null callback makes the tap do nothing.
                    bean.itemClickListener?.invoke()
                }
                ivTogether.setOnDebouncedClickListener {
                    bean.togetherListener?.invoke()
                }

            }
        }
    }
}
