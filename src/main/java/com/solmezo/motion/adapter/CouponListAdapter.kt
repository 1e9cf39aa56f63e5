/*
 * Lists coupons in one row layout, choosing each row's background from special and then
 * backgroundStyle. It also shows a validity range formatted from second-based timestamps, and a
 * tap on the tip area opens a TipDialog with the usage terms. Selection lives in each
 * CouponItemBean's isSelect flag. selectCoupon and selectCouponByUserLogId change those flags and
 * then redraw the whole list, and selectedCoupon reads them back. A row tap only reports the
 * position and coupon to itemClickListener, so the caller decides whether to call selectCoupon.
 */
package com.solmezo.motion.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.CouponItemBean

/**
 * backgroundStyle 0 gives the course background and 1 gives the offline background. Any other
 * value gives the red background. special set to true overrides all three.
 */
class CouponListAdapter(
    private val backgroundStyle: Int  , //背景样式
    val fragmentManager: FragmentManager,
    private val special: Boolean=false,
) : RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {
    val coupons = ArrayList<CouponItemBean>()
    /**
     * When no listener is set, a row tap does nothing because of the safe call.
     */
    var itemClickListener: ((Int, CouponItemBean) -> Unit?)? = null
    var secondaryClickListener: ((Int, CouponItemBean) -> Unit?)? = null

    /**
     * The JvmName avoids a JVM clash with the generated setter of itemClickListener, which has the
     * same erased signature.
     */
    @JvmName("onItemClick")
    fun setItemClickListener(listener: (Int, CouponItemBean) -> Unit) {
        itemClickListener = listener
    }

    @JvmName("onSecondaryClick")
    fun setSecondaryClickListener(listener: (Int, CouponItemBean) -> Unit) {
        secondaryClickListener = listener
    }
    //是否显示复选框
    var selectionVisible: Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_course_coupon,
                parent,
                false,
            ),
        )

    }

    override fun getItemCount(): Int {
        return coupons.count()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val coupon = coupons[position]
        // A special adapter uses one background for every row and never reads backgroundStyle.
        if (special) holder.itemContainer.background =
            ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_coupon_item_special, null)
        else {

            when (backgroundStyle) {
                //课程购买
                0 -> holder.itemContainer.background =
                    ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_coupon_item, null)
                //线下课购买
                1 -> holder.itemContainer.background = ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_coupon_item_offline, null)
                //订单页使用
                else -> holder.itemContainer.background =
                    ResourcesCompat.getDrawable(holder.itemView.context.resources, R.drawable.bg_coupon_item_red, null)
            }
        }
        // selectionVisible is read only at bind time, so changing it shows on screen only after
        // the rows are bound again.
        if (selectionVisible) holder.checkIcon.visibility = View.VISIBLE else holder.checkIcon.visibility = View.GONE
        holder.checkIcon.isSelected = coupon.isSelect
        // start and end are treated as seconds. Multiplying by 1000L gives milliseconds in Long
        // arithmetic, for example 86400 becomes 86400000.
        val dateStart = DateUtils2.formatTimestamp(coupon.start * 1000L, "yyyy-MM-dd")
        val dateEnd = DateUtils2.formatTimestamp(coupon.end * 1000L, "yyyy-MM-dd")
        val dateText = "$dateStart—$dateEnd"
        holder.titleText.text = coupon.title
        holder.dateText.text = dateText
        holder.tipLayout.setOnDebouncedClickListener {

            // The dialog text uses the coupon and dates captured when this row was bound.
            TipDialog.Builder(
                """
                1、不与其他优惠活动叠加使用
                2、仅用于指定课程
                3、该收货手机号为${coupon.mobile}
                4、限${dateStart}至${dateEnd}使用
                """.trimIndent(),
            ).setRightButton("知道了") {
                it.dismiss()
            }.setCancelable(true).setCenter(false).build().show(fragmentManager, "tip")
        }
        holder.itemContainer.setOnClickListener {
            // position is the value captured at bind time, not a lookup made at click time.
            itemClickListener?.invoke(position, coupon)
        }

    }

    val selectedCoupon: CouponItemBean?
        get() {
            // Returns null when nothing is selected. selectCoupon leaves at most one flag set, but
            // selectCouponByUserLogId can set more than one, and then the earliest in list order
            // wins.
            return coupons.firstOrNull { it.isSelect }
        }

    //点击的position
    @SuppressLint("NotifyDataSetChanged")
    fun selectCoupon(position: Int) {
        // A counter walks the list alongside the loop. The coupon at position toggles and every
        // other coupon is cleared. Tapping an already selected position 2 therefore leaves nothing
        // selected, and an out-of-range position clears every coupon.
        var currentPosition = 0
        for (index in coupons) {
            if (currentPosition == position) index.isSelect = !index.isSelect else index.isSelect = false
            currentPosition++
        }
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun selectCouponByUserLogId(userLogId: String?) {
        // A null id returns at once and keeps the current selection, with no redraw.
        if (userLogId == null) return
        for (ch in coupons) {
            // Each coupon whose memberCouponUserLogId equals the id is selected, so duplicates are
            // all selected. If no coupon matches, every selection is cleared.
            ch.isSelect = ch.memberCouponUserLogId == userLogId
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemContainer: View = itemView.findViewById(R.id.item_container)
        val titleText: TextView = itemView.findViewById(R.id.title_text)
        val dateText: TextView = itemView.findViewById(R.id.date_text)

        val checkIcon: ImageView = itemView.findViewById(R.id.check_icon)
        val tipLayout: View = itemView.findViewById(R.id.tip_layout)
        val badgeView: View = itemView.findViewById(R.id.badge_view)
    }

}
