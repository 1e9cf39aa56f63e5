// Stand-in for Tencent TUIKit's ChatLayout (see com.tencent.qcloud.tim.uikit.TUIKit): a chat
// screen (title, message list, input) over one conversation of the in-memory IM service.
// Sent messages are added to the list, new messages of this chat arrive while it is shown, and
// shown messages count as read. A group chat's title bar opens the group's info.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.OnGroupInfoClickListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final MessageListAdapter adapter;
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && belongsHere(msg)) {
                loadMessages();
            }
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        adapter = new MessageListAdapter(messageLayout);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setOnSendListener(this::sendText);
    }

    public void initDefault() {
        if (messageLayout.getAdapter() != adapter) {
            messageLayout.setAdapter(adapter);
        }
    }

    /** Shows the chat; the owner's destruction ends its listening for new messages. */
    public void setChatInfo(LifecycleOwner owner, ChatInfo info) {
        initDefault();
        chatInfo = info;
        titleBar.setText(info.getChatName());
        // A group chat's title opens the group's info on the screen that shows the chat.
        titleBar.setOnClickListener(isGroup() && owner instanceof OnGroupInfoClickListener
            ? v -> ((OnGroupInfoClickListener) owner).onInfoClick() : null);
        inputLayout.setGroup(isGroup());
        V2TIMManager.getInstance().addAdvancedMsgListener(messageListener);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                V2TIMManager.getInstance().removeAdvancedMsgListener(messageListener);
            }
        });
        loadMessages();
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageListAdapter getAdapter() {
        return adapter;
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private int conversationType() {
        return isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
    }

    private boolean belongsHere(V2TIMMessage msg) {
        String target = isGroup() ? msg.getGroupID() : msg.getUserID();
        return chatInfo.getId() != null && chatInfo.getId().equals(target);
    }

    private void loadMessages() {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<MessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage message : manager.getMessages(conversationType(), chatInfo.getId())) {
            infos.add(new MessageInfo(message));
        }
        manager.markAsRead(conversationType(), chatInfo.getId());
        ConversationManagerKit.getInstance().refresh();
        adapter.setDataSource(infos);
        if (!infos.isEmpty()) {
            messageLayout.scrollToPosition(infos.size() - 1);
        }
    }

    private void sendText(String text) {
        if (chatInfo == null) {
            return;
        }
        V2TIMValueCallback<V2TIMMessage> callback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            V2TIMManager.getInstance().sendGroupTextMessage(text, chatInfo.getId(), 0, callback);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), callback);
        }
    }
}
