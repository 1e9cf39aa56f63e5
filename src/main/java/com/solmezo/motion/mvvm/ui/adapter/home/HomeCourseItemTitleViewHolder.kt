/*
 * Binds a section title from a HomeCourseTitleBean and makes its tvAll view open a full list for
 * that section. The bean's style type decides whether the plan list or the course list opens.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.content.Intent
import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.AdapterHomeCourseItemTitleBinding
import com.solmezo.motion.entity.home.HomeCourseTitleBean
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.mvvm.ui.activity.home.HomeCourseListActivity
import com.solmezo.motion.mvvm.ui.activity.home.HomePlanListActivity

class HomeCourseItemTitleViewHolder(parent: View) :
        BaseAbstractViewHolder<HomeCourseTitleBean, AdapterHomeCourseItemTitleBinding>(parent) {
    override fun bind(bean: HomeCourseTitleBean, position: Int) {
        super.bind(bean, position)
        binding.titleBean = bean
        binding.executePendingBindings()
        binding.tvAll.setOnDebouncedClickListener {
            // Only styleType 2 opens the plan list and every other value opens the course list, so
            // styleType 2 with styleId 15 starts HomePlanListActivity with style_id "15".
            if (bean.styleType == 2) {
                val intent = Intent(context, HomePlanListActivity::class.java)
                intent.putExtra("style_id", bean.styleId.toString())
                context.startActivity(intent)
            } else {
                val intent = Intent(context, HomeCourseListActivity::class.java)
                intent.putExtra("style_id", bean.styleId.toString())
                context.startActivity(intent)
            }
        }
    }
}
