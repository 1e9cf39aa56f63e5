package kotlinx.android.synthetic.main.activity_device_screensaver_setting

// The views of layout activity_device_screensaver_setting that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.solmezo.motion.R

val Activity.iv_device_screensaver_protocol: ImageView get() = findViewById(R.id.iv_device_screensaver_protocol)
val Activity.tv_device_electric_calendar: TextView get() = findViewById(R.id.tv_device_electric_calendar)
val Activity.tv_device_screensaver_protocol: TextView get() = findViewById(R.id.tv_device_screensaver_protocol)
val Activity.tv_device_screensaver_video_select_picture: TextView get() = findViewById(R.id.tv_device_screensaver_video_select_picture)
val Activity.tv_device_setting: TextView get() = findViewById(R.id.tv_device_setting)
