package kotlinx.android.synthetic.main.activity_chat

// The views of layout activity_chat that its screen reads, by id (as the Kotlin Android Extensions plugin gave them).

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.solmezo.motion.R
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout

val Activity.chat_layout: ChatLayout get() = findViewById(R.id.chat_layout)
val Activity.empty_data: View get() = findViewById(R.id.empty_data)
val Activity.tv_chat_report: TextView get() = findViewById(R.id.tv_chat_report)
