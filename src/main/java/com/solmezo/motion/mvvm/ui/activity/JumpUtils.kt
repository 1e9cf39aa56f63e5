package com.solmezo.motion.mvvm.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solmezo.motion.entity.MenuBean
import com.solmezo.motion.mvvm.ui.activity.artGalleries.ArtGalleriesEntranceActivity
import com.solmezo.motion.mvvm.ui.activity.daily.DailyReminderActivity
import com.solmezo.motion.mvvm.ui.activity.electronicWardrobe.ElectronicWardrobeActivity
import com.solmezo.motion.mvvm.ui.activity.videoCall.VideoCallActivity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.tool.BusinessDialogTool
import com.solmezo.motion.newv.ui.device.DeviceScreensaverSettingActivity
import com.solmezo.motion.ui.MultiFragmentActivity
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.home.CommonFragmentHolderActivity
import com.solmezo.motion.ui.member.StoreActivity
import com.solmezo.motion.ui.video_share.VideoShareActivity
import com.solmezo.motion.util.device.DeviceManager

/**
 * 菜单跳转：首页菜单、全部功能、菜单编辑里点一个 MenuBean，按它的 code 打开对应页面。
 * A code with no screen of its own is a course category: a web address in value opens that page,
 * anything else the course list filtered by value (AllCourseActivity).
 */
object JumpUtils {

    fun jumpToMenu(menuBean: MenuBean, fragmentManager: FragmentManager, fragment: Fragment) {
        jump(menuBean, fragmentManager, fragment.requireActivity())
    }

    fun jump(menuBean: MenuBean, fragmentManager: FragmentManager, activity: Activity) {
        when (menuBean.code) {
            "travel", "wear_and_match", "gourmet_food", "beauty_makeup", "practice_together_(1vn)",
            "direct_seeding", "private_education", "whole_network_training", "select_course" ->
                CommonFragmentHolderActivity.launch(menuBean)

            "video_selection" -> MultiFragmentActivity.start(activity, menuBean.name, 10002)
            "ai_class" -> MultiFragmentActivity.start(activity, menuBean.name, 10003)
            "challenge_round" -> MultiFragmentActivity.start(activity, menuBean.name, 10004)

            "popular_science_games" -> openHtml(activity, menuBean.name, HtmlAddressEnum.HTML_ADDRESS_GAME_LIST)
            "music_zone" -> openHtml(activity, menuBean.name, HtmlAddressEnum.HTML_ADDRESS_MUSIC_ZONE)
            "holiday_activity" -> openHtml(activity, menuBean.name, HtmlAddressEnum.HTML_ADDRESS_HOLIDAY_ACTIVITY)

            "medical_care" -> activity.startActivity(
                Intent(activity, AllMedicalCareCourseActivity::class.java).putExtra(PARAM1, menuBean.value)
            )

            "art_galleries" -> activity.startActivity(Intent(activity, ArtGalleriesEntranceActivity::class.java))
            "electronic_wardrobe" -> activity.startActivity(Intent(activity, ElectronicWardrobeActivity::class.java))
            "video_call" -> VideoCallActivity.launch()
            "video_share" -> activity.startActivity(Intent(activity, VideoShareActivity::class.java))
            "skill_manual" -> activity.startActivity(Intent(activity, SkillManualActivity::class.java))
            "store" -> StoreActivity.start(activity)

            // 只和魅镜通信的功能，先要连接设备
            "daily_reminder" -> startWithDevice(activity, fragmentManager, DailyReminderActivity::class.java)
            "screensaver" -> startWithDevice(activity, fragmentManager, DeviceScreensaverSettingActivity::class.java)

            else -> {
                val value = menuBean.value
                if (value != null && value.startsWith("http")) {
                    WebViewActivity.launch(activity, menuBean.name, value)
                } else {
                    AllCourseActivity.startWithMenu(menuBean)
                }
            }
        }
    }

    private fun openHtml(activity: Activity, title: String, htmlAddress: HtmlAddressEnum) {
        val url = with(InitBridgeWebView) {
            buildHtmlUrl(htmlAddress).appendUserId().appendToken()
        }
        WebViewActivity.launch(activity, title, url.toString())
    }

    private fun startWithDevice(activity: Activity, fragmentManager: FragmentManager, page: Class<out Activity>) {
        if (DeviceManager.getInstance().isConnected()) {
            activity.startActivity(Intent(activity, page))
        } else {
            BusinessDialogTool.notConnectDeviceDialog(activity).show(fragmentManager)
        }
    }
}
