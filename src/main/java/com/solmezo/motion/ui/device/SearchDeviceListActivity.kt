/*
 * Lists the phone's bonded Bluetooth devices. initData asks for location permission, and the
 * result goes to LocationPermissionKt. stopSearch clears the shared devices list, refills it from
 * the default adapter and refreshes the list. The adapter holds this same list object, so the list
 * must be changed in place rather than replaced.
 */
package com.solmezo.motion.ui.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission.location.LocationPermissionKt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity

/**
 * 设备列表：取得定位权限后，列出手机蓝牙已知的设备
 */
class SearchDeviceListActivity : BaseActivity() {

    private val devices = ArrayList<BluetoothDevice>()
    private val deviceAdapter = object : BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_search_device_list, devices) {
        @SuppressLint("MissingPermission")
        override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
            // The row shows the device's hardware address when the name is null.
            holder.setText(R.id.device_name, item.name ?: item.address)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?): Int = R.layout.activity_search_device_list

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_search_device_list)
        recyclerView.layoutManager = LinearLayoutManager(hostContext)
        recyclerView.adapter = deviceAdapter
    }

    override fun initListener(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Requested every time the screen starts. The list stays empty until stopSearch runs.
        LocationPermissionKt.requestLocationPermissions(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LocationPermissionKt.onLocationPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Ends the search: any discovery still running is cancelled and the devices the phone's
     * Bluetooth knows are listed. Without Bluetooth the list stays empty.
     */
    @SuppressLint("MissingPermission")
    fun stopSearch() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Cleared first, so repeated calls do not add duplicate entries.
        devices.clear()
        if (adapter != null) {
            adapter.cancelDiscovery()
            // A null bonded set counts as empty.
            devices.addAll(adapter.bondedDevices ?: emptySet())
        }
        deviceAdapter.notifyDataSetChanged()
        // The status text is set whether or not any device was found.
        findViewById<AppCompatTextView>(R.id.tv_search_device_status).setText(R.string.device_connect_sc_successful)
    }
}
