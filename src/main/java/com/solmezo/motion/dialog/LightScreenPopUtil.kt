package com.solmezo.motion.dialog

import android.content.Context

import com.solmezo.motion.util.device.DeviceManager

import lib.motion.app.pop.ButtonProxy

object LightScreenPopUtil {
    fun show(context: Context){
        // Back does not close this popup; only the cancel or confirm button ends it.
        TipPop(context, "请检查镜面是否处于亮屏状态", cancelButton = ButtonProxy("取消"),
            confirmButton = ButtonProxy("去亮屏") {
                DeviceManager.getInstance().sendRaw("02","05","06","1")
            }, dismissOnBack = false).showPopup()
    }
}
