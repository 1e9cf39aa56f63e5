/*
 * Runs the SMS-code step of sign-in for a mobile number passed in the launching intent. initData
 * sends the first code request, which relies on initSet having already read the number. Typed
 * input from a single edit text is split into six digit cells. The finish button posts the number
 * plus those digits to the sign-in endpoint. SendCodeCallback locks the resend label behind a
 * 120-second countdown, and SignInSuccessCallback writes the returned profile into
 * SharedPreferences and chooses the next screen.
 */
package com.solmezo.motion.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.forEach
import app.base.BaseJsonCallback
import app.base.JsonCallback
import app.media.ActivityStack
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.KeyboardUtils
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.custom.NumberTextView
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.SignInEntity
import com.solmezo.motion.mvvm.ui.activity.BaseUserInfoActivity
import com.solmezo.motion.ui.home.HomeActivity
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar

class SignInVerificationActivity : BaseActivity() {

  companion object {
    /**
     * The extra key "mobile" must match what initSet reads back; launching without it leaves
     * mobile null, and initData's non-null assertion then throws.
     */
    fun start(activity: Activity, mobile: String) {
      val intent = Intent(activity, SignInVerificationActivity::class.java)
      intent.putExtra("mobile", mobile)
      activity.startActivity(intent)
    }
  }

  // 手机号
  private var mobile: String? = null

  // 验证码存放View
  private val codeViews = ArrayList<AppCompatTextView>()
  // 验证码
  private val codeDigits = SparseArray<String>(6)

  /**
   * Counts down two minutes in one-second steps; onTick rounds the remaining time up, so 119_400
   * ms left shows as 119 + 1 = "120s".
   */
  private val countDownTimer = object : CountDownTimer(120_000L, 1_000L) {
    override fun onFinish() {
      // Re-enables the label that SendCodeCallback disabled, so it acts as a resend button again.
      findViewById<AppCompatTextView>(R.id.tv_verification_downtime).isEnabled = true
      findViewById<AppCompatTextView>(R.id.tv_verification_downtime).text =
          "重新获取"
    }

    override fun onTick(millisUntilFinished: Long) {
      findViewById<AppCompatTextView>(R.id.tv_verification_downtime).text =
          "${(millisUntilFinished / 1_000 + 1).toString() + "s"}"
    }
  }

  override fun initLayout(savedInstanceState: Bundle?): Int {
    return R.layout.sign_in_verification_activity
  }

  /**
   * Configures the immersive status bar against the title view, wires the back button, and
   * captures the mobile number for every later request.
   */
  override fun initSet(savedInstanceState: Bundle?) {
    ImmersionBar.with(this, false).apply {
      titleBar(findViewById<View>(R.id.v_verification))
      statusBarDarkFont(true)
      init()
    }

    findViewById<View>(R.id.ic_back).setOnDebouncedClickListener {
      finish()
    }

    // 获取手机号
    mobile = intent.getStringExtra("mobile")
  }

  override fun initAdapter(savedInstanceState: Bundle?) {
  }

  /**
   * The cells are added in on-screen order because afterTextChanged uses each codeDigits key (0 to
   * 5) directly as an index into this list.
   */
  override fun initStatusBar(savedInstanceState: Bundle?) {
    codeViews.add(findViewById<NumberTextView>(R.id.tv_verification_code_1))
    codeViews.add(findViewById<NumberTextView>(R.id.tv_verification_code_2))
    codeViews.add(findViewById<NumberTextView>(R.id.tv_verification_code_3))
    codeViews.add(findViewById<NumberTextView>(R.id.tv_verification_code_4))
    codeViews.add(findViewById<NumberTextView>(R.id.tv_verification_code_5))
    codeViews.add(findViewById<NumberTextView>(R.id.tv_verification_code_6))
  }

  override fun initData(savedInstanceState: Bundle?) {
    // Sends the first code request as soon as the screen's data is initialised, with no user
    // action.
    requestVerificationCode(mobile!!)
  }

  override fun initListener(savedInstanceState: Bundle?) {
    // 获取验证码
    findViewById<AppCompatTextView>(R.id.tv_verification_downtime)
        .setOnDebouncedClickListener {
          // 获取手机号
          val mobileCopy: String = mobile ?: run {
            // Without a number there is nothing to resend to, so the screen closes instead.
            finish()
            return@setOnDebouncedClickListener
          }

          // 重置内容
          findViewById<AppCompatEditText>(R.id.et_verification_code).setText(null)
          // 发送信息
          RequestClient.postFormWithLifecycle(this,
                  ApiUrls.verificationCodeUrl(),
                  RequestClient.newParams().apply {
                    put("mobile", mobileCopy)
                  },
                  SendCodeCallback(this@SignInVerificationActivity))
        }

    // 完成
    findViewById<AppCompatTextView>(R.id.tv_verification_finish)
        .setOnDebouncedClickListener {
          // 验证码收录完整
          if (StringUtils.isEmpty(codeDigits[5]).not()) {
            // The code is rebuilt from the six cell views rather than from the edit text, so any
            // characters past the sixth are never sent.
            val smsCode = StringBuilder()
            codeViews.forEach {
              smsCode.append(it.text.toString())
            }
            RequestClient.postFormWithLifecycle(this,
                    ApiUrls.signInUrl(),
                    RequestClient.newParams().apply {
                      put("mobile", mobile!!)
                      put("smsCode", smsCode.toString())
                    }, SignInSuccessCallback(this@SignInVerificationActivity))
          } else {
            ToastUtils.showShort("请输入验证码")
          }
        }

    findViewById<AppCompatEditText>(R.id.et_verification_code)
        .addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Hides the keyboard once exactly six characters are present.
            if (charSequence?.length == 6) {
              KeyboardUtils
                  .hideKeyboard(findViewById<AppCompatEditText>(R.id.et_verification_code), hostContext)
            }
          }

          override fun afterTextChanged(inputContent: Editable?) {
            val contentString = inputContent.toString()
            // 遍历
            for (index in 0 until 6) {
              if (index < contentString.length) {
                // 存入每个数字
                codeDigits.put(index, "${contentString[index]}")
              } else {
                // 没有数字的话，插入空字符
                codeDigits.put(index, "")
              }
            }

            codeDigits.forEach { key, value ->
              codeViews[key].text = value
            }

            // The finish label is drawn semi-transparent while the field is empty and fully white
            // otherwise.
            if (inputContent == null || inputContent.isEmpty()) {
              findViewById<AppCompatTextView>(R.id.tv_verification_finish)
                  .setTextColor(Color.parseColor("#B3FFFFFF"))
            } else {
              findViewById<AppCompatTextView>(R.id.tv_verification_finish)
                  .setTextColor(Color.parseColor("#FFFFFF"))
            }
          }

        })
  }

  /**
   * 请求验证码
   */
  private fun requestVerificationCode(mobile: String) {
    RequestClient.postFormWithLifecycle(this,
            ApiUrls.verificationCodeUrl(),
            RequestClient.newParams().apply {
              put("mobile", mobile)
            },
            SendCodeCallback(this))
  }

  /**
   * Cancelling stops pending ticks from updating views after the activity is gone.
   */
  override fun onDestroy() {
    super.onDestroy()
    countDownTimer.cancel()
  }

  override fun onResume() {
    super.onResume()
  }

  // 发送获取验证码请求回调
  class SendCodeCallback constructor(
      private val activity: SignInVerificationActivity) : BaseJsonCallback<DefaultEntity>() {
    /**
     * After a code is sent, the label stays disabled until the timer's onFinish runs.
     */
    override fun onDataParsed(entity: DefaultEntity) {
      // 禁用按钮
      activity.findViewById<AppCompatTextView>(R.id.tv_verification_downtime).isEnabled =
          false
      // 启动计时器
      activity.countDownTimer.start()
    }
  }

  // 登录成功回调
  class SignInSuccessCallback constructor(
      private val activity: SignInVerificationActivity) : BaseJsonCallback<SignInEntity>() {
    /**
     * Role codes are joined with a trailing comma, so ["A","B"] is stored as "A,B,", and null
     * roles store "". A new user is sent to BaseUserInfoActivity, this screen stays open, and
     * sp_key_is_sign_in is not set. A returning user gets the full profile saved and the screen
     * closed. Both branches end by uploading device info.
     */
    override fun onDataParsed(entity: SignInEntity) {
      // 存储用户身份
      val sb = StringBuffer()
      entity.data.roleCodes?.forEach {
        sb.append(it)
        sb.append(",")
      }
      SPUtils.getInstance("sp_base_info").put("sp_key_user_identity", sb.toString())

      // 存储用户组织类型
      entity.data.orgType?.let {
        SPUtils.getInstance("sp_base_info").put("sp_key_user_org_type", it)
      }

      // 存储用户会员类型
      entity.data.memberType?.let {
        SPUtils.getInstance("sp_base_info").put("sp_key_user_member", it)
      }

      // 存储用户ID
      SPUtils.getInstance("sp_base_info").put("sp_key_id", entity.data.userId)
      // 存储用户token
      SPUtils.getInstance("sp_base_info").put("sp_key_token", entity.data.token)
      // 存储用户手机号
      SPUtils.getInstance("sp_base_info").put("sp_key_mobile", activity.mobile)

      // 判断是不是新用户
      if (entity.data.isNewUser) {
        // 新用户跳转到填写个人信息页面
        activity.startActivity(
            Intent(activity, BaseUserInfoActivity::class.java)
        )
      } else {
        // 老用户保存信息到本地，跳转首页

          // 存储生日
          SPUtils.getInstance("sp_base_info").put("sp_key_birthday", entity.data.birth)
          // 存储年龄
          if (entity.data.birth.isNullOrEmpty().not()) {
            // Age is derived only when a birth value exists, but birth itself is stored even when
            // null.
            SPUtils.getInstance("sp_base_info")
                .put("sp_key_age", DateUtils2.getAgeFromBirthYear(entity.data.birth!!))
          }
          // 设置已经登录
          SPUtils.getInstance("sp_base_info").put("sp_key_is_sign_in", true)
          // 存储头像
          SPUtils.getInstance("sp_base_info").put("sp_key_image", entity.data.headImgUrl)
          // 存储昵称
          SPUtils.getInstance("sp_base_info").put("sp_key_name", entity.data.nickName)
          // 存储性别
          SPUtils.getInstance("sp_base_info").put("sp_key_sex", entity.data.sex)
          // 存储身高
          SPUtils.getInstance("sp_base_info").put("sp_key_height", entity.data.height)
          // 存储体重
          SPUtils.getInstance("sp_base_info").put("sp_key_width", entity.data.weight)
          // 存储连接设备
          SPUtils.getInstance("sp_base_info").put("sp_key_connected_device", entity.data.mirrorInfo == 1)
          ActivityStack.retainOnly(activity)
          // 判断第一次进入设备页面
          if (SPUtils.getInstance("sp_first_open").getBoolean("sp_key_first_device", true)) {
            // 跳转到引导页面1
            GuideDevice1Activity.start(activity.hostActivity)
          } else {
            // 跳转到首页
            HomeActivity.start(activity)
          }

          // 设置已经第一次进入设备页面
          SPUtils.getInstance("sp_first_open").put("sp_key_first_device", false)
          // 结束登录
          activity.finish()
      }

      // 上报设备信息
      activity.uploadDeviceInfo()
    }
  }

  /**
   * 上报设备信息
   *
   */
  private fun uploadDeviceInfo() {
    // The os value joins "android" directly to the SDK version name with no separator.
    val params = HashMap<String, Any>().apply {
      put("terminal", DeviceUtils.getManufacturer())
      put("os", "android" + DeviceUtils.getSDKVersionName())
      put("model", DeviceUtils.getModel())
      put("version", AppUtils.getAppVersionName())
    }
    RequestClient.postFormAsync(ApiUrls.deviceInfoUrl(), params, DeviceInfoCallback())
  }

  // 上报设备信息回调
  class DeviceInfoCallback : JsonCallback {
    /**
     * Every handler is empty, so the upload's outcome, including failure, has no effect on the
     * user.
     */
    override fun onStart() {}

    override fun onSuccess(json: String) {}

    override fun onError(error: Throwable) {}

    override fun onFinish() {}
  }

}
