/*
 * Runs a blood-glucose detection screen. It fills a profile header from stored preferences and
 * loads the user's blood sugar record through the view model. The user edits diabetes type,
 * fasting value and drugs through pickers and a drug screen; each edit writes into
 * viewModel.bloodMessage, rebinds it and puts the bottom button into save mode until saveResult
 * succeeds. Outside save mode the button connects to the device, asks for the last meal time and
 * sends a raw command. Replies reach DeviceMessageListener, which is added in initView and removed
 * in onDestroy.
 */
package com.solmezo.motion.mvvm.ui.activity.blood

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.config.PatternRegistry
import app.media.ImageLoader
import app.ui.picker.LinkagePicker
import app.ui.picker.OptionPicker
import app.util.DateUtils2
import app.ble.device.ConnectNavigator
import app.ble.device.StringCallback
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityBloodGlucoseDetectionBinding
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.blood.BloodLinkageProvider
import com.solmezo.motion.entity.blood.BloodMessageBean
import com.solmezo.motion.entity.blood.TimeLinkageProvider
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.ui.dialog.NoDeviceTipDialog
import com.solmezo.motion.mvvm.viewmodel.blood.BloodGlucoseDetectionViewModel
import com.solmezo.motion.ui.mine.SettingActivity
import com.solmezo.motion.util.device.DeviceManager
import com.blankj.utilcode.util.SPUtils

class BloodGlucoseDetectionActivity : BaseMVVMActivity<BloodGlucoseDetectionViewModel, ActivityBloodGlucoseDetectionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_blood_glucose_detection
    }

    override fun createViewModel(): BloodGlucoseDetectionViewModel =
        ViewModelProvider(this).get(BloodGlucoseDetectionViewModel::class.java)

    /**
     * Read once on first use; the position chosen in diabetesPicker indexes this array and is
     * stored as diabetesType.
     */
    private val diabetesList by lazy { resources.getStringArray(R.array.array_diabetes_type) }

    private val diabetesPicker by lazy {
        OptionPicker(this).apply {
            val list = diabetesList.toList()
            setData(list)
        }
    }

    private val bloodPicker by lazy {
        LinkagePicker(this).apply {
            setData(BloodLinkageProvider())
        }
    }

    /**
     * Its confirm text is replaced, so confirming here starts detection instead of only saving a
     * value.
     */
    private val timePicker by lazy {
        LinkagePicker(this).apply {
            setData(TimeLinkageProvider())
            setLabel(":", "", "")
            setTitle("上次用餐时间")
            okView.text = "开始检测"
        }
    }
    /**
     * Assigned in initView and launched only from the drug row click, so a launch before initView
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var drugRegister: ActivityResultLauncher<Intent>

    /**
     * The same instance is passed to both addDeviceMessageListener and
     * removeDeviceMessageListener, so the manager can drop exactly this listener.
     */
    private val deviceListener: DeviceMessageListener = DeviceMessageListener()
    private val noDeviceDialog = NoDeviceTipDialog()

    private val coursePlayingTip by lazy {
        // The confirm action follows the same path as the device listener: report the detection,
        // then save only when input is valid and saveVisible is set.
        TipDialog.Builder("血糖检测需要结束当前\n魅镜播放内容，是否继续？")
            .setRightButton("继续检测") {
                it.dismiss()
                viewModel.reportDetection()
                if (validateInput() && viewModel.saveVisible) {
                    viewModel.saveContent()
                }
            }
            .setLeftButton("取消") { it.dismiss() }
            .build()
    }

    /**
     * Stops at the first missing field with a toast, checking diabetes type before the fasting
     * value. It asserts bloodMessage is non-null, so callers rely on the record having loaded.
     */
    private fun validateInput(): Boolean {
        val bloodMessage = viewModel.bloodMessage!!
        if (bloodMessage.diabetesType == null) {
            showUtilsToast("请选择糖尿病类型")
            return false
        }
        val fasting = bloodMessage.fastingBloodSugar
        // Null and an empty string both count as missing.
        if (fasting.isNullOrEmpty()) {
            showUtilsToast("请填写空腹血糖值")
            return false
        }
        return true
    }

    // 加载用户信息
    private fun loadUserInfo() {
        // All five values come from the same preferences file; onResume reruns this, so changes
        // made in SettingActivity appear on return.
        val imgUrl = SPUtils.getInstance("sp_base_info").getString("sp_key_image")
        val nickName = SPUtils.getInstance("sp_base_info").getString("sp_key_name")
        val birthday = SPUtils.getInstance("sp_base_info").getString("sp_key_birthday")
        val agePreviousWeight = SPUtils.getInstance("sp_base_info").getString("sp_key_width")
        val ageHeight = SPUtils.getInstance("sp_base_info").getString("sp_key_height")
        // Age is derived only from a non-empty birthday; otherwise the field shows blank text.
        val age = if(!birthday.isNullOrEmpty()){
            DateUtils2.getAgeFromBirthYear(birthday)
        }else{
            ""
        }
        binding.textSixth.text = agePreviousWeight
        binding.textFourth.text = ageHeight
        binding.textFirst.text = age
        binding.textFifth.text = nickName
        ImageLoader.loadCorners(this@BloodGlucoseDetectionActivity, imgUrl, binding.imgUserIcon)
    }

    override fun initData() {
        loadUserInfo()
        viewModel.loadBloodSugarInfo()
    }

    /**
     * 设备连接显示时间
     * */
    private fun showTimePicker(){
        val currentHour = DateUtils2.formatTimestamp(System.currentTimeMillis(),"HH")
        val currentMinute = DateUtils2.formatTimestamp(System.currentTimeMillis(),"mm")
        // Preselects the current hour and minute as two-digit strings, with the third column
        // empty.
        timePicker.setDefaultValue(currentHour,currentMinute,"")
        timePicker.show()
    }
    override fun initView() {
        DeviceManager.instance.addDeviceMessageListener(deviceListener)
        findViewById<TitleBar>(R.id.title_bar).visibility = View.GONE
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE

        binding.imgBack.setOnDebouncedClickListener {
            finish()
        }
        binding.imgEdit.setOnDebouncedClickListener {
            // 跳转个人中心
            SettingActivity.start(this@BloodGlucoseDetectionActivity)
        }

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableOverScrollDrag(true)

        // Each pick marks the record as edited, so the bottom button switches to save mode.
        diabetesPicker.setOnOptionPickedListener { position, _ ->
            viewModel.bloodMessage?.diabetesType = position
            binding.bloodMessage = viewModel.bloodMessage
            viewModel.showSaveBtn() // 选择变化后显示保存按钮
        }
        bloodPicker.setOnLinkagePickedListener { first, second, third ->
            viewModel.bloodMessage?.fastingBloodSugar = "$first.$second"
            binding.bloodMessage = viewModel.bloodMessage
            viewModel.showSaveBtn()
        }
        timePicker.setOnLinkagePickedListener { first, second, third ->
            viewModel.fastingInput = first.toString()
            viewModel.postMealInput = second.toString()
            // Sent only after both inputs are stored; the device's answer arrives through
            // DeviceMessageListener.onData.
            DeviceManager.instance.sendRaw("02", "05", "0D")
        }

        // 选糖尿病类型
        binding.llDiabetesType.setOnDebouncedClickListener {
            diabetesPicker.setTitle("请选择类型")
            diabetesPicker.show()
        }
        // 选空腹血糖
        binding.llFastingBloodSugar.setOnDebouncedClickListener {
            // Resets to 5 and 5 each time it opens, not to the last value picked.
            bloodPicker.setDefaultValue("5", "5", "")
            bloodPicker.setTitle("空腹血糖")
            bloodPicker.show()
        }

        // 开始检测
        binding.tvBottomBtn.setOnDebouncedClickListener {
            // Taps are ignored until loadBloodSugarInfo has produced a record.
            if (viewModel.bloodMessage == null) {
                return@setOnDebouncedClickListener
            }
            val bloodMessage = viewModel.bloodMessage!!
            // isShowSaveBtn selects the mode: pending edits are validated and saved, otherwise
            // detection starts.
            if (bloodMessage.isShowSaveBtn) {
                if (!validateInput()) {
                    return@setOnDebouncedClickListener
                }
                viewModel.saveContent()
            } else {
                ConnectNavigator.connectIfNeeded(120, 1) {
                    // The connection state is checked again inside the callback; if still not
                    // connected, the no-device dialog shows and the picker does not.
                    if (!DeviceManager.instance.isConnected) {
                        noDeviceDialog.show(supportFragmentManager)
                        return@connectIfNeeded
                    }
                    showTimePicker()
                }
            }
        }

        drugRegister = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result with data replaces the drug list; backing out leaves the current
            // list unchanged.
            if (it.resultCode == RESULT_OK && it.data != null) {
                val data = it.data
                viewModel.bloodMessage?.usedDrug = data!!.getParcelableArrayListExtra("save_drug")
                binding.bloodMessage = viewModel.bloodMessage
                viewModel.showSaveBtn()
            }
        }

        // 用药信息
        binding.llUserDrug.setOnDebouncedClickListener {
            val bloodMessage = viewModel.bloodMessage ?: return@setOnDebouncedClickListener
            val intent = Intent(this@BloodGlucoseDetectionActivity, UserDrugActivity::class.java)
            // The current list goes out under "drug_list", and the edited one comes back under
            // "save_drug".
            intent.putParcelableArrayListExtra("drug_list", bloodMessage.usedDrug)
            drugRegister.launch(intent)
        }
    }

    override fun initViews() {
        // The loaded record is stored in the view model before parseBloodMessage runs, and only
        // then bound to the layout.
        viewModel.bloodSugarResult.observe(this, object : ResourceCallBack<BloodMessageBean>() {
            override fun onSuccess(result: BloodMessageBean) {
                viewModel.bloodMessage = result
                viewModel.parseBloodMessage()
                binding.bloodMessage = result

            }
        })
        // Unlike the load observer, this one passes the loading dialog and fragment manager to
        // ResourceCallBack. On success the save state is cleared and the record rebound so the
        // button reflects it.
        viewModel.saveResult.observe(this, object : ResourceCallBack<Any>(loadingDialog, supportFragmentManager) {
            override fun onSuccess(result: Any) {
                viewModel.hideSaveBtn() // 保存后隐藏按钮
                binding.bloodMessage = viewModel.bloodMessage
            }
        })
    }

    override fun onDestroy() {
        // Matches the add in initView; without it DeviceManager would keep this listener after the
        // activity is gone.
        DeviceManager.instance.removeDeviceMessageListener(deviceListener)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header after returning from another screen such as settings.
        loadUserInfo()
    }

    inner class DeviceMessageListener : StringCallback {
        override fun onData(msg: String) {
            // 处理设备消息
            if (PatternRegistry.status050d_ff.containsMatchIn(msg)) {
                if (PatternRegistry.status050d35ff.containsMatchIn(msg)) {
                    coursePlayingTip.show(supportFragmentManager)
                } else if (!PatternRegistry.status050d31.containsMatchIn(msg)) {
                    viewModel.reportDetection()
                    if (validateInput() && viewModel.saveVisible) {
                        viewModel.saveContent()
                    }
                }

            }
        }
    }
}
