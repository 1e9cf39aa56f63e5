/*
 * Shows an order's address, phone, pay time, send time and order number in a dialog, and hands the
 * map back to a callback when the enter button is tapped. Callers must call setParams before the
 * view is built, because initView copies the map into the text views only once. The enter click
 * dismisses first and then calls submitListener with whatever map the field holds at that moment.
 */
package com.solmezo.motion.mvvm.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

class ProductDetailsDialog : BaseDialog() {
    /**
     * Starts as an empty map so the isEmpty check in initView works even if setParams is never
     * called.
     */
    private var params: HashMap<String, Any?> = HashMap()
    /**
     * Receives the same map object last passed to setParams, not a copy.
     */
    var submitListener: ((params: HashMap<String, Any?>) -> Unit)? = null
    private lateinit var tvAddress: AppCompatTextView
    private lateinit var tvTel: AppCompatTextView
    private lateinit var tvPayTime: AppCompatTextView
    private lateinit var tvSendTime: AppCompatTextView
    private lateinit var tvOrderNumber: AppCompatTextView
    private lateinit var tvEnter: AppCompatTextView


    override fun getLayoutId(): Int {
        return R.layout.dialog_product_details
    }

    override fun initView() {
        tvAddress = mRootView.findViewById(R.id.tv_address)
        tvTel = mRootView.findViewById(R.id.tv_tel)
        tvPayTime = mRootView.findViewById(R.id.tv_pay_time)
        tvSendTime = mRootView.findViewById(R.id.tv_send_time)
        tvOrderNumber = mRootView.findViewById(R.id.tv_order_number)
        tvEnter = mRootView.findViewById(R.id.tv_enter)
        // Registered before the empty check, so the button still dismisses and reports an empty
        // map when no params were given.
        tvEnter.setOnDebouncedClickListener {
            dismiss()
            submitListener?.invoke(params)
        }
        // With no params the text views keep whatever the layout defines.
        if(params.isEmpty()){
            return
        }
        // A missing key or a null value turns into the text "null", since Kotlin's nullable
        // toString returns "null" for null.
        tvAddress.text = params["address"].toString()
        tvTel.text = params["phone"].toString()
        tvPayTime.text = params["payTime"].toString()
        tvSendTime.text = params["sendTime"].toString()
        tvOrderNumber.text = params["orderNumber"].toString()
    }

    override fun initData() {
    }

    /**
     * Only maps set before initView are displayed, but a map set later still reaches
     * submitListener because the click reads the field when tapped.
     */
    fun setParams(params: HashMap<String, Any?>) {
        this.params = params
    }

    fun show(manager: FragmentManager) {
        super.show(manager, "ProductDetails")
    }
}
