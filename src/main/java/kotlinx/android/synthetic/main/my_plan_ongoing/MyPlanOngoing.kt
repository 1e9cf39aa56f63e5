package kotlinx.android.synthetic.main.my_plan_ongoing

// The views of layout my_plan_ongoing that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Fragment.btn_ongoing_plan_add_plan: Button get() = view!!.findViewById(R.id.btn_ongoing_plan_add_plan)
val Fragment.ll_ongoing_plan_no_data_layout: LinearLayout get() = view!!.findViewById(R.id.ll_ongoing_plan_no_data_layout)
val Fragment.rv_ongoing_plan_new: RecyclerView get() = view!!.findViewById(R.id.rv_ongoing_plan_new)
val Fragment.srl_ongoing_plan_new: SmartRefreshLayout get() = view!!.findViewById(R.id.srl_ongoing_plan_new)
