package com.solmezo.motion.mvvm.ui.activity.daily

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.UploadTask

// Aria finds this listener by its class name when the activity registers.
class `DailyReminderEditActivity$$UploadListenerProxy` :
    AptNormalTaskListener<UploadTask>() {
    private lateinit var activity: DailyReminderEditActivity

    /**
     * Receives the registered activity. The callbacks forward to its @Upload-annotated
     * onUploadComplete and onUploadFail.
     */
    override fun setListener(listener: Any?) {
        activity = listener as DailyReminderEditActivity
    }

    override fun onTaskComplete(task: UploadTask?) {
        activity.onUploadComplete(task!!)
    }

    override fun onTaskFail(task: UploadTask?, e: Exception?) {
        activity.onUploadFail(task!!)
    }

}
