/*
 * For devices with no ratio choice, sends the returned fakeId with index 1, as the 9:16 path does.
 */
package com.solmezo.motion.ui.home

import app.base.BaseJsonCallback
import app.device.command.DeviceCommand04
import com.solmezo.motion.entity.PushCourseEntity

class PushCourseCallback: BaseJsonCallback<PushCourseEntity>() {
    override fun onDataParsed(entity: PushCourseEntity) {
        DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
    }
}
