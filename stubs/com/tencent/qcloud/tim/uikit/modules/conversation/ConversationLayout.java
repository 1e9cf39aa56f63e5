// Stand-in for Tencent TUIKit's ConversationLayout (see com.tencent.qcloud.tim.uikit.TUIKit): the
// conversation list of the signed-in user, kept up to date by ConversationManagerKit.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ConversationLayout extends FrameLayout {
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void initDefault() {
        refreshConversionList();
    }

    public void refreshConversionList() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ((ConversationProvider) data).attachList(conversationList);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /** Deletes the conversation; an info of null (not listed) deletes nothing. */
    public void deleteConversation(int position, ConversationInfo info) {
        if (info == null) {
            return;
        }
        ConversationManagerKit.getInstance().deleteConversation(info);
        // Deletes, then reloads and redraws the whole list, so the position argument goes unused;
        // TUIKit's layout removes just that row from its adapter.
        refreshConversionList();
    }
}
