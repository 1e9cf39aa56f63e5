/*
 * Handles JPush callbacks. A custom message carries a JSON extra whose data field holds a type and
 * a status, and only status "0" is acted on. Depending on the type, it posts a BusUtils event,
 * with a room id for the course-room types, opens a screen, or shows a dialog over the top
 * activity. Tapping a notification brings MainActivity forward.
 */
package com.solmezo.motion

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.mvvm.ui.activity.CourseDataShareActivity
import com.solmezo.motion.mvvm.ui.activity.TogetherDataShareActivity
import com.solmezo.motion.mvvm.ui.dialog.BloodRecommendDialog
import com.solmezo.motion.ui.MainActivity
import com.solmezo.motion.ui.home.HomeActivity

import app.util.logInfo
import com.blankj.utilcode.util.StringUtils

import org.json.JSONException
import org.json.JSONObject

class MyJPushMessageReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        "收到了推送".logInfo("极光推送")
        // A null message is ignored; otherwise the raw extra is logged under the push tag.
        customMessage?.let { message ->
            val content = "推送内容${message.extra.logInfo("极光推送")}"
            // The extra is JSON whose "data" field is itself a JSON object stored as a string,
            // so it is parsed twice; any other extra is ignored.
            val extra = try {
                val extras = JSONObject(message.extra)
                val extraData = extras.optString("data", "")
                JSONObject(extraData)
            } catch (e: JSONException) {
                // Unparseable JSON ends the callback with no action. A missing data field also
                // lands here, because optString yields an empty string, which fails to parse.
                return
            }
            val type = extra.optString("type")
            //status == 0才处理,其他情况不做处理
            if ("0" == extra.optString("status") && type != null) {
                // Types 10 and 19 only post bus events, while type 13 and any unlisted type do
                // nothing.
                when (type) {
                    "10" -> {
                        BusUtils.post("bus_tag_exit_private_course")
                    }

                    "13" -> {

                    }

                    //一起运动控制
                    "19" -> {
                        BusUtils.post("bus_tag_together_control")
                    }
                    "21" -> {
                        HomeActivity.startWithTab(context!!, HomeActivity.TAB_MESSAGE, -1)
                    }
                    // 个人课程
                    "23" -> {
                        ActivityUtils.startActivity(CourseDataShareActivity::class.java)
                    }
                    // 共享课程
                    "24" -> {
                        ActivityUtils.startActivity(TogetherDataShareActivity::class.java)
                    }
                    // 血压分析
                    "25" -> {
                        val recommendType = extra.optInt("recommendType")
                        // The dialog shows only when some activity is on top, and that activity is
                        // cast to AppCompatActivity to reach its fragment manager. A missing
                        // recommendType reads as 0.
                        if (ActivityUtils.getTopActivity() != null) {
                            BloodRecommendDialog(recommendType).show((ActivityUtils.getTopActivity() as AppCompatActivity).supportFragmentManager, "")
                        }

                    }

                    "9" -> {
                        // Types 9, 8 and 7 differ only in their bus tag. Each reads roomId from a
                        // further data object nested in the parsed payload, giving null when that
                        // object is absent.
                        val roomId = extra.optJSONObject("data")?.optString("roomId", "")
                        // When StringUtils.isEmpty is true for the room id, the placeholder "******" is posted
                        // instead of the id.
                        BusUtils.post("bus_tag_student_status_course_add", if (!StringUtils.isEmpty(roomId)) roomId!! else "******")
                    }

                    "8" -> {
                        val roomId = extra.optJSONObject("data")?.optString("roomId", "")
                        BusUtils.post("bus_tag_student_status_course_exit", if (!StringUtils.isEmpty(roomId)) roomId!! else "******")
                    }

                    "7" -> {
                        val roomId = extra.optJSONObject("data")?.optString("roomId", "")
                        BusUtils.post("bus_tag_start_private_course", if (!StringUtils.isEmpty(roomId)) roomId!! else "******")
                    }

                }
            }
        }
    }

    override fun onNotifyMessageOpened(
            context: Context?,
            message: NotificationMessage?
    ) {

        // NEW_TASK is needed because the receiver's context is not an activity, and SINGLE_TOP
        // reuses MainActivity if it is already on top. The notification's contents are not read,
        // and a null context starts nothing.
        val intent = Intent(context, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (context != null) {
            context.startActivity(intent)
        }
    }


}
