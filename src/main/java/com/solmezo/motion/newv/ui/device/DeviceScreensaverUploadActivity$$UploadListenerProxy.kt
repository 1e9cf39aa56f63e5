/*
 * Forwards Aria upload completion and failure callbacks to the registered
 * DeviceScreensaverUploadActivity, which counts them toward its batch result.
 */
package com.solmezo.motion.newv.ui.device

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.UploadTask

// Aria finds this listener by its class name when the activity registers.
class `DeviceScreensaverUploadActivity$$UploadListenerProxy` :
    AptNormalTaskListener<UploadTask>() {
    private lateinit var activity: DeviceScreensaverUploadActivity

    override fun setListener(listener: Any?) {
        // setListener must run before any task callback, because activity is lateinit.
        activity = listener as DeviceScreensaverUploadActivity
    }

    override fun onTaskComplete(task: UploadTask?) {
        activity.onUploadComplete(task!!)
    }

    override fun onTaskFail(task: UploadTask?, e: Exception?) {
        activity.onUploadFail(task!!)
    }

}
