package app.ble.device.scan

import f.e0.c.a.ResultParser

/**
 * Keeps the scan replies that come from a youth mirror: its name holds "yupp", as in the name
 * message DeviceManager reads.
 */
class ScanYouthParser : ResultParser<ScanYouthBean> {
    override fun parse(ip: String, result: String): ScanYouthBean? {
        if (!result.lowercase().contains("yupp")) return null
        return ScanYouthBean(ip, result.trim())
    }
}
