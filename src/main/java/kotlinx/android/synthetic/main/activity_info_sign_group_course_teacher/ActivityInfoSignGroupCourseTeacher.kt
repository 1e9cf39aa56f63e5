/*
 * Activity extension properties that fetch sixteen views of a group-course layout: action
 * controls, a user list in a RecyclerView with a size label, and text fields for course details.
 * Several names match properties in other packages here. Since R.id values are shared across
 * layouts, the import alone decides which property is used, while the search itself runs in
 * whatever layout the activity shows.
 */
package kotlinx.android.synthetic.main.activity_info_sign_group_course_teacher

// The views of layout activity_info_sign_group_course_teacher that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R

val Activity.btn_cancel_course: Button get() = findViewById(R.id.btn_cancel_course)
/**
 * Declared as TextView rather than Button. Button is a TextView subclass, so this reads the view
 * either way but exposes only TextView members.
 */
val Activity.btn_start_course: TextView get() = findViewById(R.id.btn_start_course)
val Activity.cl_info_group_course_teacher_layout: ConstraintLayout get() = findViewById(R.id.cl_info_group_course_teacher_layout)
val Activity.ib_include_chat: ImageButton get() = findViewById(R.id.ib_include_chat)
val Activity.iv_course_select: ImageView get() = findViewById(R.id.iv_course_select)
val Activity.iv_info_group_course_teacher_close: ImageView get() = findViewById(R.id.iv_info_group_course_teacher_close)
val Activity.rv_user: RecyclerView get() = findViewById(R.id.rv_user)
val Activity.tv_cancel_course: TextView get() = findViewById(R.id.tv_cancel_course)
val Activity.tv_content: TextView get() = findViewById(R.id.tv_content)
val Activity.tv_date: TextView get() = findViewById(R.id.tv_date)
val Activity.tv_money: TextView get() = findViewById(R.id.tv_money)
val Activity.tv_money_single: TextView get() = findViewById(R.id.tv_money_single)
val Activity.tv_tag: TextView get() = findViewById(R.id.tv_tag)
val Activity.tv_time_length: TextView get() = findViewById(R.id.tv_time_length)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_user_size: TextView get() = findViewById(R.id.tv_user_size)
