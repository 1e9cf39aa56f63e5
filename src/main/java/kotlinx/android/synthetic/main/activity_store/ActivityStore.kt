package kotlinx.android.synthetic.main.activity_store

// The views of layout activity_store that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R

val Activity.cl_base_title_layout: ConstraintLayout get() = findViewById(R.id.cl_base_title_layout)
val Activity.recycler_content: RecyclerView get() = findViewById(R.id.recycler_content)
val Activity.tv_base_title_title: TextView get() = findViewById(R.id.tv_base_title_title)
val Activity.tv_confirm: TextView get() = findViewById(R.id.tv_confirm)
