package kotlinx.android.synthetic.main.activity_device_screensaver_picture_select

// The views of layout activity_device_screensaver_picture_select that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R

val Activity.rv_device_screensaver_picture_select: RecyclerView get() = findViewById(R.id.rv_device_screensaver_picture_select)
val Activity.tv_device_screensaver_picture_select_next: TextView get() = findViewById(R.id.tv_device_screensaver_picture_select_next)
