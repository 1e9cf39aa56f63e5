/*
 * Collects a Wi-Fi name and password and passes them to the next step of device network setup, in
 * a mode set by the "isReverse" extra. In normal mode the save button opens
 * YouthWifiConnectActivity with the name, password and first_connect flag. In reverse mode the
 * name is prefilled from the current Wi-Fi and kept current by a network listener, and saving
 * opens YouthWifiTipActivity in reverse mode instead. Both text fields feed updateSaveButton.
 * initView also starts the location flow, which onActivityResult and onRequestPermissionsResult
 * continue, and a finish event on the bus closes the screen.
 */
package com.solmezo.motion.mvvm.ui.activity.deviceController

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.NetworkUtils
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.base.BaseAbstractActivity
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.newv.tool.BusinessDialogTool
import app.ui.artgalleries.wifi.YouthWifiPermissionsKt.onPermissionResult
import app.ui.artgalleries.wifi.YouthWifiPermissionsKt.requestLocationPermission
import app.util.LocationUtils
import app.util.StringFormatUtils
import app.util.setOnDebouncedClickListener

class YouthWifiEditActivity: BaseAbstractActivity() {

    /**
     * launch() does not put this extra, so it is false unless the caller sets "first_connect"
     * itself; it is only forwarded to YouthWifiConnectActivity.
     */
    private val isFirstConnect by lazy { intent.getBooleanExtra("first_connect", false) }
    private val isReverse by lazy { intent.getBooleanExtra("isReverse", false) }

    /**
     * Assigned in initView before the network listener is registered, because onConnected writes
     * into it; an earlier access throws for an uninitialized lateinit.
     */
    private lateinit var editWifiName : TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_youth_wifi_edit
    }

    companion object Launcher {
        /**
         * Only the mode extra is set, so a screen opened this way forwards first_connect as false.
         */
        fun launch(context: Context, isReverse: Boolean = false) {
            context.startActivity(Intent(context, YouthWifiEditActivity::class.java).putExtra("isReverse", isReverse))
        }
    }

    @SuppressLint("MissingPermission")
    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setLineVisibility(false)
        // Paired with unregister in onDestroy; it lets the "bus_finish_activity" event close this
        // screen.
        BusUtils.register(this)
        // Both watchers call updateSaveButton after each edit, so the button follows the latest
        // text of either field.
        findViewById<EditText>(R.id.edit_wifi_name).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSaveButton()
            }

        })
        findViewById<EditText>(R.id.edit_wifi_pwd).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSaveButton()
            }

        })

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        editWifiName = findViewById<TextView>(R.id.edit_wifi_name)
        // In reverse mode the name field is filled with the current Wi-Fi and refilled on every
        // reconnect that reports a non-empty name. setText also fires afterTextChanged, so the save
        // button state follows the prefilled name.
        if (isReverse) {
            editWifiName.setText(StringFormatUtils.currentWifiName(this))
            NetworkUtils.registerNetworkStatusChangedListener(networkListener)
            findViewById<TextView>(R.id.tv_save).setText("保存并下一步")
            titleBar.setTitle("魅镜网络配置")
        } else {
            findViewById<TextView>(R.id.tv_save).setText("下一步 开始配置")
            tvTitle.text = "请输入家里的 2.4G Wi-Fi \n名称和密码"
            titleBar.setTitle("新设备网络配置")
        }

        // Both branches read the same fields but route them differently: normal mode goes straight
        // to connecting, while reverse mode goes through the tip screen with isReverse true.
        setOnDebouncedClickListener(findViewById(R.id.tv_save)) {
            if (!isReverse) {

                val wifiName = findViewById<EditText>(R.id.edit_wifi_name).text.toString()
                val wifiPwd = findViewById<EditText>(R.id.edit_wifi_pwd).text.toString()
                val intent = Intent(this@YouthWifiEditActivity, YouthWifiConnectActivity::class.java)
                intent.putExtra("wifi_name", wifiName)
                intent.putExtra("wifi_password", wifiPwd)
                intent.putExtra("first_connect", isFirstConnect)
                startActivity(intent)
            } else {

                val wifiName = findViewById<EditText>(R.id.edit_wifi_name).text.toString()
                val wifiPwd = findViewById<EditText>(R.id.edit_wifi_pwd).text.toString()

                YouthWifiTipActivity.launch(this@YouthWifiEditActivity,true, wifiName, wifiPwd)
            }
        }

        // With location services on, permission is requested at once; otherwise a dialog offers
        // the location settings, and onActivityResult resumes the request on return.
        if (LocationUtils.isGpsEnabled(this)) {
            requestLocationPermission(this)
        } else {
            BusinessDialogTool.gotoOpenGPSDialog(this, {
                LocationUtils.openLocationSettings(this@YouthWifiEditActivity)
            }).show(supportFragmentManager)
        }
    }

    /**
     * Both paths end in the same permission request: request 10001 continues only on RESULT_OK,
     * and the settings request continues only if GPS is now on, since the user may return without
     * enabling it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001) {
            if (RESULT_OK == resultCode) {
                requestLocationPermission(this)
            }
        } else if (requestCode == LocationUtils.LOCATION_REQUEST_CODE) {
            if (LocationUtils.isGpsEnabled(this)) {
                requestLocationPermission(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    /**
     * Grant results go to onPermissionResult after the base handling, which is where the outcome
     * of requestLocationPermission is handled.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(this, requestCode, grantResults)
    }

    @BusUtils.Bus(tag = "bus_finish_activity", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventFinishActivity() {
        finish()
    }

    /**
     * Refills the name on each reconnect but ignores an empty name, so a typed name is not
     * cleared; each setText runs the watcher and refreshes the save button.
     */
    private var networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            val currentWifiName = StringFormatUtils.currentWifiName(this@YouthWifiEditActivity)
            if (currentWifiName.isNotEmpty()) {
                editWifiName.setText(currentWifiName)
            }
        }

        override fun onDisconnected() {
        }
    }

    /**
     * Field selection marks which inputs hold text, but the button depends only on the name, so an
     * empty password is allowed: name "Home" with password "" enables the button, and an empty
     * name disables it whatever the password.
     */
    private fun updateSaveButton() {
        val wifiName = findViewById<EditText>(R.id.edit_wifi_name).text.toString()
        val wifiPwd = findViewById<EditText>(R.id.edit_wifi_pwd).text.toString()

        findViewById<EditText>(R.id.edit_wifi_name).isSelected = wifiName.isNotEmpty()
        findViewById<EditText>(R.id.edit_wifi_pwd).isSelected = wifiPwd.isNotEmpty()

        if (wifiName.isEmpty()) {
            findViewById<TextView>(R.id.tv_save).isEnabled = false
            findViewById<TextView>(R.id.tv_save).isSelected = false
        } else {
            findViewById<TextView>(R.id.tv_save).isEnabled = true
            findViewById<TextView>(R.id.tv_save).isSelected = true
        }
    }

    /**
     * Acts only in reverse mode and only with a non-empty current Wi-Fi name, so it never blanks
     * an entry.
     */
    fun prefillWifiName() {
        val currentWifiName = StringFormatUtils.currentWifiName(this@YouthWifiEditActivity)
        if (currentWifiName.isNotEmpty() && isReverse) {
           findViewById<EditText>(R.id.edit_wifi_name).setText(currentWifiName)
        }
    }
}
