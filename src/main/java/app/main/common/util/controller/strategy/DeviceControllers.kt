package app.main.common.util.controller.strategy

import app.ble.chain.DeviceCommandBase
import app.device.command.Type10DeviceController

/*
 * The controllers of the task types that send nothing of their own: DeviceControllerFactory hands
 * them out by the type of the task running on the mirror, and DeviceCommandBase ends their task.
 */

class Type11DeviceController : DeviceCommandBase()

class Type12DeviceController : DeviceCommandBase()

class Type20DeviceController : DeviceCommandBase()

class Type22DeviceController : DeviceCommandBase()

class Type24DeviceController : DeviceCommandBase()

class Type25DeviceController : DeviceCommandBase()

class Type26DeviceController : DeviceCommandBase()

class Type28DeviceController : DeviceCommandBase()

class Type29DeviceController : DeviceCommandBase()

class Type30DeviceController : DeviceCommandBase()

class Type31DeviceController : DeviceCommandBase()

class Type32DeviceController : DeviceCommandBase()

class Type33DeviceController : DeviceCommandBase()

class Type34DeviceController : DeviceCommandBase()

class Type35DeviceController : DeviceCommandBase()

class Type36DeviceController : DeviceCommandBase()

class Type37DeviceController : DeviceCommandBase()

class Type38DeviceController : DeviceCommandBase()

class Type39DeviceController : DeviceCommandBase()

class Type40DeviceController : DeviceCommandBase()

class Type41DeviceController : DeviceCommandBase()

class Type42DeviceController : DeviceCommandBase()

class Type43DeviceController : DeviceCommandBase()

class Type44DeviceController : DeviceCommandBase()

class Type45DeviceController : DeviceCommandBase()

// A video call (the home tab's type 999): its frames are "03","10", as the call screens send them.
typealias Type999DeviceController = Type10DeviceController

class Type1000DeviceController : DeviceCommandBase()

class Type1001DeviceController : DeviceCommandBase()

class Type1002DeviceController : DeviceCommandBase()

class Type1005DeviceController : DeviceCommandBase()

class Type1006DeviceController : DeviceCommandBase()
