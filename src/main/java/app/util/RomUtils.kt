package app.util

/** The ROM family the status bar code adapts to: 1 MIUI, 2 Flyme, 3 other Android. */
object RomUtils {
    fun isMiui(): Boolean = com.blankj.utilcode.util.RomUtils.isXiaomi()

    fun romType(): Int = when {
        isMiui() -> 1
        com.blankj.utilcode.util.RomUtils.isMeizu() -> 2
        else -> 3
    }
}
