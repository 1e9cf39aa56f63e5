package com.solmezo.motion.util.homeDeviceController.strategy

import app.ble.chain.DeviceCommandBase

/**
 * A controller of a game running on the mirror; its suffix is the game the game pad opens.
 */
abstract class GameStrategy : DeviceCommandBase()
