/*
 * Shows one body measurement row with its creation time and weight, and opens BodyDetailActivity
 * with the same bean when the row is tapped. bindData skips any item that is not a
 * BodyDataItemBean, so the adapter must pair this holder with that item type.
 */
package com.solmezo.motion.adapter.holder

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.userdata.BaseBodyDataViewHolder
import com.solmezo.motion.entity.userdata.BodyDataItemBean
import com.solmezo.motion.entity.userdata.BodyDataItemType
import com.solmezo.motion.mvvm.ui.activity.BodyDetailActivity

class BodyDataViewHolder(itemView: View) : BaseBodyDataViewHolder(itemView) {
    val timeText: TextView = itemView.findViewById(R.id.tv_time)
    val weightText: TextView = itemView.findViewById(R.id.tv_weight)
    override fun bindData(bean: BodyDataItemType) {
        if (bean !is BodyDataItemBean) return
        timeText.text = DateUtils2.formatTimestamp(bean.crtTime, "MM月dd日 HH:mm:ss")
        // The stored weight is divided by 10, so 655 shows as "65.5kg".
        weightText.text = "${bean.mirrorWeight.toFloat()/10}kg"

        itemView.setOnDebouncedClickListener {
            val intent = Intent(itemView.context, BodyDetailActivity::class.java).apply {
                // This cast needs the bean to implement Parcelable; if it does not, the tap throws
                // ClassCastException.
                putExtra("detail_bean", bean as Parcelable)
            }
            itemView.context.startActivity(intent)
        }
    }
}
