package shared.motion.app.util.mirror.command

import app.device.command.Type02DeviceController

/**
 * Starts an AI course on the mirror: the id the join request returned, as command "01" of type
 * "03", sub-code "02".
 */
object AiCourseCommand {
    fun send(id: String) {
        Type02DeviceController.dialer.dialNumber(id)
    }
}
