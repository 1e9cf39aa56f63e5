package kotlinx.android.synthetic.main.fragment_course_private_new

// The views of layout fragment_course_private_new that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.rv_course_private_new_assign_coach: RecyclerView get() = view!!.findViewById(R.id.rv_course_private_new_assign_coach)
val Fragment.rv_course_private_new_assign_coach_date: RecyclerView get() = view!!.findViewById(R.id.rv_course_private_new_assign_coach_date)
val Fragment.rv_course_private_new_not_coach: RecyclerView get() = view!!.findViewById(R.id.rv_course_private_new_not_coach)
val Fragment.srl_course_private_new: SmartRefreshLayout get() = view!!.findViewById(R.id.srl_course_private_new)
