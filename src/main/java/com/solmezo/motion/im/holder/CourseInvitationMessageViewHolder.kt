/*
 * Builds the card for course-invitation system messages from a per-type provider that the factory
 * caches and reuses. Each call inflates a fresh layout, binds the entity's title, content, inviter
 * image and cover image, and stamps the message time. It wires the inviter avatar to open a
 * homepage web page for that inviter.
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
import app.util.DeviceUtils
import app.util.setOnDebouncedClickListener
import com.solmezo.motion.R
import com.solmezo.motion.entity.SystemMessageEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.ui.WebViewActivity
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class CourseInvitationMessageViewHolder : SystemMessageViewProvider {
    /**
     * Computed once per instance, so every card drawn by the cached provider shares the same 8dp
     * radius on all four corners.
     */
    private val cornerRadius: Float = DeviceUtils.instance.dp2px(8f).toFloat()
    override fun createView(
        context: Context,
        systemMessageEntity: SystemMessageEntity,
        rootView: ViewGroup,
        messageInfo: MessageInfo
    ): View? {
        // A missing data object yields no view, and the caller then attaches nothing clickable.
        systemMessageEntity.data ?: return null
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_course_invitation_message, rootView, false)
        val ivUserIcon = view.findViewById<ImageView>(R.id.user_icon)
        val tvName = view.findViewById<TextView>(R.id.tv_title)
        val tvDate = view.findViewById<TextView>(R.id.tv_date)
        val tvIntroduce = view.findViewById<TextView>(R.id.tv_introduce)
        val ivCourseImage = view.findViewById<ImageView>(R.id.iv_course_image)
        val llLayout = view.findViewById<View>(R.id.ll_layout)
        // The factory sends types 3, 11, 12 and 18 here; only 18 uses the full background, while
        // the other three use the bottom-style one.
        when (systemMessageEntity.type) {
            18 -> llLayout.setBackgroundResource(R.drawable.shape_system_course_invitation_bg)
            else -> llLayout.setBackgroundResource(R.drawable.shape_system_course_invitation_bottom_bg)
        }
        ivUserIcon.setOnDebouncedClickListener {
            val title = context.resources.getString(R.string.home_page)
            // The URL is the homepage address, then the auth token, then a userId parameter set to
            // the inviter's id.
            val urlBuilder =
                InitBridgeWebView.appendParam(
                    InitBridgeWebView.appendToken(InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_HOMEPAGE)),
                    "userId",
                    systemMessageEntity.data.inviteId
                )
            WebViewActivity.launch(context, title, urlBuilder.toString())

        }
        tvName.text = systemMessageEntity.data?.title
        // Null or empty image URLs skip loading, leaving the layout's default image in place.
        systemMessageEntity.data.inviteImage?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadCorners(context, it, ivUserIcon)
        }
        systemMessageEntity.data.coverImage?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadRoundedOptions(
                context,
                it,
                ivCourseImage,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
        }
        // msgTime is scaled by 1000 as seconds to milliseconds, so 60 becomes 60000 before
        // formatting to minute precision.
        tvDate.text = DateUtils2.formatTimestamp(
            messageInfo.msgTime * 1000,
            "yyyy/MM/dd HH:mm"
        )
        tvIntroduce.text = systemMessageEntity.data.content

        return view
    }

}
