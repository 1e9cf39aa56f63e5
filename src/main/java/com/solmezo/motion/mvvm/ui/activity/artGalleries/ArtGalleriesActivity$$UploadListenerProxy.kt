/*
 * Forwards Aria's upload callbacks to ArtGalleriesActivity; setListener must run before any
 * callback, since only it sets the lateinit activity.
 */
package com.solmezo.motion.mvvm.ui.activity.artGalleries

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.UploadTask

// Aria finds this listener by its class name when the activity registers.
class `ArtGalleriesActivity$$UploadListenerProxy` :
    AptNormalTaskListener<UploadTask>() {
    private lateinit var activity: ArtGalleriesActivity

    override fun setListener(listener: Any?) {
        activity = listener as ArtGalleriesActivity
    }

    override fun onTaskComplete(task: UploadTask?) {
        activity.onUploadComplete(task!!)
    }

    override fun onTaskFail(task: UploadTask?, e: Exception?) {
        // The exception is dropped, so the activity gets only the task.
        activity.onUploadFail(task!!)
    }
}
