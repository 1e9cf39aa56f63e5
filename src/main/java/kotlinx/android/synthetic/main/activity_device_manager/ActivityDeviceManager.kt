package kotlinx.android.synthetic.main.activity_device_manager

// The views of layout activity_device_manager that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solmezo.motion.R
import com.solmezo.motion.custom.DeviceManagerView

val Activity.cl_base_title_layout: ConstraintLayout get() = findViewById(R.id.cl_base_title_layout)
val Activity.dmv_device_manager: DeviceManagerView get() = findViewById(R.id.dmv_device_manager)
val Activity.ib_base_title_other: ImageView get() = findViewById(R.id.ib_base_title_other)
val Activity.tv_base_title_title: TextView get() = findViewById(R.id.tv_base_title_title)
