/*
 * When a join response is parsed, passes the returned id to DeviceCommand0B.sendFakeNumber;
 * joinRoom uses it as its callback.
 */
package com.solmezo.motion.ui.course

import com.solmezo.motion.entity.JoinMirrorCourseEntity
import app.base.BaseJsonCallback
import app.device.command.DeviceCommand0B

class JoinMirrorCourseCallback : BaseJsonCallback<JoinMirrorCourseEntity>() {
    override fun onDataParsed(t: JoinMirrorCourseEntity) {
        DeviceCommand0B.sendFakeNumber(
            t.data.id
        )
    }
}
