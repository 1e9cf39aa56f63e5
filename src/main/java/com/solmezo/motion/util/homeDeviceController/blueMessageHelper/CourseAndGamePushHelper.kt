/*
 * Routes one device reply through a handler chain. A match on PatternRegistry.anyDir0131 hides the
 * waiting view, then shows either the first-course dialog or a toast built from the reply's result
 * code. A match on anyDir0132 hides the waiting view and shows a busy toast. Both matched cases
 * report true or false through messageListener and return false. Any other message goes on to
 * super.handle.
 */
package com.solmezo.motion.util.homeDeviceController.blueMessageHelper

import android.content.Context
import com.blankj.utilcode.util.SPUtils
import app.media.ActivityStack
import app.config.PatternRegistry
import app.ble.chain.ChainHandler
import app.device.command.DeviceCommand12
import app.util.showUtilsToast
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.newv.tool.BusinessDialogTool
import java.util.Locale

/**
 * 游戏推送 和 课程推送
 */
class CourseAndGamePushHelper(
    private val context: Context,
    private val messageListener: ((Boolean) -> Boolean)
) : ChainHandler() {

    override fun handle(message: String): Boolean {
        if (PatternRegistry.anyDir0131.containsMatchIn(message)) {
            ActivityStack.top()?.hideWaiting()
            // The dialog is shown instead of the toast while the sp_first_open flag is missing or
            // false, because false is the default here.
            if (!SPUtils.getInstance("sp_first_open").getBoolean("sp_key_first_player_course", false)) {
                ActivityStack.top()?.also {
                    BusinessDialogTool.firstPlayerCourseSuccessDialog {}
                        .show(it.supportFragmentManager)
                }
            } else {
                // Characters 4 to 7 form the result code. A message shorter than 8 characters
                // throws here and yields an empty code, which getMessageText maps to the failure
                // text.
                val resultCode = try {
                    message.substring(4, 8)
                } catch (e: Exception) {
                    ""
                }
                showUtilsToast(getMessageText(resultCode))
            }
            messageListener(true)
        } else if (PatternRegistry.anyDir0132.containsMatchIn(message)) {
            ActivityStack.top()?.hideWaiting()
            messageListener(false)
            ToastUtils.showShort(MyApplication.getInstance().resources.getString(R.string.device_busy_toast_sb))
        } else {
            return super.handle(message)
        }
        return false
    }

    /**
     * Matching is exact and case-sensitive. The first branch accepts only lowercase "030d", so
     * "030D" and any unknown code get device_operation_failed.
     */
    fun getMessageText(text: String): String {
        return when {
            //030d
            text == "03" + "0D".lowercase(Locale.ROOT) -> context.resources.getString(R.string.yupp_music_player_success)
            //0312
            text == "0312" -> if (DeviceCommand12.isEnabled()) {
                "衣橱开启成功"
            } else {
                "同步成功"
            }
            else -> context.resources.getString(R.string.device_operation_failed)
        }
    }
}
