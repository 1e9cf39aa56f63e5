package app.ble.device.scan

/**
 * A youth mirror found on the LAN: its address and the name it answered the scan with.
 */
data class ScanYouthBean(val ip: String, val name: String) {
    /**
     * The last four characters of the name, which the list shows.
     */
    val macSuffix: String
        get() = name.takeLast(4)
}
