package kotlinx.android.synthetic.main.activity_youth_scan_ready

// The views of layout activity_youth_scan_ready that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.TextView
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.customView.TitleBar

val Activity.title_bar: TitleBar get() = findViewById(R.id.title_bar)
val Activity.tv_scan: TextView get() = findViewById(R.id.tv_scan)
