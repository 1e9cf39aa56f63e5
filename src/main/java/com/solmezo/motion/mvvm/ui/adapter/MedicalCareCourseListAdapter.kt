/*
 * Course list rows bound through data binding. Taps on the card and on the collection icon go to
 * two optional callbacks, each given the row's entity and its bound position.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterMedicalCareCourseListBinding
import com.solmezo.motion.entity.SelectCourseListEntity
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder

class MedicalCareCourseListAdapter : BaseAbstractAdapter<SelectCourseListEntity, AdapterMedicalCareCourseListBinding>() {
    /**
     * Called when the card body is tapped. Nothing happens while it is null.
     */
    var onItemClickListener: ((SelectCourseListEntity, Int) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.adapter_medical_care_course_list
    }

    inner class ViewHolder(parent: View) : BaseAbstractViewHolder<SelectCourseListEntity, AdapterMedicalCareCourseListBinding>(parent) {

        override fun bind(bean: SelectCourseListEntity, position: Int) {
            super.bind(bean, position)

            binding.course = bean
            // Applies the binding at once, so the row shows this bean right away instead of on the
            // next frame.
            binding.executePendingBindings()

            // The listeners are set again on each bind, replacing the old ones, so a recycled row
            // reports its current bean and the position it had at bind time.
            binding.itemShadowLayout.setOnDebouncedClickListener {
                onItemClickListener?.invoke(bean, position)
            }

            binding.ivCollection.setOnDebouncedClickListener {
                collectionListener?.invoke(bean, position)
            }
        }
    }

    /**
     * Called when the collection icon is tapped. It is read at tap time, so it can be assigned
     * after rows are bound.
     */
    var collectionListener: ((SelectCourseListEntity, Int) -> Unit)? = null


    override fun createViewHolder(view: View): BaseAbstractViewHolder<SelectCourseListEntity, AdapterMedicalCareCourseListBinding> {
        return ViewHolder(view)
    }
}
