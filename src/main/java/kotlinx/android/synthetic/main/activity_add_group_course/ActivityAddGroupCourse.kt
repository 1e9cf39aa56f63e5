/*
 * Fragment extension properties that look up the twelve views of this course form, six of them
 * RecyclerViews, inside the fragment's own view. Every read calls view!!.findViewById again with
 * no caching. It throws NullPointerException while the fragment has no view, that is before
 * onCreateView returns or after onDestroyView.
 */
package kotlinx.android.synthetic.main.activity_add_group_course

// The views of layout activity_add_group_course that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.btn_crate_group: Button get() = view!!.findViewById(R.id.btn_crate_group)
val Fragment.et_course_content: EditText get() = view!!.findViewById(R.id.et_course_content)
val Fragment.et_course_title: EditText get() = view!!.findViewById(R.id.et_course_title)
val Fragment.iv_select_course_img: ImageView get() = view!!.findViewById(R.id.iv_select_course_img)
/**
 * refreshLayout is a generic id. R.id values are shared by all layouts, so this finds any view
 * with that id in the fragment's tree.
 */
val Fragment.refreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.refreshLayout)
val Fragment.rv_buwei: RecyclerView get() = view!!.findViewById(R.id.rv_buwei)
val Fragment.rv_date: RecyclerView get() = view!!.findViewById(R.id.rv_date)
val Fragment.rv_mubiao: RecyclerView get() = view!!.findViewById(R.id.rv_mubiao)
val Fragment.rv_nandu: RecyclerView get() = view!!.findViewById(R.id.rv_nandu)
val Fragment.rv_time: RecyclerView get() = view!!.findViewById(R.id.rv_time)
val Fragment.rv_type: RecyclerView get() = view!!.findViewById(R.id.rv_type)
val Fragment.tv_year: TextView get() = view!!.findViewById(R.id.tv_year)
