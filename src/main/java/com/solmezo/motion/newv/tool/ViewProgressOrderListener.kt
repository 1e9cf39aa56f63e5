/*
 * Adapts an optional callback with no arguments to a listener that takes a map; the params map is
 * ignored.
 */
package com.solmezo.motion.newv.tool

import java.util.HashMap

class ViewProgressOrderListener(private val onClick: (() -> Unit)?) :
    (HashMap<String, Any>) -> Unit {

    override fun invoke(params: HashMap<String, Any>) {
        onClick?.invoke()
    }
}
