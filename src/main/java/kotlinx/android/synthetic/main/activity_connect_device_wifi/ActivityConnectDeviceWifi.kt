package kotlinx.android.synthetic.main.activity_connect_device_wifi

// The views of layout activity_connect_device_wifi that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solmezo.motion.R

val Activity.btn_wifi_connect: TextView get() = findViewById(R.id.btn_wifi_connect)
val Activity.cl_base_title_layout: ConstraintLayout get() = findViewById(R.id.cl_base_title_layout)
val Activity.et_wifi_wifi_name: EditText get() = findViewById(R.id.et_wifi_wifi_name)
val Activity.et_wifi_wifi_pwd: EditText get() = findViewById(R.id.et_wifi_wifi_pwd)
val Activity.ib_base_title_back: ImageView get() = findViewById(R.id.ib_base_title_back)
val Activity.tv_wifi_device_name: TextView get() = findViewById(R.id.tv_wifi_device_name)
