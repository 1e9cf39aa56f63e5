package app.main.common.util.controller.strategy

import app.device.command.ControllerCommand0C
import app.device.command.ControllerCommand0D
import app.device.command.DeviceCommand02
import app.device.command.DeviceCommand022
import app.device.command.DeviceCommand03
import app.device.command.DeviceCommand04
import app.device.command.DeviceCommand042
import app.device.command.DeviceCommand05
import app.device.command.DeviceCommand052
import app.device.command.DeviceCommand06
import app.device.command.DeviceCommand09
import app.device.command.DeviceCommand0A
import app.device.command.DeviceCommand0A2
import app.device.command.DeviceCommand0B
import app.device.command.DeviceCommand0C
import app.device.command.DeviceCommand0D
import app.device.command.DeviceCommand12
import app.device.command.DeviceCommand13
import app.device.command.DeviceCommand14
import app.device.command.DeviceCommand17
import app.device.command.ProfileCommandA
import app.device.command.ProfileCommandB
import app.device.command.ProfileCommandC
import app.device.command.ProfileCommandD
import app.device.command.ProfileCommandE
import app.device.command.Type01DeviceController
import app.device.command.Type02DeviceController
import app.device.command.Type03DeviceController
import app.device.command.Type06DeviceController
import app.device.command.Type10DeviceController

/*
 * The controllers of the tasks DeviceControllerFactory hands out by the type of the task running
 * on the mirror: each is the command class whose frames ("03" content, "04" games, and the
 * sub-code its fake number went under) that kind of task takes.
 */

// Training together: a room joined from an invite to a chosen course, to a whole-network course.
typealias Type11DeviceController = DeviceCommand0B
typealias Type12DeviceController = DeviceCommand0C

// An AI course, a course, a pushed course video, a chosen video, a course chosen to play.
typealias Type20DeviceController = Type02DeviceController
typealias Type22DeviceController = Type03DeviceController
typealias Type24DeviceController = DeviceCommand04
typealias Type25DeviceController = DeviceCommand05
typealias Type26DeviceController = Type06DeviceController

// A challenge, music, a together course, photos, the list player, a shared video, the player.
typealias Type28DeviceController = DeviceCommand0A
typealias Type29DeviceController = DeviceCommand0D
typealias Type30DeviceController = ProfileCommandA
typealias Type31DeviceController = DeviceCommand13
typealias Type32DeviceController = DeviceCommand14
typealias Type33DeviceController = DeviceCommand17
typealias Type34DeviceController = ProfileCommandE

// Games "04" "01" to "04" "0D".
typealias Type35DeviceController = Type01DeviceController
typealias Type36DeviceController = DeviceCommand022
typealias Type37DeviceController = DeviceCommand03
typealias Type38DeviceController = DeviceCommand042
typealias Type39DeviceController = DeviceCommand052
typealias Type40DeviceController = DeviceCommand06
typealias Type41DeviceController = ProfileCommandC
typealias Type42DeviceController = ProfileCommandD
typealias Type43DeviceController = DeviceCommand09
typealias Type44DeviceController = DeviceCommand0A2
typealias Type45DeviceController = ProfileCommandB
typealias Type1001DeviceController = ControllerCommand0C
typealias Type1002DeviceController = ControllerCommand0D

// A video call (the home tab's type 999): its frames are "03","10", as the call screens send them.
typealias Type999DeviceController = Type10DeviceController

// The wardrobe (ElectronicWardrobeViewModel reads type 1000 as the wardrobe on the mirror).
typealias Type1000DeviceController = DeviceCommand12

// An AI course's action list ("03","02" under option names), a training plan's course.
typealias Type1005DeviceController = DeviceCommand02
typealias Type1006DeviceController = Type02DeviceController
