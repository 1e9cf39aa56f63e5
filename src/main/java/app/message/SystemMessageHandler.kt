package app.message

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.solmezo.motion.R
import com.solmezo.motion.entity.SystemMessageEntity
import com.solmezo.motion.newv.init.HtmlAddressEnum
import com.solmezo.motion.newv.init.InitBridgeWebView
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendParam
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendToken
import com.solmezo.motion.newv.init.InitBridgeWebView.Companion.appendUserId
import com.solmezo.motion.ui.WebViewActivity
import com.solmezo.motion.ui.course.InfoSelectCourseActivity

/**
 * Clicks on the system messages of a chat (CustomMessageDraw). A like, comment or mention (types 0
 * to 2) opens the post's details, a comment with its comments shown; a course invitation (types 3,
 * 11, 12 and 18) opens the course. The other types are notices with nothing to open.
 */
class SystemMessageHandler(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner
) {

    fun handleMessage(type: Int, entity: SystemMessageEntity) {
        val data = entity.data ?: return
        when (type) {
            0, 1, 2 -> {
                val postId = data.contentId ?: return
                val url = InitBridgeWebView.buildHtmlUrl(HtmlAddressEnum.HTML_ADDRESS_DYNAMIC_DETAILS)
                    .appendToken().appendUserId()
                if (type == 1) url.appendParam("comment", "1")
                url.appendParam("id", postId)
                WebViewActivity.launcher.launch(context, context.getString(R.string.dynamic_details), url.toString())
            }
            3, 11, 12, 18 -> {
                val courseId = data.courseId ?: return
                InfoSelectCourseActivity.start(context, "type_select", courseId)
            }
        }
    }
}
