package kotlinx.android.synthetic.main.fragment_info_select_course

// The views of layout fragment_info_select_course that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.rv_info_select_course: RecyclerView get() = view!!.findViewById(R.id.rv_info_select_course)
val Fragment.srl_info_select_course: SmartRefreshLayout get() = view!!.findViewById(R.id.srl_info_select_course)
