package com.solmezo.motion.util.homeDeviceController.strategy

import app.device.command.OpenControllerCommand

/**
 * A controller of a game running on the mirror; its suffix is the game the game pad opens.
 */
typealias GameStrategy = OpenControllerCommand
