package com.solmezo.motion.util.connect

import android.bluetooth.BluetoothAdapter

object BlueControl {
    /**
     * False also when the phone has no Bluetooth.
     */
    fun isBluetoothEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
}
