/*
 * When the join-course response parses, this dials the returned data id through the dialer of
 * Type06DeviceController.
 */
package com.solmezo.motion.ui

import app.base.BaseJsonCallback
import app.device.command.Type06DeviceController
import com.solmezo.motion.entity.JoinMirrorCourseEntity

internal class JoinMirrorCourseCallback : BaseJsonCallback<JoinMirrorCourseEntity>() {
    override fun onDataParsed(t: JoinMirrorCourseEntity) {
        Type06DeviceController.dialer.dialNumber(t.data.id)
    }
}
