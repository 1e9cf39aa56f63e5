/*
 * Builds the card for interactive system messages of types 0, 1 and 2. Each call inflates a fresh
 * layout and shows the sender's avatar and the message date. It sets a type-specific headline
 * string and makes the avatar open the sender's homepage in a web view.
 */
package com.solmezo.motion.im.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.system.SystemMessageViewProvider
import app.media.ImageLoader
import app.util.DateUtils2
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.SystemMessageEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class InteractiveMessageViewHolder : SystemMessageViewProvider {
    override fun createView(
        context: Context,
        systemMessageEntity: SystemMessageEntity,
        rootView: ViewGroup,
        messageInfo: MessageInfo
    ): View? {
        // Without data there is nothing to bind, so no view is returned and the caller draws
        // nothing.
        systemMessageEntity.data ?: return null
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_interactive_message, rootView, false)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val ivUserIcon = view.findViewById<ImageView>(R.id.user_icon)
        val tvDate = view.findViewById<TextView>(R.id.tv_date)
        // msgTime is multiplied by 1000 as seconds to milliseconds; unlike the course card, only
        // the day is shown.
        tvDate.text = DateUtils2.formatTimestamp(
            messageInfo.msgTime * 1000,
            "yyyy/MM/dd"
        )
        // A null or empty avatar URL leaves the layout's default icon.
        systemMessageEntity.data.fromUserHead?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadCorners(context, it, ivUserIcon)
        }
        // The sender's fromUserId becomes the userId parameter on the tokenized homepage URL.
        ivUserIcon.setOnDebouncedClickListener {
            val title = context.resources.getString(R.string.home_page)
            //拼接加载的网页
            val urlBuilder =
                InitBridgeWebView.appendParam(
                    InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                    "userId",
                    systemMessageEntity.data.fromUserId
                )
            WebViewActivity.launch(context, title, urlBuilder.toString())
        }
        // Type 0 fills its template with fromUserName, while types 1 and 2 use name. Any other
        // type leaves the layout's default text, but the factory routes only 0 to 2 here.
        when (systemMessageEntity.type) {
            0 -> {
                tvName.text = context.resources.getString(
                    R.string.interactive_message_type_0,
                    systemMessageEntity.data?.fromUserName
                )
            }

            1 -> {
                tvName.text = context.resources.getString(
                    R.string.interactive_message_type_1,
                    systemMessageEntity.data?.name
                )
            }

            2 -> {
                tvName.text = context.resources.getString(
                    R.string.interactive_message_type_2,
                    systemMessageEntity.data?.name
                )
            }
        }

        return view
    }

}
