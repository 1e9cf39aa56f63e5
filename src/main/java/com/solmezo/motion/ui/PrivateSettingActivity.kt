/*
 * Edits three privacy settings: an invite switch, a phone-visibility switch and a five-way radio
 * choice. initStatusBar seeds the local fields and views from the intent extras that start writes.
 * Each user change updates its field, mirrors it on the view and calls saveSettings. saveSettings
 * posts all three values together. After the response parses, the new values are broadcast on the
 * bus under "event_refresh_private".
 */
package com.solmezo.motion.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.BaseJsonCallback
import app.media.RequestClient
import app.util.ApiUrls
import app.util.setOnDebouncedClickListener
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.R
import com.solmezo.motion.base.BaseActivity
import com.solmezo.motion.entity.DefaultEntity
import com.solmezo.motion.entity.RefreshPrivateEntity
import com.github.iielse.switchbutton.SwitchView

class PrivateSettingActivity : BaseActivity() {
    private lateinit var sv_invite_info: SwitchView
    private lateinit var sv_search_phone: SwitchView
    private lateinit var tv_base_title_title: AppCompatTextView
    private lateinit var rb_1: AppCompatRadioButton
    private lateinit var rb_2: AppCompatRadioButton
    private lateinit var rb_3: AppCompatRadioButton
    private lateinit var rb_4: AppCompatRadioButton
    private lateinit var rb_5: AppCompatRadioButton
    private lateinit var rb_0: RadioGroup
    private lateinit var private_set_ll_1: LinearLayoutCompat

    /**
     * Sends every setting on each change, not just the one that changed. An enabled switch is sent
     * as 0 and a disabled one as 1, while privateType goes out unchanged, from 0 to 4.
     */
    private fun saveSettings() {
        val map = RequestClient.newParams()
        map["invite_type"] = if (inviteEnabled) 0 else 1
        map["phoneVisible"] = if (searchPhoneEnabled) 0 else 1
        map["privateType"] = privateType

        RequestClient.postFormWithLifecycle(this, ApiUrls.privateSetting(), map, object : BaseJsonCallback<DefaultEntity>() {
            override fun onDataParsed(entity: DefaultEntity) {
                // Listeners hear the new values only after a response has been parsed into
                // DefaultEntity.
                BusUtils.post("event_refresh_private", RefreshPrivateEntity(
                    inviteEnabled,
                    searchPhoneEnabled,
                    privateType
                ))
            }
        })
    }

    override fun initListener(savedInstanceState: Bundle?) {
        private_set_ll_1.setOnDebouncedClickListener {
            BlackListActivity.Companion.start(hostActivity)
        }

        // The field flips first, and the switch is then set from it, so the view and the field
        // cannot drift apart.
        sv_invite_info.setOnDebouncedClickListener {
            inviteEnabled = !inviteEnabled
            sv_invite_info.isOpened = inviteEnabled
            saveSettings()
        }

        sv_search_phone.setOnDebouncedClickListener {
            searchPhoneEnabled = !searchPhoneEnabled
            sv_search_phone.isOpened = searchPhoneEnabled
            saveSettings()
        }

        // Maps rb_1 through rb_5 to 0 through 4. An unlisted id leaves privateType unchanged, but
        // saveSettings still runs.
        rb_0.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_1 -> privateType = 0
                R.id.rb_2 -> privateType = 1
                R.id.rb_3 -> privateType = 2
                R.id.rb_4 -> privateType = 3
                R.id.rb_5 -> privateType = 4
            }
            saveSettings()
        }
    }
    /**
     * Default values, used until initStatusBar reads the intent extras.
     */
    private var privateType = 0
    private var inviteEnabled = true
    private var searchPhoneEnabled = true
    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)
        tv_base_title_title.text = resources.getString(R.string.privacy8)
        inviteEnabled = intent.getBooleanExtra("inviteType", true) // 默认值为可邀请
        searchPhoneEnabled = intent.getBooleanExtra("searchPhone", true) // 默认值为可查询

        // Falls back to the current value, 0, when no "seeMe" extra was passed.
        privateType = intent.getIntExtra("seeMe", privateType)

        // 设置初始开关状态
        sv_invite_info.isOpened = inviteEnabled
        sv_search_phone.isOpened = searchPhoneEnabled

        // 根据数据设置初始单选按钮状态
        when (privateType) {
            0 -> rb_1.isChecked = true
            1 -> rb_2.isChecked = true
            2 -> rb_3.isChecked = true
            3 -> rb_4.isChecked = true
            4 -> rb_5.isChecked = true
        }
    }

    override fun initSet(savedInstanceState: Bundle?) {
        sv_invite_info = findViewById(R.id.sv_invite_info)
        sv_search_phone = findViewById(R.id.sv_search_phone)
        tv_base_title_title = findViewById(R.id.tv_base_title_title)
        private_set_ll_1 = findViewById(R.id.private_set_ll_1)
        rb_1 = findViewById(R.id.rb_1)
        rb_2 = findViewById(R.id.rb_2)
        rb_3 = findViewById(R.id.rb_3)
        rb_4 = findViewById(R.id.rb_4)
        rb_5 = findViewById(R.id.rb_5)
        rb_0 = findViewById(R.id.rb_0)
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
    }
    override fun initData2(savedInstanceState: Bundle?) {
    }

    override fun initLayout(savedInstanceState: Bundle?): Int {
        return R.layout.activity_private_setting
    }

    companion object {
        /**
         * The extra keys here must match the keys read in initStatusBar.
         */
        fun start(activity: Activity, inviteType: Boolean, searchPhone: Boolean, seeMe: Int) {
            activity.startActivity(Intent(activity, PrivateSettingActivity::class.java).apply {
                putExtra("inviteType", inviteType)
                putExtra("searchPhone", searchPhone)
                putExtra("seeMe", seeMe)
            })
        }
    }
}
