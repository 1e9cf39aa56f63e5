/*
 * View holder for the home search row. Each bind calls the base bind, then makes the search field
 * open SearchActivity from the holder's context on a debounced click. The filter view in the same
 * layout is wired by HomeCourseListAdapter.
 */
package com.solmezo.motion.mvvm.ui.adapter.home

import android.content.Intent
import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.AdapterHomeCourseSearchLayoutBinding
import com.solmezo.motion.entity.home.IHomeCourseList
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import com.solmezo.motion.mvvm.ui.activity.SearchActivity

class HomeCourseSearchViewHolder(parent: View) :
    BaseAbstractViewHolder<IHomeCourseList, AdapterHomeCourseSearchLayoutBinding>(parent) {

    override fun bind(bean: IHomeCourseList, position: Int) {
        super.bind(bean, position)
        binding.tvSearch.setOnDebouncedClickListener {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
