package kotlinx.android.synthetic.main.activity_children_game_controller

// The views of layout activity_children_game_controller that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageView
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.customView.TitleBar

val Activity.img_restart_controller: ImageView get() = findViewById(R.id.img_restart_controller)
val Activity.iv_brightness_less: ImageView get() = findViewById(R.id.iv_brightness_less)
val Activity.iv_brightness_plus: ImageView get() = findViewById(R.id.iv_brightness_plus)
val Activity.iv_course_close: ImageView get() = findViewById(R.id.iv_course_close)
val Activity.iv_volume: ImageView get() = findViewById(R.id.iv_volume)
val Activity.iv_volume_jia: ImageView get() = findViewById(R.id.iv_volume_jia)
val Activity.iv_volume_jian: ImageView get() = findViewById(R.id.iv_volume_jian)
val Activity.title_bar: TitleBar get() = findViewById(R.id.title_bar)
