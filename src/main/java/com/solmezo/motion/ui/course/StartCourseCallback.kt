package com.solmezo.motion.ui.course

import app.base.BaseJsonCallback
import com.solmezo.motion.entity.TeacherStartPrivateCourseEntity
import com.solmezo.motion.util.homeDeviceController.strategy.CoachPrivateStrategy

class StartCourseCallback : BaseJsonCallback<TeacherStartPrivateCourseEntity>() {
  override fun onDataParsed(entity: TeacherStartPrivateCourseEntity) {
    // The page stays open, and only the returned number is passed on to the device strategy.
    val number = entity.data.fakeNumber
    CoachPrivateStrategy.sendFakeNumber(number)
  }
}
