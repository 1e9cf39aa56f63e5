/*
 * Shows a bottom popup offering album, photograph or cancel. Album and photograph call whichever
 * listener the caller assigned and leave the popup open, while cancel only dismisses it. The two
 * animation overrides slide the popup up from the bottom edge and back down on dismiss.
 */
package com.solmezo.motion.mvvm.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.DialogChooseImageBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ChooseImageDialog(context: Context) : BasePopupWindow(context){

    val binding = DialogChooseImageBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.tvAlbum.setOnDebouncedClickListener {
            albumListener?.invoke()
        }
        binding.tvPhotograph.setOnDebouncedClickListener {
            photographListener?.invoke()
        }
        binding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
    }

    /**
     * These are declared after init, but the click lambdas read them only when a view is tapped.
     * Construction has already run these null initializers by then, so values that callers assign
     * after creating the dialog are the ones used.
     */
    var albumListener : (() -> Unit)? = null
    var photographListener : (() -> Unit)? = null

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM))
            .toShow()
    }
}
