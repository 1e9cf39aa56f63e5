/*
 * Builds a course invite card inside a chat message. The invite layout is inflated, the JSON
 * payload is parsed with Gson into a SendInviteEntity.DataBean, and its cover image, title and
 * tags are bound before the card is added to the message's content area. One shared instance is
 * created when the class loads.
 */
package app.chat.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.SendInviteEntity;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import app.media.ImageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCardHelper {

    public static final InviteCardHelper instance;

    static {
        instance = new InviteCardHelper();
    }

    public final void addInviteCard(Context activity, ICustomMessageViewGroup parent, String jsonData) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(jsonData, "jsonData");
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflated without a parent; the message view group attaches it at the end.
        View view = layoutInflater.inflate(R.layout.layout_invite_item, null, false);
        try {
            SendInviteEntity.DataBean bean = new Gson().fromJson(jsonData, SendInviteEntity.DataBean.class);
            ImageView imageView = view.findViewById(R.id.iv_course_image);
            TextView titleView = view.findViewById(R.id.tv_course_title);
            TextView tagsView = view.findViewById(R.id.tv_course_tags);

            ImageLoader imageLoader =  ImageLoader.INSTANCE;
            String coverImage = bean.getCoverImage();
            Intrinsics.checkNotNullExpressionValue(imageView, "ivCourseImage");
            ImageLoader.loadCorners( activity, coverImage, imageView);
            titleView.setText(bean.getTitle());
            StringBuilder sb = new StringBuilder();
            // Each tag is followed by a space, so tags yoga and core give yoga core with a
            // trailing space; with null tags the tag view keeps its layout text.
            List<String> tags = bean.getTags();
            if (tags != null) {
                for (String s : tags) {
                    sb.append(s).append(" ");
                }
                tagsView.setText(sb.toString());
            }
        } catch (Exception e) {
        }
        // Reached even when parsing or binding threw, since the catch ignores the exception; the
        // card is then added with whatever fields were already filled.
        parent.addMessageContentView(view);
    }

}
