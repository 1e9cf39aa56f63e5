/*
 * Shows and edits the signed-in user's profile, and also offers logout and account cancellation.
 * The profile is loaded from the server into mutable fields such as sex, height, weight, birth and
 * headImageUrl. Picker, gallery and upload callbacks then overwrite those fields, and saveUserInfo
 * posts them back. After a successful save it caches the values in the "sp_base_info" preferences,
 * sends a height_age_gender string to DeviceManager, refreshes the TIM profile and finishes.
 * pictureAdapter is lateinit, so initAdapter must run before initListener or the user-info
 * callback touch it.
 */
package com.solmezo.motion.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.agreement.AgreementText
import app.base.BaseJsonCallback
import app.base.BaseStringCallback
import app.bluetooth.provision.WifiPayloadEncoder
import app.media.ImageLoader
import app.media.PictureHelper
import app.media.RequestClient
import app.util.ApiUrls
import app.util.DateUtils2
import app.util.DeviceUtils
import app.util.OssUploader
import app.util.setOnDebouncedClickListener
import app.util.showUtilsToast
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ToastUtils
import com.solmezo.motion.R
import com.solmezo.motion.adapter.PictureAdapter
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.dialog.TipDialog
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.PictureEntity
import com.solmezo.motion.entity.RefreshPrivateEntity
import com.solmezo.motion.entity.UserInfoEntity
import com.solmezo.motion.mvvm.ui.activity.PhoneEditActivity
import com.solmezo.motion.newv.tool.CheckAppVersionTool
import com.solmezo.motion.newv.tool.TIMStatusSetTool
import com.solmezo.motion.ui.PrivateSettingActivity
import com.solmezo.motion.ui.home.UserIdentityEnum
import com.solmezo.motion.util.device.DeviceManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.SPUtils
import com.evvero.picker.BirthdayPicker
import com.evvero.picker.NumberPicker
import com.evvero.picker.OptionPicker
import kotlinx.android.synthetic.main.activity_setting.*
import java.util.ArrayList
import java.util.Calendar

/**
 * 个人信息设置<br></br>
 */
class SettingActivity : BaseActivity() {
    /**
     * Stays null until the user-info request succeeds, so the phone row click does nothing before
     * then.
     */
    var userInfo: UserInfoEntity? = null
    /**
     * Built on first use. The confirm button starts a TUIKit logout whose result is ignored, then
     * calls logout() at once without waiting for that callback.
     */
    private val exitDialog: TipDialog by lazy {
        val title = resources.getString(R.string.exit_app_login)
        val rightButtonText = resources.getString(R.string.setting_exit)
        val leftButtonText = resources.getString(R.string.blue_tooth_cancel)
        TipDialog.Builder(title)
            .setRightButton(rightButtonText) {
                TUIKit.logout(object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {}
                    override fun onError(module: String?, i: Int, errMsg: String?) {}
                })
                logout()
            }
            .setLeftButton(leftButtonText) { it.dismiss() }
            .build()
    }
    /**
     * The confirm button dismisses first and then posts the cancellation request. Logging out of
     * TUIKit and the app happens only inside onDataParsed, so on a failed request the user stays
     * signed in.
     */
    private val cancellationDialog: TipDialog by lazy {
        val title = resources.getString(R.string.setting_cancellation_tip)
        val rightButtonText = resources.getString(R.string.setting_cancellation_submit)
        val leftButtonText = resources.getString(R.string.blue_tooth_cancel)
        TipDialog.Builder(title)
            .setRightButton(rightButtonText) {
                it.dismiss()
                RequestClient.postWithLifecycle(
                    this@SettingActivity,
                    ApiUrls.cancelAccount(),
                    object : BaseJsonCallback<DefaultEntity>() {
                        override fun onDataParsed(data: DefaultEntity) {
                            TUIKit.logout(object : IUIKitCallBack {
                                override fun onSuccess(data: Any?) {}
                                override fun onError(module: String?, i: Int, errMsg: String?) {}
                            })
                            this@SettingActivity.logout()
                        }
                    })
            }
            .setLeftButton(leftButtonText) { it.dismiss() }
            .build()
    }
     fun showExitDialog(){
        exitDialog.show(supportFragmentManager)
    }

    companion object {
        fun start(activity: Activity) {

            val intent = Intent(activity, SettingActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Privacy value taken from the server's privateType and from bus events; it is only forwarded
     * to PrivateSettingActivity and never sent by saveUserInfo.
     */
    private var seeMe = 0

    /**
     * Receives privacy changes made in PrivateSettingActivity. It runs only while registered,
     * between initStatusBar and onDestroy, and is delivered on the main thread because it feeds
     * later clicks.
     */
    @BusUtils.Bus(tag = "event_refresh_private", threadMode = BusUtils.ThreadMode.MAIN)
    fun eventRefreshPrivate(refreshPrivateEntity: RefreshPrivateEntity) {
        inviteAllowed = refreshPrivateEntity.inviteType
        phoneSearchable = refreshPrivateEntity.searchPhone
        seeMe=refreshPrivateEntity.seeMe
    }
    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting
    }

    private lateinit var pictureAdapter: PictureAdapter

    /**
     * Uses a three-column grid over the same pictures list that the size and res checks in
     * initListener and saveUserInfo read.
     */
    override fun initAdapter(savedInstanceState: Bundle?) {
        pictureAdapter = PictureAdapter(pictures)
        rv_setting.layoutManager = GridLayoutManager(hostContext, 3)
        rv_setting.adapter = pictureAdapter
    }

    /**
     * An empty string means no birthday is known yet; saveUserInfo refuses to save in that case.
     */
    private var birth: String = ""
    /**
     * "1" displays as sexList[1] and any other value as sexList[0].
     */
    private var sex: String = "1"
    private val sexList: Array<String> by lazy { resources.getStringArray(R.array.setting_fragment_sex_list) }
    private var nickName: String = ""
    private var content: String = ""

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        tv_me_version.text =
            "Version ${packageManager?.getPackageInfo(packageName, 0)?.versionName}"
        RequestClient.getWithLifecycle(this, ApiUrls.userInfo(), object : BaseJsonCallback<UserInfoEntity>() {
            override fun onDataParsed(data: UserInfoEntity) {
                userInfo = data
                nickName = data.data.nickName
                phoneView.text = data.data.mobile
                sex = data.data.sex
                height = data.data.height
                weight = data.data.weight
                content = data.data.content
                // A null birth from the server becomes "", which later blocks saving until a date
                // is picked.
                birth = data.data.birth?:""

                tv_name.setText(nickName)
                tv_sex.text = if ("1" == sex) sexList[1] else sexList[0]
                // The server uses 0 for allowed, so 0 becomes true and any other number becomes
                // false.
                inviteAllowed = data.data.inviteType == 0
                phoneSearchable = data.data.phoneVisible == 0
                seeMe=data.data.privateType
                tv_desc.setText(content)

                tv_height.text = "${height}cm"
                tv_weight.text = "${weight}kg"
                tv_birthday.text = birth

                // Each URL is inserted at index 0, so the server order is reversed; for example
                // [a, b] ends up as [b, a].
                data.data.images?.forEach {
                    PictureEntity().apply { url = it }
                        .run { pictureAdapter.addData(0, this) }
                }
                // With no server images, a drawable placeholder fills the slot that onItemClick
                // uses to pick a new picture.
                if (pictures.size == 0) {
                    pictureAdapter.addData(PictureEntity(R.drawable.picture_yin))
                }
            }
        })
    }

    /**
     * The list holds at most maxPictures real entries, plus the placeholder while one is shown.
     */
    private val maxPictures = 1
    private val pictures: MutableList<PictureEntity> = ArrayList()
    override fun initListener(savedInstanceState: Bundle?) {
        birthdayPicker.apply {
            // Gives the picker a starting date before any profile date is known; the ll_birthday
            // click overrides it each time.
            setDefaultValue(1991, 1, 1)
            setOnDatePickedListener { year, month, day ->
                onBirthdaySet(
                    year,
                    month,
                    day
                )
            }
        }
        heightPicker.apply {
            setOnNumberPickedListener { position, num ->
                onHeightSet(
                    position,
                    num
                )
            }
        }
        weightPicker.apply {
            setOnNumberPickedListener { position, num ->
                onWeightSet(
                    position,
                    num
                )
            }
        }
        sexPicker.apply {
            setOnOptionPickedListener { position, item ->
                onSexSet(
                    position,
                    item
                )
            }
        }

        // Reopens the picker on the saved birthday when one exists, otherwise on 1991-01-01.
        ll_birthday.setOnDebouncedClickListener {
            var year = 1991
            var month = 1
            var day = 1
            if (birth.isNotEmpty()) {
                DateUtils2.parseCalendar(birth, "yyyy-MM-dd").apply {
                    year = get(Calendar.YEAR)
                    // Calendar.MONTH is zero-based while the picker is one-based, hence the +1.
                    month = get(Calendar.MONTH) + 1
                    day = get(Calendar.DAY_OF_MONTH)
                }
            }
            birthdayPicker.setDefaultValue(year, month, day)
            birthdayPicker.show()
        }

        // Picks one image, uploads it, and keeps the returned URL in headImageUrl. The avatar
        // reaches the server only when the user saves.
        ll_head.setOnDebouncedClickListener {
            PictureHelper.openGallery(
                hostActivity,
                1,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        if (!result.isNullOrEmpty() && result.size > 0) {
                            OssUploader.uploadImageFromFragment(
                                this@SettingActivity,
                                this@SettingActivity,
                                PictureHelper.getAvailablePath(result[0]),
                                object : BaseStringCallback() {
                                    override fun onResult(url: String, json: String?) {
                                        headImageUrl = url
                                        ImageLoader.loadCorners(
                                            hostContext,
                                            url,
                                            iv_head
                                        )
                                    }
                                }
                            )
                        }
                    }

                    override fun onCancel() {

                    }
                }
            )
        }
        ll_teacher3.setOnDebouncedClickListener {
            CheckAppVersionTool.checkVersionCode(this, hostContext, true)
        }
        tv_base_title_other.setOnDebouncedClickListener {
            saveUserInfo()
        }
        btn_exit.setOnDebouncedClickListener {
            showExitDialog()
        }
        btn_cancellation.setOnDebouncedClickListener {
            cancellationDialog.show(supportFragmentManager)
        }
        // Removing a picture appends a placeholder, so the grid always keeps a slot for picking.
        pictureAdapter.setListener(object : PictureAdapter.OnPictureActionListener {
            override fun onActionClick(position: Int) {
                pictureAdapter.removeAt(position)
                pictureAdapter.addData(PictureEntity(R.drawable.picture_yin))
            }

            override fun onItemClick(position: Int) {
                // Only entries whose res is not -1 react, such as the drawable placeholder.
                if (pictures[position].res != -1) {
                    // With maxPictures = 1 this allows the gallery only while the list has fewer
                    // than 2 entries.
                    if (pictures.size < maxPictures + 1) {
                        PictureHelper.openGallery(hostActivity, maxPictures, object :
                            OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                if (result != null) {
                                    OssUploader.uploadImageFromActivity(
                                        this@SettingActivity,
                                        hostActivity,
                                        PictureHelper.getAvailablePath(result[0]),
                                        object : BaseStringCallback() {
                                            override fun onResult(url: String, json: String?) {
                                                PictureEntity().apply {
                                                    this.url = url
                                                }.run {
                                                    // Replaces whatever is at index 0, normally the
                                                    // placeholder when it is the only entry, with the
                                                    // uploaded picture.
                                                    pictureAdapter.removeAt(0)
                                                    pictureAdapter.addData(0, this)
                                                }
                                            }
                                        }
                                    )
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                    } else {
                        ToastUtils.showShort(resources.getString(R.string.global_str_img_max_count))
                    }
                }
            }
        })
        tv_sex.setOnDebouncedClickListener {
            // Maps the stored sex code back to its label so the picker opens on the current
            // choice.
            sexPicker.setDefaultValue(if ("1" == sex) sexList[1] else sexList[0])
            sexPicker.show()
        }
        tv_height.setOnDebouncedClickListener {
            // Height is limited to 100–250 cm in steps of 1, and opens on the current value, which
            // is "160" until the profile loads.
            heightPicker.setRange(100, 250, 1)
            heightPicker.setDefaultValue(height.toInt())
            heightPicker.show()
        }
        tv_weight.setOnDebouncedClickListener {
            // Weight is limited to 20–300 kg in steps of 1, and opens on the current value, which
            // is "60" until the profile loads.
            weightPicker.setRange(20, 300, 1)
            weightPicker.setDefaultValue(weight.toInt())
            weightPicker.show()
        }
        ll_private1.setOnDebouncedClickListener {
            PrivateSettingActivity.start(
                hostActivity,
                inviteAllowed,
                phoneSearchable,
                seeMe
            )
        }
        phoneLayout.setOnDebouncedClickListener {
            userInfo?.let { info -> PhoneEditActivity.start(info.data.mobile) }
        }
    }

    /**
     * Pickers are created lazily on first access, which happens when initListener attaches their
     * listeners.
     */
    private val weightPicker: NumberPicker by lazy { NumberPicker(this) }
    private val heightPicker: NumberPicker by lazy { NumberPicker(this) }
    private val sexPicker: OptionPicker by lazy {
        OptionPicker(this).apply { setData(sexList.toList()) }
    }
    private val birthdayPicker: BirthdayPicker  by lazy { BirthdayPicker(this) }

    /**
     * Adds the save button to the title bar, applies the agreement text, shows the cached avatar
     * and identity rows, and registers for bus events.
     */
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        tv_base_title_other.visibility = View.VISIBLE
        tv_base_title_other.text = resources.getString(R.string.go_save)
        tv_base_title_title.text = resources.getString(R.string.self_setting)
        AgreementText.instance.apply(
            hostContext,
            tv_setting_protocol
        )
        loadUserIdentity()
        BusUtils.register(this)
        ll_debug_check.visibility = View.GONE
        val bottomSetting = findViewById<LinearLayoutCompat>(R.id.ll_bottom_setting)
        val scrollView = findViewById<View>(R.id.scrollView)
        // Runs after layout so that bottom and height hold measured values. The bottom block is
        // pushed down to fill any gap left in the scroll view, with a 30 dp minimum. Example:
        // height 1800 px and bottom 1500 px give a 300 px gap; if that exceeds 30 dp, topMargin
        // becomes 300 px.
        scrollView.post {
            // 获取 ll_bottom_setting 的底部位置
            val bottomSettingHeight = bottomSetting.bottom
            val scrollViewHeight = scrollView.height
            val layoutParams = bottomSetting.layoutParams as LinearLayoutCompat.LayoutParams
            if ((scrollViewHeight - bottomSettingHeight) > DeviceUtils.instance.dp2px(30f)) {
                layoutParams.topMargin = scrollViewHeight - bottomSettingHeight
            } else {
                layoutParams.topMargin = DeviceUtils.instance.dp2px(30f)
            }
            bottomSetting.layoutParams = layoutParams
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches a destroyed activity.
        BusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Default values used by the pickers and the save request until the profile loads or the user
     * picks.
     */
    private var height: String = "160"
    private var weight: String = "60"
    private var headImageUrl = ""
    /**
     * Validates in order: an empty trimmed nickname, then a nickname longer than 20 characters,
     * then an empty birthday. The first failure shows a toast and nothing is sent.
     */
    private fun saveUserInfo() {
        nickName = tv_name.text.toString().trim()
        content = tv_desc.text.toString()
        when {
            StringUtils.isEmpty(nickName) -> ToastUtils.showShort(resources.getString(R.string.setting_tv_name_hint))
            nickName.length > 20 -> showUtilsToast(resources.getString(R.string.setting_nick_tip))
            StringUtils.isEmpty(birth) -> ToastUtils.showShort(resources.getString(R.string.should_input_your_birthday))
            else -> {
                // Collects the URL of every picture that has one, so the placeholder, which has no
                // URL, is left out.
                var images = ArrayList<String>().also { result ->
                    pictures.forEach {
                        it.url?.let { url ->
                            result.add(
                                url
                            )
                        }
                    }
                }
                val params = RequestClient.newParams()
                params["images"] = images
                params["nickName"] = nickName
                params["sex"] = sex
                params["weight"] = weight
                params["height"] = height
                params["content"] = content
                params["birth"] = birth
                params["headImgUrl"] = headImageUrl
                // Of the privacy settings, only the invite flag is sent; it is turned back into
                // the server's 0 = allowed, 1 = not allowed.
                params["inviteType"] = if (inviteAllowed) 0 else 1
                RequestClient.postFormWithLifecycle(
                    this,
                    ApiUrls.userInfo(),
                    params,
                    object : BaseJsonCallback<DefaultEntity>() {
                        override fun onDataParsed(data: DefaultEntity) {
                            // Caches the saved profile; note that the weight is stored under the
                            // key "sp_key_width".
                            SPUtils.getInstance("sp_base_info").put("sp_key_name", nickName)
                            SPUtils.getInstance("sp_base_info").put("sp_key_sex", sex)
                            SPUtils.getInstance("sp_base_info").put("sp_key_height", height)
                            SPUtils.getInstance("sp_base_info").put("sp_key_width", weight)
                            SPUtils.getInstance("sp_base_info").put("sp_key_birthday", birth)
                            SPUtils.getInstance("sp_base_info").put("sp_key_age",DateUtils2.getAgeFromBirthYear(birth))
                            SPUtils.getInstance("sp_base_info").put("sp_key_image", headImageUrl)
                            val storedHeight = SPUtils.getInstance("sp_base_info").getString("sp_key_height")
                            val storedAge = SPUtils.getInstance("sp_base_info").getString("sp_key_age")
                            val storedSex = SPUtils.getInstance("sp_base_info").getString("sp_key_sex")
                            // Sex "1" stays "1"; every other value is sent as "2".
                            val gender=if (storedSex=="1") "1" else "2"
                            // Builds height_age_gender from the cached values, using 160 and 18
                            // when they are empty. Example: height "175", age "30" and sex "0"
                            // give "175_30_2".
                            val heightAgeGender = "${if (storedHeight.isEmpty()) "160" else storedHeight}_${if (storedAge.isEmpty()) "18" else storedAge}_${gender}"
                            DeviceManager.instance
                                .setDeviceName(
                                    WifiPayloadEncoder.buildTypedSegment(
                                        "F3020306", heightAgeGender
                                    )
                                )
                            ToastUtils.showShort(resources.getString(R.string.save_success))
                            // Finishes only after the TIM profile update calls back, so the toast
                            // appears before the screen closes.
                            TIMStatusSetTool
                                .updateSelfUserInfo { this@SettingActivity.finish() }
                        }
                    })
            }
        }
    }

    /**
     * Stores the picked number as a whole-number string and shows it with the cm suffix.
     */
    private fun onHeightSet(position: Int, num: Number?) {
        height = "${num?.toInt()}"
        tv_height.text = "${height}cm"
    }

    /**
     * Stores the picked number as a whole-number string and shows it with the kg suffix.
     */
    private fun onWeightSet(value: Int, num: Number?) {
        weight = "${num?.toInt()}"
        tv_weight.text = "${weight}kg"
    }

    /**
     * true means allowed here, the reverse of the server's numeric encoding noted in the comments.
     */
    private var inviteAllowed = true//是否允许邀请 0允许1不允许
    private var phoneSearchable = true//是否允许通过手机号搜到我 0允许1不允许
    private val phoneLayout: LinearLayoutCompat by lazy { findViewById(R.id.ll_phone) }
    private val phoneView: TextView by lazy { findViewById(R.id.tv_phone) }

    /**
     * Reads the cached avatar and a comma-separated list of identity codes. If any code is
     * private, group or live, it shows ll_teacher and ll_teacher2. The visibility check means only
     * the first matching code changes anything.
     */
    private fun loadUserIdentity() {
        headImageUrl = SPUtils.getInstance("sp_base_info").getString("sp_key_image")
        ImageLoader.loadCorners(
            hostContext,
            headImageUrl,
            iv_head
        )
        val identity = SPUtils.getInstance("sp_base_info").getString("sp_key_user_identity")
        identity?.split(",")?.forEach {
            if (it == UserIdentityEnum.USER_IDENTITY_PRIVATE.code
                || it == UserIdentityEnum.USER_IDENTITY_GROUP.code
                || it == UserIdentityEnum.USER_IDENTITY_LIVE.code
            ) {
                ll_teacher.takeIf { it.visibility == View.GONE }?.run {
                    visibility = View.VISIBLE
                    ll_teacher2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Converts the picker's one-based month to Calendar's zero-based month and formats the date.
     * Example: 1991, 3, 5 becomes "1991-03-05".
     */
    private fun onBirthdaySet(year: Int, month: Int, day: Int) {
        birth = Calendar.getInstance().apply {
            set(year, month - 1, day)
        }.run {
            DateUtils2.formatCalendar(this, "yyyy-MM-dd")
        }
        tv_birthday.text = birth
    }

    /**
     * The stored code is the option index, so index 1 gives "1", which initData and the sex click
     * map back to sexList[1].
     */
    private fun onSexSet(which: Int, data: Any) {
        sex = "${which}"
        tv_sex.text = data.toString()
    }
}
