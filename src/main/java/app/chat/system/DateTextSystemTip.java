/*
 * Builds a system message view from the im_system_tips_item layout, showing the entity's content
 * text and the message's day. rootView provides layout parameters during inflation, but the view
 * is returned unattached for the caller to add.
 */
package app.chat.system;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmezo.motion.R;
import com.solmezo.motion.entity.SystemMessageEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import app.util.DateUtils2;

import kotlin.jvm.internal.Intrinsics;

public final class DateTextSystemTip implements SystemMessageViewProvider {
    @Override
    public View createView(Context context, SystemMessageEntity systemMessageEntity, ViewGroup rootView, MessageInfo info) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(systemMessageEntity, "systemMessageEntity");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(info, "info");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.im_system_tips_item, rootView, false);
        View dateView = view.findViewById(R.id.tv_date);
        // Throws immediately if the tips layout has no tv_date view, instead of passing a null on
        // to setText.
        Intrinsics.checkNotNullExpressionValue(dateView, "view.findViewById(R.id.tv_date)");
        TextView textView = (TextView) dateView;
        View messageView = view.findViewById(R.id.tv_im_message_text);
        Intrinsics.checkNotNullExpressionValue(messageView, "view.findViewById(R.id.tv_im_message_text)");
        ((TextView) messageView).setText(systemMessageEntity.getData().getContent());
        // msgTime is multiplied by 1000, treating it as seconds for a millisecond formatter; only
        // year/month/day is displayed.
        textView.setText(DateUtils2.INSTANCE.formatTimestamp(info.getMsgTime() * 1000, "yyyy/MM/dd"));

        return view;
    }
}
