/*
 * After the 9:16 choice succeeds, sends the pushed course's returned fakeId to the device with
 * index 1.
 */
package com.solmezo.motion.ui.home

import app.base.BaseJsonCallback
import app.device.command.DeviceCommand04
import com.solmezo.motion.entity.PushCourseEntity

class Proportion9x16PushCallback: BaseJsonCallback<PushCourseEntity>() {
    override fun onDataParsed(entity: PushCourseEntity) {
        DeviceCommand04.sendFakeNumberIndexed(entity.data.fakeId, 1)
    }
}
