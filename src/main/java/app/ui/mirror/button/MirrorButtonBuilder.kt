/*
 * Gathers the options for one MirrorButton through chained setters, then build creates the view
 * and applies them all at once. imgIcon and title use notNull delegates, so build throws if either
 * setter was not called first. The click listener is read from the builder when a click happens,
 * so calling setListener after build also changes buttons already built.
 */
package app.ui.mirror.button

import android.content.Context
import androidx.annotation.DrawableRes
import app.util.DeviceUtils
import com.solmezo.motion.mvvm.customView.mirrorPager.mirrorButton.MirrorButton
import kotlin.properties.Delegates

class MirrorButtonBuilder(private val context: Context) {

    var imgIcon: Int by Delegates.notNull()
    var title: String by Delegates.notNull()
    private var selected = false

    private var hasCheckCommand = false
    private var listener: ((MirrorButton) -> Unit)? = null
    private var enableFalseDrawableRes: Int? = null
    private var checkCommand: String = ""
    private var enabled = true
    /**
     * The default width is 68 dp, converted to pixels when the builder is created.
     */
    private var cellWidth: Int = DeviceUtils.dp2px(68f)

    fun setCellWidth(cellWidth: Int): MirrorButtonBuilder {
        this.cellWidth = cellWidth
        return this
    }

    fun setListener(listener: (MirrorButton) -> Unit): MirrorButtonBuilder {
        this.listener = listener
        return this
    }

    fun setImgIconRes(@DrawableRes imgIcon: Int) = apply { this.imgIcon = imgIcon }

    fun setTitleText(title: String) = apply { this.title = title }


    fun build(): MirrorButton {
        return MirrorButton(context).let {
            it.isSelected = selected
            it.setCellWidth(cellWidth)
            it.title = title
            it.imgDrawable = imgIcon
            // A check command reaches the button only after setCheckCommand has been called; a
            // null command becomes an empty string.
            if (hasCheckCommand) it.checkButtonStatusCommand = checkCommand
            it.enableFalseDrawableRes = enableFalseDrawableRes
            // Passes the enabled flag both to the button's own setter and to the standard View
            // property.
            it.setIsEnable(enabled)
            it.isEnabled = enabled
            // the explicit parameter keeps `it` referring to the built button
            it.setOnClickListener { _ ->
                listener?.invoke(it)
            }
            it
        }
    }

    fun setCheckCommand(command: String?): MirrorButtonBuilder {
        this.checkCommand = command ?: ""
        hasCheckCommand = true
        return this
    }

    fun setEnableFalseDrawableRes(enableFalseDrawableRes: Int): MirrorButtonBuilder {
        this.enableFalseDrawableRes = enableFalseDrawableRes
        return this
    }

    fun setEnable(enable: Boolean): MirrorButtonBuilder {
        this.enabled = enable
        return this
    }
}
