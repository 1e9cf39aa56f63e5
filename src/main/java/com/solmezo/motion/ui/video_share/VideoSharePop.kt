/*
 * Popup with a close button and two options: the camera row passes 0 to onOptionClick and the
 * storage row passes 1, and each then dismisses the popup. The binding is inflated and set as
 * content in init, so it is ready once the popup is constructed.
 */
package com.solmezo.motion.ui.video_share

import android.content.Context
import android.view.LayoutInflater
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.PopVideoShareBinding
import razerdp.basepopup.BasePopupWindow

class VideoSharePop(context: Context,  onOptionClick: (Int) -> Unit) : BasePopupWindow(context) {

    lateinit var binding: PopVideoShareBinding

    init {
        binding = PopVideoShareBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.ivClosePop.setOnDebouncedClickListener { dismiss() }
        setBackground(R.drawable.rectangle_top_all_8_fff)
        binding.llCamera.setOnDebouncedClickListener {
            onOptionClick.invoke(0)
            dismiss()
        }
        binding.llStorage.setOnDebouncedClickListener {
            onOptionClick.invoke(1)
            dismiss()
        }
    }
}
