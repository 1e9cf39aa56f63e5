package app.dialog

import com.solmezo.motion.dialog.TipPop

/**
 * One button of a [TipPop]: its text, and what a tap runs (given the popup) before the popup
 * closes. A null onClick only closes it.
 */
class ButtonProxy(val text: String, val onClick: ((TipPop) -> Unit)? = null)
