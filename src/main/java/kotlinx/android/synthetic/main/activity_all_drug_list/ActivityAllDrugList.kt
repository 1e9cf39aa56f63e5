package kotlinx.android.synthetic.main.activity_all_drug_list

// The views of layout activity_all_drug_list that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import com.solmezo.motion.R
import com.solmezo.motion.mvvm.customView.TitleBar

val Activity.title_bar: TitleBar get() = findViewById(R.id.title_bar)
