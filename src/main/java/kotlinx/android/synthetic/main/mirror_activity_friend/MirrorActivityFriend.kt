package kotlinx.android.synthetic.main.mirror_activity_friend

// The views of layout mirror_activity_friend that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Activity.ib_base_title_other: ImageButton get() = findViewById(R.id.ib_base_title_other)
val Activity.refreshLayout: SmartRefreshLayout get() = findViewById(R.id.refreshLayout)
val Activity.rv_recommend_teacher: RecyclerView get() = findViewById(R.id.rv_recommend_teacher)
val Activity.tv_base_title_other: TextView get() = findViewById(R.id.tv_base_title_other)
val Activity.tv_base_title_title: TextView get() = findViewById(R.id.tv_base_title_title)
