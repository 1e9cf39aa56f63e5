package kotlinx.android.synthetic.main.fragment_home_course_ai

// The views of layout fragment_home_course_ai that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.refreshLayout: SmartRefreshLayout get() = view!!.findViewById(R.id.refreshLayout)
val Fragment.rv_ai: RecyclerView get() = view!!.findViewById(R.id.rv_ai)
