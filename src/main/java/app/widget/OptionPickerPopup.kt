/*
 * Collects the items and options through setters and builds a fresh single-choice AlertDialog from
 * them on each show(), so a setter takes effect at the next show only.
 */
package app.widget

import android.app.Activity
import android.view.Gravity
import androidx.appcompat.app.AlertDialog

/** Picks one item of a list; a tap on an item reports its position and text and closes it. */
class OptionPickerPopup(private val activity: Activity) {
    private var items: Array<String> = emptyArray()
    /**
     * Index checked when the list opens; -1 checks no item.
     */
    private var selectedPosition = 0
    private var gravity = Gravity.CENTER
    private var outsideDismiss = true
    private var backPressDismiss = true
    private var listener: ((Int, String) -> Unit)? = null

    fun setItems(items: Array<String>) {
        this.items = items
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setPopupGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setOutsideDismiss(dismiss: Boolean) {
        outsideDismiss = dismiss
    }

    fun setBackPressDismiss(dismiss: Boolean) {
        backPressDismiss = dismiss
    }

    fun setOnOptionSelectedListener(listener: (Int, String) -> Unit) {
        this.listener = listener
    }

    fun show() {
        val dialog = AlertDialog.Builder(activity)
            .setSingleChoiceItems(items, selectedPosition) { d, which ->
                listener?.invoke(which, items[which])
                // Runs after the listener, so the listener is called while the dialog is still
                // open; a tap on an item always closes it, whatever outsideDismiss and
                // backPressDismiss say.
                d.dismiss()
            }
            .setCancelable(backPressDismiss)
            .create()
        dialog.setCanceledOnTouchOutside(outsideDismiss)
        // Gravity applies to the dialog window, e.g. Gravity.BOTTOM places it at the bottom of the
        // screen; a null window is skipped.
        dialog.window?.setGravity(gravity)
        dialog.show()
    }
}
