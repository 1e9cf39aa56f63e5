// Stands in for UpdateAppUtils' (teprinciple) UpdateConfig, which no registry serves: the settings of one update.
package model

class UpdateConfig {
    /** A forced update's dialog can't be dismissed. */
    var force = false
    /** Ask before downloading over a network that isn't Wi-Fi. */
    var checkWifi = false
    var isShowNotification = true
    var notifyImgRes = 0
    var apkSavePath = ""
    var apkSaveName = ""
}
