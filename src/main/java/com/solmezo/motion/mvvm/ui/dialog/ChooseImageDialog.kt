package com.solmezo.motion.mvvm.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import framework.library.app.util.setOnDebouncedClickListener
import com.solmezo.motion.databinding.DialogChooseImageBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.Direction
import t.c.d.b
import t.c.d.d

/**
 * Bottom popup offering album, camera or cancel. Each choice only calls its listener, so the
 * caller decides what follows.
 */
class ChooseImageDialog(context: Context) : BasePopupWindow(context){

    val binding = DialogChooseImageBinding.inflate(LayoutInflater.from(context))

    init {
        V(binding.root)
        binding.tvAlbum.setOnDebouncedClickListener {
            albumListener?.invoke()
        }
        binding.tvPhotograph.setOnDebouncedClickListener {
            photographListener?.invoke()
        }
        binding.tvCancel.setOnDebouncedClickListener {
            e()
        }
    }

    /**
     * Read at click time rather than in init, so these can be assigned after construction. Null
     * means the click does nothing.
     */
    var albumListener : (() -> Unit)? = null
    var photographListener : (() -> Unit)? = null

    override fun u(): Animation {
        return b.a()
            .b(d().i(Direction.IDLE).l(Direction.BOTTOM))
            .c()
    }

    override fun y(): Animation {
        return b.a()
            .b(d().i(Direction.BOTTOM))
            .e()
    }
}
