/*
 * Shows a tip popup that cannot be dismissed by tapping outside. Its confirm button sends a raw
 * command through the DeviceManager singleton.
 */
package com.solmezo.motion.dialog

import android.content.Context

import com.solmezo.motion.util.device.DeviceManager

import app.dialog.ButtonProxy

object LightScreenPopUtil {
    fun show(context: Context){
        TipPop(context, "请检查镜面是否处于亮屏状态", leftProxy = ButtonProxy("取消"),
            rightProxy = ButtonProxy("去亮屏") {
                DeviceManager.getInstance().sendRaw("02","05","06","1")
            }, outsideCancelable = false).showPopupWindow()
    }
}
