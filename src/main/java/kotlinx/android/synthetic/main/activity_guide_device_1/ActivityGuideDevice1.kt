package kotlinx.android.synthetic.main.activity_guide_device_1

// The views of layout activity_guide_device_1 that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.view.View
import com.solmezo.motion.R

val Activity.guide_device_ib_1: View get() = findViewById(R.id.guide_device_ib_1)
val Activity.guide_device_tv_2: View get() = findViewById(R.id.guide_device_tv_2)
