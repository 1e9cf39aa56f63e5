package com.solmezo.motion.ui.course

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.DefaultEntity
import app.base.BaseJsonCallback

/**
 * On success, this shows a toast, reports RESULT_OK to the caller that started the screen with
 * request code 300, and closes the screen. It serves the group and the private teacher screens;
 * each has its own toast text.
 */
class CancelCourseCallback(private val activity: Activity) : BaseJsonCallback<DefaultEntity>() {
    override fun onDataParsed(entity: DefaultEntity) {
        ToastUtils.showShort(activity.resources.getString(
            if (activity is InfoSignPrivateCourseTeacherActivity) R.string.cancel_private_course_success else R.string.class_cancel_success))
        // The result is set before finish so it reaches the launcher's onActivityResult for request
        // 300.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
