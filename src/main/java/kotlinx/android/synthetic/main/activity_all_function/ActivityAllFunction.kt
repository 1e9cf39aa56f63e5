package kotlinx.android.synthetic.main.activity_all_function

// The views of layout activity_all_function that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.view.View
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.customView.TitleBar

val Activity.status_view: View get() = findViewById(R.id.status_view)
val Activity.title_bar: TitleBar get() = findViewById(R.id.title_bar)
