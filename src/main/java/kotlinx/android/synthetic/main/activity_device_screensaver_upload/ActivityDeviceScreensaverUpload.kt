/*
 * Activity extension properties that give access to the eighteen views of this layout: image
 * choices, a Lottie animation, two Switch controls each paired with an AppCompatImageView id, and
 * text fields for titles, style and times. Each read runs findViewById against the activity's
 * window again. The lookups therefore only find these views once this layout is the content view.
 */
package kotlinx.android.synthetic.main.activity_device_screensaver_upload

// The views of layout activity_device_screensaver_upload that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import com.solmezo.motion.R

val Activity.iv_device_screensaver_select_def: ImageView get() = findViewById(R.id.iv_device_screensaver_select_def)
val Activity.iv_device_screensaver_upload_style_land: ImageView get() = findViewById(R.id.iv_device_screensaver_upload_style_land)
val Activity.iv_device_screensaver_upload_style_portrait: ImageView get() = findViewById(R.id.iv_device_screensaver_upload_style_portrait)
val Activity.iv_device_screensaver_video_back: ImageView get() = findViewById(R.id.iv_device_screensaver_video_back)
/**
 * Typed as LottieAnimationView, so a caller can drive the animation's playback directly through
 * this property.
 */
val Activity.lav_device_screensaver_upload_2: LottieAnimationView get() = findViewById(R.id.lav_device_screensaver_upload_2)
/**
 * This Switch and the AppCompatImageView on the next line are distinct views under distinct ids.
 * Changing one never touches the other through these properties.
 */
val Activity.switch_status_electric_calendar: Switch get() = findViewById(R.id.switch_status_electric_calendar)
val Activity.switch_status_electric_calendar_disable: AppCompatImageView get() = findViewById(R.id.switch_status_electric_calendar_disable)
val Activity.switch_status_electric_pic: Switch get() = findViewById(R.id.switch_status_electric_pic)
val Activity.switch_status_electric_pic_disable: AppCompatImageView get() = findViewById(R.id.switch_status_electric_pic_disable)
val Activity.tv_album_title: TextView get() = findViewById(R.id.tv_album_title)
val Activity.tv_calendar_title: TextView get() = findViewById(R.id.tv_calendar_title)
val Activity.tv_device_screensaver_upload_end_time: TextView get() = findViewById(R.id.tv_device_screensaver_upload_end_time)
val Activity.tv_device_screensaver_upload_next: TextView get() = findViewById(R.id.tv_device_screensaver_upload_next)
val Activity.tv_device_screensaver_upload_start_time: TextView get() = findViewById(R.id.tv_device_screensaver_upload_start_time)
val Activity.tv_device_screensaver_upload_style: TextView get() = findViewById(R.id.tv_device_screensaver_upload_style)
val Activity.tv_device_screensaver_upload_time: TextView get() = findViewById(R.id.tv_device_screensaver_upload_time)
val Activity.tv_device_screensaver_video_process: TextView get() = findViewById(R.id.tv_device_screensaver_video_process)
/**
 * tv_until is a short generic id. Because R.id values are shared across layouts, this returns
 * whatever view carries that id in the window.
 */
val Activity.tv_until: TextView get() = findViewById(R.id.tv_until)
