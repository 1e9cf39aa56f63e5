/*
 * Shows scan results (ScanYouthBean) as a list of clickable rows. The layout comes from
 * getLayoutId, createViewHolder wraps each inflated view in ViewHolder, and bind pushes the bean
 * into the data-binding layout. Taps on the row are passed to onItemClickListener.
 */
package com.solmezo.motion.mvvm.ui.adapter

import android.view.View
import com.solmezo.motion.R
import com.solmezo.motion.databinding.AdapterYouthScanItemBinding
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractAdapter
import com.solmezo.motion.mvvm.customView.baseRecycler.BaseAbstractViewHolder
import app.ble.device.scan.ScanYouthBean
import app.util.setOnDebouncedClickListener

/**
 *<pre>
 *desc:扫描项目
 *</pre>
 */
class YouthScanAdapter : BaseAbstractAdapter<ScanYouthBean, AdapterYouthScanItemBinding>() {


    override fun getLayoutId(): Int =
        R.layout.adapter_youth_scan_item

    override fun createViewHolder(view: View): BaseAbstractViewHolder<ScanYouthBean, AdapterYouthScanItemBinding> {
        return ViewHolder(view)
    }

    /**
     * Optional and set by the caller; while null, row taps do nothing. It receives the tapped row
     * view, the row position and that row's bean.
     */
    var onItemClickListener: ((View, Int, ScanYouthBean) -> Unit)? = null

    inner class ViewHolder(parent: View) :
        BaseAbstractViewHolder<ScanYouthBean, AdapterYouthScanItemBinding>(parent) {
        override fun bind(bean: ScanYouthBean, position: Int) {
            super.bind(bean, position)
            binding.scanItem = bean
            // Runs the pending binding at once, so a recycled row shows the new bean's data
            // instead of the previous item's.
            binding.executePendingBindings()
            binding.llItemLayout.setOnDebouncedClickListener() {
                // The listener is read when the tap happens, so one set after binding still fires.
                // The position is the one captured at bind time.
                onItemClickListener?.invoke(binding.llItemLayout, position, bean)
            }
        }
    }

}
