/*
 * Lists the user's courses. Replacing the courses list rebinds every row. Each row shows a paid or
 * unpaid label, a formatted price, and cancel and invite actions whose handlers the host assigns.
 * Tapping the row opens the course detail screen with the course id.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.formatMoney
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterMyCoursesUnappointmentBinding
import com.solmezo.motion.entity.MyCoursesBean
import com.solmezo.motion.mvvm.base.BaseDBViewHolder
import com.solmezo.motion.mvvm.ui.activity.CooperationPrivateDetailTeacherActivity

class MyCoursesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the whole list redraws every row. Changing items in place does not notify the
     * adapter.
     */
    var courses: ArrayList<MyCoursesBean> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class UnCoursesViewHolder(itemView: View) : BaseDBViewHolder<AdapterMyCoursesUnappointmentBinding>(itemView)

    var onCancelListener: ((bean: MyCoursesBean, pos: Int) -> Unit)? = null

    var onInviteListener: ((bean: MyCoursesBean) -> Unit)? = null

    override fun getItemCount(): Int {
        return courses.size
    }

    /**
     * The view type is 0 when currentNums is above 0 and 1 otherwise. onCreateViewHolder inflates
     * the same layout for both.
     */
    override fun getItemViewType(position: Int): Int {
        val courses = courses[position]
        return if (courses.currentNums > 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bean = courses[position]
        if (holder is UnCoursesViewHolder) {
            // An orderStatus of 2 labels the row paid and hides the cancel and invite actions. Any
            // other value labels it unpaid and shows them.
            if (bean.orderStatus == 2) {
                holder.binding.titleView.text = "已支付"
                holder.binding.tvCancelCourse.visibility = View.INVISIBLE
                holder.binding.tvInvitation.visibility = View.INVISIBLE
            } else {
                holder.binding.titleView.text = "未支付"
                holder.binding.tvCancelCourse.visibility = View.VISIBLE
                holder.binding.tvInvitation.visibility = View.VISIBLE
            }


            holder.binding.titleView.text
            holder.binding.myCoursesBean = bean



            // The position is captured at bind time and passed to onCancelListener with the bean.
            holder.binding.tvCancelCourse.setOnDebouncedClickListener {
                onCancelListener?.invoke(bean, position)
            }
            holder.binding.tvInvitation.setOnDebouncedClickListener {
                onInviteListener?.invoke(bean)
            }


            // The price is turned into a string first and then formatted by formatMoney.
            holder.binding.tagView.text = formatMoney(courses[position].price.toString())


            // The whole row opens CooperationPrivateDetailTeacherActivity, passing the course id
            // as a string extra under "course_id".
            holder.itemView.setOnDebouncedClickListener {
                val intent = Intent(holder.itemView.context, CooperationPrivateDetailTeacherActivity::class.java).apply {
                    putExtra("course_id", bean.id.toString())
                }
                holder.itemView.context.startActivity(intent)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return UnCoursesViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_my_courses_unappointment,
                parent,
                false
            )
        )
    }
}
