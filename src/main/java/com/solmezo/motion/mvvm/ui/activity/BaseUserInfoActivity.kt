/*
 * Collects a new user's sex, height, weight, avatar and birthday, validates them, submits them
 * through the view model, and then stores the saved profile locally and opens the next screen. The
 * ruler, radio-group and date-picker listeners write into the activity's private fields. The
 * avatar flow uploads a picked image and replaces headImageUrl with the returned address. The
 * finish button reads those same fields into a map for viewModel.updateInfo, and the userInfo
 * observer registered in initViews reacts to the result by persisting them to SharedPreferences
 * and navigating away. Because the fields are shared, the values saved on success are whatever the
 * controls hold when the result arrives.
 */
package com.solmezo.motion.mvvm.ui.activity

import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.MyApplication
import com.solmezo.motion.R
import com.solmezo.motion.databinding.ActivityUserBaseInfoBinding
import com.solmezo.motion.entity.userdata.BaseUserInfoBean
import com.solmezo.motion.mvvm.base.BaseMVVMActivity
import com.solmezo.motion.mvvm.customView.StatusBar
import com.solmezo.motion.mvvm.customView.TitleBar
import com.solmezo.motion.mvvm.model.data.ResourceCallBack
import com.solmezo.motion.mvvm.viewmodel.BaseUserInfoViewModel
import com.solmezo.motion.ui.home.HomeActivity
import com.solmezo.motion.ui.login.GuideDevice1Activity

import de.hdodenhof.circleimageview.CircleImageView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.evvero.picker.BirthdayPicker
import app.base.BaseStringCallback
import app.media.ActivityStack
import app.media.ImageLoader
import app.media.PictureHelper
import app.util.DateUtils2
import app.util.OssUploader
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.Calendar
import java.util.HashMap

class BaseUserInfoActivity :
    BaseMVVMActivity<BaseUserInfoViewModel, ActivityUserBaseInfoBinding>() {
    companion object

    /** 0 代表女，1 代表男 */
    private var sex = 0
    /**
     * Starting weight in kg; weightMin and weightMax bound the weight ruler's range in initView,
     * and height works the same way with its own limits.
     */
    private var weight: Int = 60
    private val weightMin = 30f
    private val weightMax = 300f
    private var height: Int = 160
    private val heightMin = 50f
    private val heightMax = 300f
    /**
     * Sent as the avatar address on submit and shown as the first avatar in initViews; a finished
     * upload overwrites it.
     */
    private var headImageUrl: String = "https://cdn.example/app/drawing.png"
    /**
     * Stays empty until a date is picked; while empty it blocks submission and makes the picker
     * open at 1990-01-01.
     */
    private var birthday: String = ""
    /**
     * Both rulers get the same tick counts and spacing, so they look alike.
     */
    private val tickSpacing = 18
    private val majorTickCount = 27
    private val minorTickCount = 10

    /**
     * Created lazily on first use; initListener attaches its date listener before any click can
     * show it.
     */
    private val birthdayPicker by lazy {
        BirthdayPicker(this@BaseUserInfoActivity)
    }

    override fun createViewModel(): BaseUserInfoViewModel {
        return ViewModelProvider(this)[BaseUserInfoViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_base_info
    }

    override fun initData() {
    }

    override fun initView() {
        // The status view is hidden and the title bar is padded down by the status bar height
        // instead, so the title still clears the system bar.
        findViewById<StatusBar>(R.id.status_view).visibility = View.GONE
        findViewById<TitleBar>(R.id.title_bar).apply {
            setBackgroundColor(
                ContextCompat.getColor(
                    this@BaseUserInfoActivity,
                    com.solmezo.motion.R.color.colorWhite
                )
            )
            setPadding(0, MyApplication.statusHeight, 0, 0)
            setTitle(resources.getString(R.string.input_personal_info))
            setLineVisibility(false)
        }

        binding.apply {
            rulerWeight.initViewParam(
                minorTickCount,
                majorTickCount,
                tickSpacing,
                tickSpacing,
            )
            rulerHeight.initViewParam(
                minorTickCount,
                majorTickCount,
                tickSpacing,
                tickSpacing
            )
            // The current value is passed first, so the rulers start at 60 inside 30..300 and 160
            // inside 50..300, and the labels are set to match before any scroll.
            rulerWeight.setRange(weight.toFloat(), weightMin, weightMax, 10)
            rulerHeight.setRange(height.toFloat(), heightMin, heightMax, 10)
            tvUserWeightValue.text = "${weight}kg"
            tvUserHeightValue.text = "${height}cm"
        }

        initListener()
    }

    override fun isKeyboardHideEnabled(): Boolean {
        return true
    }

    /**
     * Every listener here writes into the activity fields that the finish button and the success
     * observer read later, and initView calls this after the rulers are configured.
     */
    fun initListener() {
        // Ruler callbacks truncate the float with toInt, so a reading of 172.6 stores and shows
        // 172.
        binding.apply {

            // 身高刻度尺
            rulerHeight.onValueChangeListener = {
                height = it.toInt()
                findViewById<AppCompatTextView>(R.id.tv_user_height_value).text =
                    "${height}cm"
            }
            // 体重刻度尺
            rulerWeight.onValueChangeListener = {
                weight = it.toInt()
                findViewById<AppCompatTextView>(R.id.tv_user_weight_value).text =
                    "${weight}kg"
            }
            // Any checked id other than the two sex buttons leaves sex unchanged.
            rgSex.setOnCheckedChangeListener { _, checkId ->
                when (checkId) {
                    R.id.rb_sex_female -> sex = 0
                    R.id.rb_sex_male -> sex = 1
                }
                Log.d("BaseUserInfoActivity", "OnCheckedChangeListener: mSex==>$sex")
            }
            // 日期选择监听
            birthdayPicker.setOnDatePickedListener { year, month, day ->
                val c = Calendar.getInstance()
                // The picker gives a 1-based month and Calendar uses 0-based months, so picking
                // March (3) sets Calendar.MONTH to 2 before formatting as yyyy-MM-dd.
                c.set(year, month - 1, day)
                birthday = DateUtils2.formatCalendar(c, "yyyy-MM-dd")

                findViewById<AppCompatTextView>(R.id.tv_birthday).text =
                    birthday
            }

            // 上传头像
            ivUserBaseInfoHead.setOnDebouncedClickListener {
                PictureHelper.openGallery(
                    this@BaseUserInfoActivity,
                    1,
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(list: ArrayList<LocalMedia>?) {
                            if (!list.isNullOrEmpty() && list.size > 0) {
                                // Only the first picked item is uploaded, and nothing changes if
                                // the user picks nothing.
                                OssUploader.uploadImageFromFragment(
                                    this@BaseUserInfoActivity,
                                    this@BaseUserInfoActivity,
                                    PictureHelper.getAvailablePath(list[0]),
                                    object : BaseStringCallback() {
                                        override fun onResult(
                                            originalResult: String,
                                            resultWithoutOss: String?
                                        ) {
                                            // Only originalResult is kept; resultWithoutOss is
                                            // ignored.
                                            headImageUrl = originalResult
                                            ImageLoader.loadCircle(
                                                this@BaseUserInfoActivity,
                                                headImageUrl,
                                                findViewById<CircleImageView>(R.id.iv_user_base_info_head)
                                            )
                                        }
                                    }
                                )
                            }
                        }

                        override fun onCancel() {
                        }

                    })
            }

            // 生日选择
            tvBirthday.setOnDebouncedClickListener {
                // 默认日期
                var year = 1990
                var month = 1
                var day = 1
                // This reverses the conversion at the date listener: a stored 1995-03-08 parses to
                // Calendar.MONTH 2, which becomes month 3 for the picker.
                if (birthday.isNotEmpty()) {
                    val date = DateUtils2.parseCalendar(birthday, "yyyy-MM-dd")
                    year = date.get(Calendar.YEAR)
                    month = 1 + date.get(Calendar.MONTH);
                    day = date.get(Calendar.DAY_OF_MONTH);
                }
                birthdayPicker.setDefaultValue(year, month, day)
                birthdayPicker.show()
            }

            // 完成
            btnUserBaseInfoNext.setOnDebouncedClickListener {
                val nickName = etNickName.text.toString().trim()
                // The checks run in order and the first failure shows its toast and stops; a
                // nickname is trimmed first, so one with 21 characters after trimming is rejected
                // but padding spaces don't count.
                if (StringUtils.isEmpty(headImageUrl)) {
                    ToastUtils.showShort(resources.getString(R.string.txt_user_info_end_head_tip))
                } else if (StringUtils.isEmpty(nickName)) {
                    ToastUtils.showShort(resources.getString(R.string.txt_user_info_end_nick_name_tip))
                } else if (nickName.length > 20) { // 昵称
                    showUtilsToast(resources.getString(R.string.setting_nick_tip))
                } else if (birthday.isEmpty()) {
                    showUtilsToast(resources.getString(R.string.login_select_birthday))
                } else {
                    // The map carries the numeric sex code, the avatar address under the key
                    // imageBase64, and the integer height and weight exactly as the fields hold
                    // them.
                    val map = HashMap<String, Any>()
                    map["sex"] = sex
                    map["imageBase64"] = headImageUrl
                    map["nickName"] = nickName
                    map["height"] = height
                    map["weight"] = weight
                    map["birth"] = birthday

                    viewModel.updateInfo(map)
                }
            }
        }
    }

    override fun initViews() {
        ImageLoader.loadCircle(this, headImageUrl, binding.ivUserBaseInfoHead)
        // Runs only on a successful update result; other outcomes are left to ResourceCallBack.
        viewModel.userInfo.observe(this, object : ResourceCallBack<BaseUserInfoBean>() {
            override fun onSuccess(bean: BaseUserInfoBean) {
                // 保存至 sp
                SPUtils.getInstance("sp_base_info").put("sp_key_is_sign_in", true)
                // Image and name come from the returned bean, but sex, height, weight and birthday
                // are saved from this activity's fields, all stored as strings under the keys as
                // written.
                SPUtils.getInstance("sp_base_info").put("sp_key_image", bean.headImgUrl)
                SPUtils.getInstance("sp_base_info").put("sp_key_name", bean.nickName)
                SPUtils.getInstance("sp_base_info").put("sp_key_sex", sex.toString())
                SPUtils.getInstance("sp_base_info").put("sp_key_height", height.toString())
                SPUtils.getInstance("sp_base_info").put("sp_key_width", weight.toString())
                SPUtils.getInstance("sp_base_info").put("sp_key_birthday", birthday)

                // The age is derived from the submitted birthday string and stored with the other
                // profile values.
                val age = DateUtils2.getAgeFromBirthYear(birthday)
                SPUtils.getInstance("sp_base_info").put("sp_key_age", age)

                // 移除之前的页面
                ActivityStack.retainOnly(this@BaseUserInfoActivity)

                // 是否需要展示选择设备引导页
                if (
                    SPUtils.getInstance("sp_first_open").getBoolean("sp_key_first_device", true)
                ) {
                    GuideDevice1Activity.start(this@BaseUserInfoActivity)
                } else {
                    // 跳转至首页
                    HomeActivity.start(this@BaseUserInfoActivity)
                }
                // The flag is read before it is written, so the device guide opens only the first
                // time this succeeds, and later completions go straight to the home screen.
                SPUtils.getInstance("sp_first_open").put("sp_key_first_device", false)

                // Finishing removes this form from the back stack, so going back from the next
                // screen does not return to it.
                finish()
            }
        })
    }

}
