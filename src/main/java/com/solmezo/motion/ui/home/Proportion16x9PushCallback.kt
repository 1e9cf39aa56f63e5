/*
 * After the 16:9 choice succeeds, sends the pushed course's returned fakeId to the device with
 * index 2.
 */
package com.solmezo.motion.ui.home

import app.base.BaseJsonCallback
import app.device.command.DeviceCommand04
import com.solmezo.motion.entity.PushCourseEntity

class Proportion16x9PushCallback: BaseJsonCallback<PushCourseEntity>() {
    override fun onDataParsed(entity: PushCourseEntity) {
        DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 2)
    }
}
