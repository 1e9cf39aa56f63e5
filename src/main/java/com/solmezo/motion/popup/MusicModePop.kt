/*
 * Popup with two mode rows, llCamera as mode 0 and llStorage as mode 1. Tapping a row marks it,
 * sends a raw device command whose last argument is that mode as a string, and dismisses the
 * popup. Tapping anywhere else on the root also dismisses it.
 */
package com.solmezo.motion.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.databinding.PopMusicModeBinding
import com.solmezo.motion.util.device.DeviceManager
import razerdp.basepopup.BasePopupWindow

class MusicModePop(context: Context) : BasePopupWindow(context) {
    // 当前选中项下标
    var selectedMode: Int = 0
    private val binding: PopMusicModeBinding =
        PopMusicModeBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        setBackground(R.drawable.shape_video_share_pop_bg)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.llCamera.setOnDebouncedClickListener {
            updateSelection(0)
            DeviceManager.instance.sendRaw("02", "05", "1c", "0")
            dismiss()
        }
        binding.llStorage.setOnDebouncedClickListener {
            updateSelection(1)
            DeviceManager.instance.sendRaw("02", "05", "1c", "1")
            dismiss()
        }
        updateSelection(selectedMode)
    }

    /**
     * The mark is the child at index 2 of each row. Mode 0 selects the camera row, and any other
     * value, such as 5, selects the storage row. INVISIBLE hides the unselected mark but keeps its
     * space, so the rows do not shift.
     */
    fun updateSelection(mode: Int) {
        if (mode == 0) {
            binding.llCamera.getChildAt(2).visibility = View.VISIBLE
            binding.llStorage.getChildAt(2).visibility = View.INVISIBLE
        } else {
            binding.llCamera.getChildAt(2).visibility = View.INVISIBLE
            binding.llStorage.getChildAt(2).visibility = View.VISIBLE
        }
    }
}
