/*
 * Activity extension properties that fetch twelve views of a course detail layout. Most are text
 * fields for title, content, date, length, tag and two money values, alongside a chat button and
 * images. Each read searches the window anew with no caching.
 */
package kotlinx.android.synthetic.main.activity_info_private_course_user

// The views of layout activity_info_private_course_user that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.solmezo.motion.R

val Activity.ib_include_chat: ImageButton get() = findViewById(R.id.ib_include_chat)
val Activity.iv_course_select: ImageView get() = findViewById(R.id.iv_course_select)
val Activity.iv_head: ImageView get() = findViewById(R.id.iv_head)
val Activity.iv_info_private_course_user_close: ImageView get() = findViewById(R.id.iv_info_private_course_user_close)
val Activity.tv_content: TextView get() = findViewById(R.id.tv_content)
/**
 * tv_course_money and tv_money are two distinct ids, so the property chosen decides which of the
 * two views is written.
 */
val Activity.tv_course_money: TextView get() = findViewById(R.id.tv_course_money)
val Activity.tv_date: TextView get() = findViewById(R.id.tv_date)
val Activity.tv_money: TextView get() = findViewById(R.id.tv_money)
val Activity.tv_tag: TextView get() = findViewById(R.id.tv_tag)
val Activity.tv_teacher_id: TextView get() = findViewById(R.id.tv_teacher_id)
val Activity.tv_time_length: TextView get() = findViewById(R.id.tv_time_length)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
