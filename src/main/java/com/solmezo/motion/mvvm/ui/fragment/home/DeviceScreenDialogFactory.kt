/*
 * A singleton no-argument function that builds a fresh DeviceProjectScreenDialog on every call.
 */
package com.solmezo.motion.mvvm.ui.fragment.home

import com.solmezo.motion.mvvm.ui.dialog.DeviceProjectScreenDialog

object DeviceScreenDialogFactory : () -> DeviceProjectScreenDialog {
    override fun invoke(): DeviceProjectScreenDialog {
        return DeviceProjectScreenDialog()
    }
}
