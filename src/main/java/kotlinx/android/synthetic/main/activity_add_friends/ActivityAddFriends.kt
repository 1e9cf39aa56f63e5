package kotlinx.android.synthetic.main.activity_add_friends

// The views of layout activity_add_friends that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solmezo.motion.R

val Activity.et_add_friends_search: EditText get() = findViewById(R.id.et_add_friends_search)
val Activity.ib_add_friends_delete: ImageButton get() = findViewById(R.id.ib_add_friends_delete)
val Activity.rv_add_friends: RecyclerView get() = findViewById(R.id.rv_add_friends)
val Activity.srl_add_friends: SmartRefreshLayout get() = findViewById(R.id.srl_add_friends)
val Activity.tv_add_friends_close: TextView get() = findViewById(R.id.tv_add_friends_close)
