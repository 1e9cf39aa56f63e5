package com.solmezo.motion.ui.course

import com.blankj.utilcode.util.ActivityUtils
import com.solmezo.motion.ui.control.ControlPrivateActivity
import app.base.BaseJsonCallback
import com.solmezo.motion.entity.TeacherStartPrivateCourseEntity
import com.solmezo.motion.util.homeDeviceController.strategy.CoachPrivateStrategy

class StartCourseCallback(private val courseId: String, private val title: String) :
  BaseJsonCallback<TeacherStartPrivateCourseEntity>() {
  override fun onDataParsed(entity: TeacherStartPrivateCourseEntity) {
    // The page stays open: the returned number is passed on to the device strategy, and the
    // class's control opens over it.
    val number = entity.data.fakeNumber
    CoachPrivateStrategy.sendFakeNumber(number)
    ControlPrivateActivity.start(ActivityUtils.getTopActivity(), title, "teacher", courseId)
  }
}
