package kotlinx.android.synthetic.main.activity_connect_wristband

// The views of layout activity_connect_wristband that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R

val Activity.ib_refresh_device: AppCompatImageButton get() = findViewById(R.id.ib_refresh_device)
val Activity.img_send_language: ImageView get() = findViewById(R.id.img_send_language)
val Activity.rv_connect_wristband1: RecyclerView get() = findViewById(R.id.rv_connect_wristband1)
val Activity.rv_connect_wristband2: RecyclerView get() = findViewById(R.id.rv_connect_wristband2)
val Activity.tv_choose_language: TextView get() = findViewById(R.id.tv_choose_language)
