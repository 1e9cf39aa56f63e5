/*
 * Configures the shared ScanManager for youth devices. Results are parsed by ScanYouthParser, and
 * scans use port 65532. A fixed marker string is returned in place of the local IP.
 */
package com.solmezo.motion.util.device.scan

import app.ble.device.scan.ScanYouthBean
import app.ble.device.scan.ScanYouthParser
import f.e0.c.c.ScanManager
import f.e0.c.a.ResultParser
import com.solmezo.motion.MyApplication
import com.solmezo.motion.util.device.DeviceManager

/**
 * 青训的设备扫描
 */
class ScanYouthManager private constructor() : ScanManager<ScanYouthBean>(MyApplication.getInstance()) {
    companion object {
        private val scanManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ScanYouthManager() }
        fun getInstance(): ScanYouthManager {
            return scanManager
        }
    }

    override fun createParser(): ResultParser<ScanYouthBean> {
        return ScanYouthParser()
    }

    override fun getSkipIps(): ArrayList<String>? {
        //跳过已连接进青训的ip地址
        if (DeviceManager.getInstance().isDeviceReady(1)) {
            // When device type 1 is ready, its stored connect IP is returned for skipping, so the
            // scan passes over the device already linked. With no ready device or an empty IP,
            // null is returned and nothing is skipped.
            val connectMessage = DeviceManager.getInstance().getConnectMessage()?.youthConnectMessageBean
            val ip = connectMessage?.ip
            if (!ip.isNullOrEmpty()) {
                //这里不等判空，非空才使用
                return arrayListOf<String>(ip)
            }
        }
        return null
    }

    override fun getPort(): Int {
        //特定协议设备接口
        return 65532
    }

    /**
     * 返回固定标识代替本地ip
     */
    override fun getLocalIp(): String {
        return "isYupp"
    }

}
