/*
 * Contract for turning one parsed system message and its chat message info into a view that the
 * caller attaches.
 */
package app.chat.system;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solmezo.motion.entity.SystemMessageEntity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface SystemMessageViewProvider {
    View createView(Context context, SystemMessageEntity systemMessageEntity, ViewGroup rootView, MessageInfo info);
}
