package com.solmezo.motion.ui.course

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.DefaultEntity
import app.base.BaseJsonCallback

/**
 * On success, this shows a toast, reports RESULT_OK to the caller that started the screen with
 * request code 300, and closes the screen.
 */
class CancelCourseCallback(private val activity: InfoSignGroupCourseTeacherActivity) : BaseJsonCallback<DefaultEntity>() {
    override fun onDataParsed(entity: DefaultEntity) {
        ToastUtils.showShort(activity.resources.getString(R.string.class_cancel_success))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
