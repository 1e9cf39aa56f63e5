package kotlinx.android.synthetic.main.activity_device_screensaver_picture_crop

// The views of layout activity_device_screensaver_picture_crop that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.solmezo.motion.R

val Activity.iv_device_screensaver_horizontal: ImageView get() = findViewById(R.id.iv_device_screensaver_horizontal)
val Activity.iv_device_screensaver_vertical: ImageView get() = findViewById(R.id.iv_device_screensaver_vertical)
val Activity.tv_device_screensaver_picture_edit_next: TextView get() = findViewById(R.id.tv_device_screensaver_picture_edit_next)
