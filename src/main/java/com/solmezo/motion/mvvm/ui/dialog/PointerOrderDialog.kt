/*
 * Shows one order's shipping details from a PointerAddressBean, which is supplied through setData
 * before the view is built. initView finds the views and makes both the close icon and the confirm
 * button simply close the dialog. It then fills in the recipient, address and exchange time. The
 * shipped flag picks between two cases: a placeholder order number with the delivery-time row
 * hidden, or the delivery time plus the logistics company and tracking number.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog
import com.solmezo.motion.entity.PointerAddressBean

/**
 * 订单详情
 */
class PointerOrderDialog : BaseDialog() {
    private lateinit var mTvEnter: TextView
    private lateinit var mTvAddress: TextView
    private lateinit var mClose: View
    private lateinit var mTvExchangeTime: TextView
    private lateinit var mTvDeliveryTime: TextView
    private lateinit var mTvOrderNumber:TextView
    private lateinit var mLlDeliveryTime:LinearLayoutCompat
    private lateinit var tvName:TextView
    private var addressBean: PointerAddressBean? = null


    override fun initView() {
        mClose = mRootView.findViewById(R.id.img_close)
        mTvAddress = mRootView.findViewById(R.id.tv_address)
        mTvEnter = mRootView.findViewById(R.id.tv_enter)
        mTvExchangeTime = mRootView.findViewById(R.id.tv_exchange_time)
        mTvDeliveryTime = mRootView.findViewById(R.id.tv_delivery_time)
        mTvOrderNumber = mRootView.findViewById(R.id.tv_order_number)
        mLlDeliveryTime = mRootView.findViewById(R.id.ll_delivery_time)
        tvName = mRootView.findViewById(R.id.tv_name)

        mClose.setOnDebouncedClickListener {
            dismiss()
        }

        mTvEnter.setOnDebouncedClickListener {
            dismiss()
        }
        // With no bean, every text view keeps its layout text, and only the two close handlers are
        // active.
        if (addressBean==null) return
        // addressBean is a mutable property, so Kotlin cannot smart-cast it after the null check.
        // Each use below therefore repeats !!.
        tvName.text = "${addressBean!!.shippingName}收  ${addressBean!!.shippingPhone}"
        mTvAddress.text = addressBean!!.shippingAddress
        // The timestamp is multiplied by 1000 before formatting, so a crtDate of 1700000000
        // reaches formatTimestamp as 1700000000000.
        mTvExchangeTime.text = DateUtils2.formatTimestamp(addressBean!!.crtDate.times(1000),"yyyy-MM-dd HH:mm")
        // Both branches set the row's visibility, so the result does not depend on the layout's
        // default state.
        if (!addressBean!!.shipped) {
            mTvOrderNumber.text = "暂无单号"
            mLlDeliveryTime.visibility = View.GONE
        }else{
            mLlDeliveryTime.visibility = View.VISIBLE
            mTvDeliveryTime.text =  DateUtils2.formatTimestamp(addressBean!!.shippedTime.times(1000),"yyyy-MM-dd HH:mm")
            mTvOrderNumber.text = "${addressBean!!.logisticsCompany} ${addressBean!!.logisticsNumber}"
        }
    }

    /**
     * Call this before the dialog is shown. initView reads the field only once, and setting it
     * later does not refresh the views.
     */
    fun setData(addressBean: PointerAddressBean) {
        this.addressBean = addressBean
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pointer_order
    }

    override fun initData() {
    }
}
