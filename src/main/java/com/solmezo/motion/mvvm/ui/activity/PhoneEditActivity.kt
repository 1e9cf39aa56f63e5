/*
 * Lets the user replace their phone number. The screen shows the current number and enables its
 * two buttons only when the new number has 11 characters and the code has 6. Tapping send-code
 * first asks the server whether the new number is already registered. Only if it is not does it
 * request an SMS, then lock the button behind a two-minute countdown tracked by phoneLocked.
 * Confirm posts the number and code, and after a successful change the success dialog's callback
 * clears local session state and routes to sign-in.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseJsonCallback
import app.media.ActivityStack
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityPhoneEditBinding
import com.solmezo.motion.dialog.TipSingleBtnDialog
import com.solmezo.motion.entity.ChangeMobileResultBean
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.MobileExistResultBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.viewmodel.PhoneEditViewModel
import com.solmezo.motion.ui.login.SignInActivity
import com.solmezo.motion.util.device.DeviceManager
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar

class PhoneEditActivity : BaseMVVMActivity<PhoneEditViewModel, ActivityPhoneEditBinding>() {
    companion object {
        /**
         * Starts from the activity returned by ActivityUtils.getTopActivity(), passing the current number as the
         * "phone" extra that originalPhone reads.
         */
        fun start(phone: String) {
            val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
            activity.startActivity(
                Intent(activity, PhoneEditActivity::class.java)
                    .putExtra("phone", phone)
            )
        }
    }

    override fun createViewModel(): PhoneEditViewModel {
        return ViewModelProvider(this).get(PhoneEditViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_edit
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initLiveData() {
    }

    override fun initView() {
        // The base activity's own status and title bars are hidden because the layout supplies its
        // own toolbar, which ImmersionBar pads below the system status bar with dark icons.
        statusBar?.visibility = View.GONE
        titleBar?.visibility = View.GONE

        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.titleBar(binding.toolbar)
        mImmersionBar.init()

        binding.titleBack.setOnDebouncedClickListener{
            finish()
        }
        // Shows originalPhone, which is an empty string when the activity was started without the
        // "phone" extra.
        binding.confirmText.text = originalPhone
        binding.etPhoneNew.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Send-code is enabled only while no countdown is running, so editing the number
                // during the two minutes cannot re-enable it. For example, 11 characters while
                // phoneLocked is true leaves it disabled, and 10 characters disables both buttons.
                if (s?.length == 11) {
                    binding.btnGetVerification.isEnabled = !isPhoneLocked()
                    binding.btnSure.isEnabled =
                        binding.etVerifyCode.text?.trim()?.length == 6
                } else {
                    binding.btnGetVerification.isEnabled = false
                    binding.btnSure.isEnabled = false
                }
            }
        })
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed from both fields so that an edit in either field keeps the confirm
                // button consistent with the other.
                binding.btnSure.isEnabled =
                    binding.etPhoneNew.text?.length == 11 && binding.etVerifyCode.text?.length == 6

            }
        })

        binding.btnGetVerification.setOnDebouncedClickListener {
            // The click starts the existence check instead of sending an SMS. requestSmsCode is
            // reached only from that check's success callback.
            checkPhoneExists(binding.etPhoneNew.text!!.toString(),binding.etVerifyCode.text!!.toString())
        }
        binding.btnSure.setOnDebouncedClickListener {
            changePhone()
        }
    }

    private fun changePhone(){
        // Sends whatever the two fields hold at the moment of the click, not the number that the
        // code was requested for.
        RequestClient.postFormWithLifecycle(this, ApiUrls.changeMobile(),
            RequestClient.newParams().apply {
                put("mobile",binding.etPhoneNew.text.toString())
                put("smsCode",binding.etVerifyCode.text.toString())
            },
            object : BaseJsonCallback<ChangeMobileResultBean>() {
                override fun onDataParsed(data: ChangeMobileResultBean) {
                    // signOut is handed to the success dialog as a lambda rather than called
                    // directly in this callback.
                    TipSingleBtnDialog(this@PhoneEditActivity,"修改成功",null, true,){
                        signOut()
                    }.showPopupWindow()
                }

                override fun onRequestStart(dialogText: String) {
                }

                override fun onErrorMessage(errorMessage: String) {
                    // Server errors are shown in a dialog. The request-start and toast hooks are
                    // overridden with empty bodies, so they add no UI of their own.
                    TipSingleBtnDialog(this@PhoneEditActivity,null,errorMessage, false).showPopupWindow()
                }

                override fun showToast(code: String, message: String) {
                }
            })
    }

    private fun checkPhoneExists(phone: String,code: String) {
        RequestClient.getWithParamsWithLifecycle(
            this,
            ApiUrls.checkMobileExist(),
            RequestClient.newParams().apply {
                put("mobile", phone)
            },
            object : BaseJsonCallback<MobileExistResultBean>() {
                override fun onErrorMessage(errorMessage: String) {
                    super.onErrorMessage(errorMessage)
                    TipSingleBtnDialog(this@PhoneEditActivity, null, errorMessage, false).showPopupWindow()
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onDataParsed(data: MobileExistResultBean) {
                    // A number that is already registered stops the flow here, so no SMS is sent
                    // and the countdown does not start.
                    if (data.data.isExist) {
                        TipSingleBtnDialog(
                            this@PhoneEditActivity,
                            null,
                            "当前手机号已是注册用户，无法进行修改，请修改后尝试",
                            false
                        ).showPopupWindow()
                        return
                    }
                    requestSmsCode(phone)
                }

                override fun onRequestStart(dialogText: String) {
                }
            })
    }

    private fun signOut() {
        // Teardown runs in order: disconnect the device, clear the picture cache, and drop the
        // push alias. Then the "sp_base_info" preferences are cleared with a synchronous commit,
        // other activities are removed, sign-in is started, and this screen finishes, leaving only
        // sign-in.
        DeviceManager.getInstance().disconnect()
        PictureHelper.clearCache(MyApplication.getInstance())
        JPushInterface.deleteAlias(this, 5000)
        SPUtils.getInstance("sp_base_info").clear(true)
        ActivityStack.retainOnly(this)
        SignInActivity.start(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the binding after the activity is gone.
        timer.cancel()
    }

    private val timer =
        object : CountDownTimer(2 * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnGetVerification.text = (millisUntilFinished / 1000 + 1).toString() + "s"
            }

            override fun onFinish() {
                binding.btnGetVerification.text = "重新获取"
                // Clearing the lock lets the number watcher enable send-code again on later edits.
                phoneLocked = false
                binding.btnGetVerification.isEnabled = true
            }
        }

    private val originalPhone: String by lazy {
        // Resolved on first access, which is in initView.
        intent.getStringExtra("phone") ?: ""
    }


    private fun requestSmsCode(mobile: String) {
        val mRequestContent = RequestClient.newParams()
        mRequestContent["mobile"] = mobile
        RequestClient.postFormWithLifecycle(this, ApiUrls.sendSms(), mRequestContent,
            object : BaseJsonCallback<DefaultEntity>() {
                override fun onDataParsed(data: DefaultEntity) {
                    ToastUtils.showShort(getString(R.string.send_message_success))
                    // The button is disabled and the lock set before the countdown starts, so the
                    // number watcher keeps it disabled for the full two minutes.
                    binding.btnGetVerification.isEnabled = false
                    phoneLocked = true
                    timer.start()
                }

                override fun onRequestStart(dialogText: String) {
                }
            })
    }

    /**
     * True from a successful SMS request until the countdown finishes. It is read through
     * isPhoneLocked by the number watcher.
     */
    private var phoneLocked = false

    fun isPhoneLocked() = phoneLocked
}
