package kotlinx.android.synthetic.main.activity_guide

// The views of layout activity_guide that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import androidx.appcompat.widget.AppCompatButton
import com.solmezo.motion.R

val Activity.guide_next_acb: AppCompatButton get() = findViewById(R.id.guide_next_acb)
