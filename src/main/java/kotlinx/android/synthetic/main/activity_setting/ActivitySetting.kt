/*
 * Activity extension properties that fetch twenty-one views of a settings and profile layout: two
 * buttons, seven LinearLayout rows, a RecyclerView, a header image, and text fields for profile
 * values and the version. Each read searches the activity window again, so nothing here holds a
 * reference that could outlive the activity.
 */
package kotlinx.android.synthetic.main.activity_setting

// The views of layout activity_setting that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.solmezo.motion.R

val Activity.btn_cancellation: Button get() = findViewById(R.id.btn_cancellation)
val Activity.btn_exit: Button get() = findViewById(R.id.btn_exit)
val Activity.iv_head: ImageView get() = findViewById(R.id.iv_head)
val Activity.ll_birthday: LinearLayout get() = findViewById(R.id.ll_birthday)
val Activity.ll_debug_check: LinearLayout get() = findViewById(R.id.ll_debug_check)
val Activity.ll_head: LinearLayout get() = findViewById(R.id.ll_head)
/**
 * ll_private1, ll_teacher, ll_teacher2 and ll_teacher3 are separate ids, so each row needs its own
 * property read.
 */
val Activity.ll_private1: LinearLayout get() = findViewById(R.id.ll_private1)
val Activity.ll_teacher: LinearLayout get() = findViewById(R.id.ll_teacher)
val Activity.ll_teacher2: LinearLayout get() = findViewById(R.id.ll_teacher2)
val Activity.ll_teacher3: LinearLayout get() = findViewById(R.id.ll_teacher3)
val Activity.rv_setting: RecyclerView get() = findViewById(R.id.rv_setting)
val Activity.tv_base_title_other: TextView get() = findViewById(R.id.tv_base_title_other)
val Activity.tv_base_title_title: TextView get() = findViewById(R.id.tv_base_title_title)
val Activity.tv_birthday: TextView get() = findViewById(R.id.tv_birthday)
val Activity.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val Activity.tv_height: TextView get() = findViewById(R.id.tv_height)
val Activity.tv_me_version: TextView get() = findViewById(R.id.tv_me_version)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
/**
 * This is the only text view here typed as AppCompatTextView, so AppCompat-specific members are
 * reachable only through this property.
 */
val Activity.tv_setting_protocol: AppCompatTextView get() = findViewById(R.id.tv_setting_protocol)
val Activity.tv_sex: TextView get() = findViewById(R.id.tv_sex)
val Activity.tv_weight: TextView get() = findViewById(R.id.tv_weight)
