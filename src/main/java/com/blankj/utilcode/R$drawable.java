/*
 * Holds the integer resource ID of the toast background drawable.
 */
package com.blankj.utilcode;

public final class R$drawable {
    private R$drawable() {
    }

    public static final int utils_toast_bg = 2131232081;
}
