/*
 * Keeps the editable daily reminder state for a screen and pushes a reminder to the connected
 * device. uploadData works on a DailyReminderBean passed in by the caller, not on editBean. It
 * sends ten encoded commands in a fixed order on the IO dispatcher, then posts the
 * "event_refresh_reminder" bus event. ReminderClickHandler changes only editBean.currentDailyBean:
 * the loop type, the reminder type and the comma-separated weekday list in remindData.
 */
package com.solmezo.motion.mvvm.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.BusUtils
import com.solmezo.motion.entity.DailyReminderBean
import com.solmezo.motion.entity.EditBean
import com.solmezo.motion.mvvm.base.BaseViewModel
import app.ui.artgalleries.util.CodecUtils
import com.solmezo.motion.util.device.DeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DailyReminderEditViewModel(application: Application) : BaseViewModel(application) {


    val editBean = EditBean()
    val reminderEnabled = ObservableBoolean(true)

    /**
     * Runs in viewModelScope, so clearing the ViewModel cancels it, and a cancel during any delay
     * skips the remaining sends and the refresh event. Each payload is a four-character prefix,
     * 1001 through 1010 in order, followed by the field's text and passed through
     * CodecUtils.base64Encode.
     */
    fun uploadData(reminderBean: DailyReminderBean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each reminder field goes to the device as its own command, with a short pause between writes
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1001" + reminderBean.id)
            )
            delay(50)
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1002" + reminderBean.loopType.get())
            )
            delay(50)
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1003" + reminderBean.remindType.get())
            )
            delay(50)
            // The day field depends on loopType: 1 sends remindData, and any other value sends
            // remindDataSingle. For example, loopType 1 with remindData "1,3" encodes "10041,3".
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1004" + if (reminderBean.loopType.get() == 1) reminderBean.remindData.get().toString() else reminderBean.remindDataSingle.get())
            )
            delay(50)
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1005" + reminderBean.remindTime.get())
            )
            delay(50)
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1006" + reminderBean.stopTime.get())
            )
            delay(50)
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1007" + reminderBean.remindTitle.get())
            )
            delay(50)
            // Content is sent only for remindType 5; for any other type the prefix goes alone.
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1008" + if (reminderBean.remindType.get() == 5) reminderBean.remindContent.get() else "")
            )
            delay(50)
            DeviceManager.getDevice().sendRaw(
                "02",
                "07",
                "04",
                CodecUtils.base64Encode("1009" + reminderBean.promptTone.get())
            )
            delay(50)
            // The 1010 field carries the voice URL for remindType 3, the video URL for 4, and just
            // the prefix for any other type.
            if (reminderBean.remindType.get() == 3) {
                DeviceManager.getDevice().sendRaw(
                    "02",
                    "07",
                    "04",
                    CodecUtils.base64Encode("1010" + reminderBean.remoteVoiceUrl.get())
                )
            } else if (reminderBean.remindType.get() == 4) {
                DeviceManager.getDevice().sendRaw(
                    "02",
                    "07",
                    "04",
                    CodecUtils.base64Encode("1010" + reminderBean.remoteVideoUrl.get())
                )
            } else {
                DeviceManager.getDevice().sendRaw(
                    "02",
                    "07",
                    "04",
                    CodecUtils.base64Encode("1010")
                )
            }
            // Posted from the IO coroutine, and only after the last send returns.
            BusUtils.post("event_refresh_reminder")
        }
    }

    val clickHandler = ReminderClickHandler()

    var currentType = 1

    /**
     * Declared inner so that its methods can write to the enclosing editBean.
     */
    inner class ReminderClickHandler {

        fun setLoopType(period: Int) {
            editBean.currentDailyBean.loopType.set(period)
        }

        fun setRemindType(type: Int) {
            editBean.currentDailyBean.remindType.set(type)
        }

        /**
         * Adds the day if it is absent and removes it if it is present, keeping the existing
         * order, appending new days at the end and dropping empty entries. With remindData "1,3",
         * toggling "3" gives "1" and toggling "5" gives "1,3,5". Null or empty remindData yields
         * just the given day.
         */
        fun toggleWeek(week: String) {
            val existWeeks = editBean.currentDailyBean.remindData.get()?.split(",")
            val selectedWeeks = ArrayList<String>()
            if (existWeeks == null || existWeeks.isEmpty()) {
                selectedWeeks.add(week)
            } else {
                if (existWeeks.contains(week)) {
                    existWeeks.filter {
                        it.isNotEmpty()
                    }.forEach {
                        selectedWeeks.add(it)
                    }
                    selectedWeeks.remove(week)
                } else {
                    existWeeks.filter {
                        it.isNotEmpty()
                    }.forEach {
                        selectedWeeks.add(it)
                    }
                    selectedWeeks.add(week)
                }
            }


            // Joins the days without a trailing comma; removing the only selected day stores an
            // empty string, which the next toggle treats as no selection.
            val sb = StringBuffer()
            selectedWeeks.forEachIndexed { index, s ->
                sb.append(s)
                if (index != selectedWeeks.size - 1) {
                    sb.append(",")
                }
            }
            editBean.currentDailyBean.remindData.set(sb.toString())
        }

    }
}
