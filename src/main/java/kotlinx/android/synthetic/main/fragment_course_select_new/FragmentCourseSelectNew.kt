package kotlinx.android.synthetic.main.fragment_course_select_new

// The views of layout fragment_course_select_new that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.rv_select_course_new: RecyclerView get() = view!!.findViewById(R.id.rv_select_course_new)
val Fragment.srl_select_course_new: SmartRefreshLayout get() = view!!.findViewById(R.id.srl_select_course_new)
