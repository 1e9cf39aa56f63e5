package kotlinx.android.synthetic.main.fragment_my_completed_plan

// The views of layout fragment_my_completed_plan that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.rv_completed_plan: RecyclerView get() = view!!.findViewById(R.id.rv_completed_plan)
val Fragment.srl_completed_plan: SmartRefreshLayout get() = view!!.findViewById(R.id.srl_completed_plan)
