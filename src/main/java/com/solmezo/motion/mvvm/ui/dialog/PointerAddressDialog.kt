/*
 * Shows a shipping address for the user to confirm. The caller hands over a map through setParams
 * before the view is built. initView fills the name, phone, region and address labels from the
 * consignee, receivingPhone, region and detailedAddress keys. Submit closes the dialog and passes
 * that same map back to submitListener.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.view.View
import android.widget.TextView
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseDialog

/**
 * 发货地址确认弹窗
 */
class PointerAddressDialog : BaseDialog() {
    private lateinit var tvName: TextView
    private lateinit var tvTel: TextView
    private lateinit var tvArea: TextView
    private lateinit var tvAddress: TextView
    private lateinit var mClose: View
    private lateinit var mSubmit: View
    private var params = hashMapOf<String,Any>()
    var submitListener:((params:HashMap<String, Any>)-> Unit) ?=null
    override fun initView() {
        tvName = mRootView.findViewById(R.id.tv_name)
        tvTel = mRootView.findViewById(R.id.tv_tel)
        tvArea = mRootView.findViewById(R.id.tv_area)
        tvAddress = mRootView.findViewById(R.id.tv_address)
        mClose = mRootView.findViewById(R.id.img_close)
        mSubmit = mRootView.findViewById(R.id.tv_enter)

        mSubmit.setOnDebouncedClickListener {
            dismiss()
            submitListener?.invoke(params)
        }

        mClose.setOnDebouncedClickListener {
            dismiss()
        }
        // When the map is empty, the labels keep their layout text. The click handlers above are
        // already set, so submit still works and passes the empty map.
        if (params.isEmpty()) return
        // If a key is missing, the lookup gives null and toString() turns it into the text "null".
        tvName.text = params["consignee"].toString()
        tvAddress.text = params["detailedAddress"].toString()
        tvArea.text = params["region"].toString()
        tvTel.text = params["receivingPhone"].toString()
    }


    /**
     * Call this before initView runs. A later call will not refresh the labels, but submit will
     * pass the newer map.
     */
    fun setParams(params: HashMap<String, Any>){
        this.params = params
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pointer_address
    }

    override fun initData() {

    }
}
