package shared.motion.app.util.mirror.command

import app.device.command.Type03DeviceController

/**
 * Starts a course on the mirror: the id the join request returned, as command "01" of type "03",
 * sub-code "03".
 */
object CourseCommand {
    fun send(id: String) {
        Type03DeviceController.dialer.dialNumber(id)
    }
}
