package kotlinx.android.synthetic.main.activity_guide_device_2

// The views of layout activity_guide_device_2 that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.view.View
import com.solmezo.motion.R

val Activity.guide_device_2_btn_1: View get() = findViewById(R.id.guide_device_2_btn_1)
