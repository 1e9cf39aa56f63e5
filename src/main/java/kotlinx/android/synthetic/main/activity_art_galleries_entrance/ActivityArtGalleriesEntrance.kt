/*
 * Activity extension properties that return twelve views of this screen, mostly images, by
 * searching the activity's window each time one is read. Nothing is cached, so a handler that
 * reads the same property repeatedly repeats the search. A read before setContentView has set this
 * layout finds no such view.
 */
package kotlinx.android.synthetic.main.activity_art_galleries_entrance

// The views of layout activity_art_galleries_entrance that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.customView.TitleBar

val Activity.ib_explain: ImageButton get() = findViewById(R.id.ib_explain)
val Activity.img_back: ImageView get() = findViewById(R.id.img_back)
val Activity.img_custom_gallery: ImageView get() = findViewById(R.id.img_custom_gallery)
val Activity.img_electronic_calendar: ImageView get() = findViewById(R.id.img_electronic_calendar)
val Activity.img_material_library: ImageView get() = findViewById(R.id.img_material_library)
val Activity.img_setting: ImageView get() = findViewById(R.id.img_setting)
val Activity.iv_device_screensaver_protocol: ImageView get() = findViewById(R.id.iv_device_screensaver_protocol)
val Activity.iv_one_key_start: ImageView get() = findViewById(R.id.iv_one_key_start)
/**
 * status_view is typed as plain View, so only View members are reachable without a cast.
 */
val Activity.status_view: View get() = findViewById(R.id.status_view)
val Activity.title_bar: TitleBar get() = findViewById(R.id.title_bar)
val Activity.tv_art_tip: TextView get() = findViewById(R.id.tv_art_tip)
val Activity.tv_exoneration: TextView get() = findViewById(R.id.tv_exoneration)
