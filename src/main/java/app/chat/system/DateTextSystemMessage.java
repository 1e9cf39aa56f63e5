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

public final class DateTextSystemMessage implements SystemMessageViewProvider {
    @Override
    public View createView(Context context, SystemMessageEntity systemMessageEntity, ViewGroup rootView, MessageInfo info) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(systemMessageEntity, "systemMessageEntity");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(info, "info");
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.im_sys_message_text_item, rootView, false);
        View findViewById = view.findViewById(R.id.tv_date);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_date)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_im_message_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_im_message_text)");
        ((TextView) findViewById2).setText(systemMessageEntity.getData().getContent());
        DateUtils2 instance = DateUtils2.INSTANCE;
        textView.setText(instance.formatTimestamp(info.getMsgTime() * 1000, "yyyy/MM/dd"));
        return view;
    }
}
