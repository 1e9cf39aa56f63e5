package com.solmezo.motion.ui.course

import android.app.Activity
import app.base.BaseJsonCallback
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.entity.DefaultEntity

class CancelCourseCallback(private val activity: InfoSignPrivateCourseTeacherActivity) : BaseJsonCallback<DefaultEntity>() {
  override fun onDataParsed(entity: DefaultEntity) {
    ToastUtils.showShort(activity.resources.getString(R.string.cancel_private_course_success))
    // The result is set before finish so it reaches the launcher's onActivityResult for request
    // 300.
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
  }

}
