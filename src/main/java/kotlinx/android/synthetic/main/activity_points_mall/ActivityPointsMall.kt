/*
 * Activity extension properties that fetch eight views of a points list screen: two buttons, a
 * title area, a RecyclerView, a SmartRefreshLayout, and three texts including the points total.
 * Each read repeats the window search.
 */
package kotlinx.android.synthetic.main.activity_points_mall

// The views of layout activity_points_mall that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Activity.btn_points_mall_details: Button get() = findViewById(R.id.btn_points_mall_details)
val Activity.btn_points_mall_recording: Button get() = findViewById(R.id.btn_points_mall_recording)
/**
 * points_mall_title_layout is typed as plain View, so callers get only View members from it, such
 * as visibility and click listeners.
 */
val Activity.points_mall_title_layout: View get() = findViewById(R.id.points_mall_title_layout)
val Activity.rv_points_mall: RecyclerView get() = findViewById(R.id.rv_points_mall)
val Activity.sml_points_mall: SmartRefreshLayout get() = findViewById(R.id.sml_points_mall)
val Activity.tv_base_title_other: TextView get() = findViewById(R.id.tv_base_title_other)
val Activity.tv_base_title_title: TextView get() = findViewById(R.id.tv_base_title_title)
val Activity.tv_points_mall_points: TextView get() = findViewById(R.id.tv_points_mall_points)
