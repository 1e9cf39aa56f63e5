/*
 * Hides the soft keyboard for a view's window through the system input method service.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /**
     * Hide Keyboard
     */
    @JvmStatic
    fun hideKeyboard(view: View?, context: Context?) {
        // A null view or context returns without action; hiding is requested only while the input
        // method is active.
        if (context == null) return
        if (view == null) return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputMethodManager.isActive) {
            inputMethodManager.hideSoftInputFromWindow(
                view.windowToken,
                0
            )
        }
    }
}
