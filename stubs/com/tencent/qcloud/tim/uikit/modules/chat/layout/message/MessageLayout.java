// Stand-in for Tencent TUIKit's MessageLayout (see com.tencent.qcloud.tim.uikit.TUIKit): the
// message list of a chat, with the look the app sets (bubbles, fonts, name visibility).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        void onAddGroupMessageClick(View view, int position, MessageInfo messageInfo);
    }

    OnItemClickListener onItemClickListener;
    IOnCustomMessageDrawListener onCustomMessageDrawListener;
    int[] avatarSize;
    int avatarRadius;
    Drawable leftBubble;
    Drawable rightBubble;
    int leftChatContentFontColor;
    int rightChatContentFontColor;
    int leftNameVisibility = View.VISIBLE;
    int rightNameVisibility = View.VISIBLE;
    int nameFontSize = 11;
    int nameFontColor;
    int chatTimeFontSize = 10;
    int chatTimeFontColor;
    int chatContextFontSize = 14;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        this.onCustomMessageDrawListener = listener;
        refresh();
    }

    /**
     * Only stored, as is the radius below: this stub's rows draw no avatar, so neither value
     * changes anything on screen, whereas TUIKit sizes and rounds each sender's avatar with them.
     */
    public void setAvatarSize(int[] size) {
        this.avatarSize = size;
    }

    public void setAvatarRadius(int radius) {
        this.avatarRadius = radius;
    }

    public void setLeftBubble(Drawable bubble) {
        this.leftBubble = bubble;
        refresh();
    }

    public void setRightBubble(Drawable bubble) {
        this.rightBubble = bubble;
        refresh();
    }

    public void setLeftChatContentFontColor(int color) {
        this.leftChatContentFontColor = color;
        refresh();
    }

    public void setRightChatContentFontColor(int color) {
        this.rightChatContentFontColor = color;
        refresh();
    }

    public void setLeftNameVisibility(int visibility) {
        this.leftNameVisibility = visibility;
        refresh();
    }

    public void setRightNameVisibility(int visibility) {
        this.rightNameVisibility = visibility;
        refresh();
    }

    public int getNameFontSize() {
        return nameFontSize;
    }

    public void setNameFontSize(int size) {
        this.nameFontSize = size;
        refresh();
    }

    public int getNameFontColor() {
        return nameFontColor;
    }

    public void setNameFontColor(int color) {
        this.nameFontColor = color;
        refresh();
    }

    public int getChatTimeFontSize() {
        return chatTimeFontSize;
    }

    public void setChatTimeFontSize(int size) {
        this.chatTimeFontSize = size;
        refresh();
    }

    public int getChatTimeFontColor() {
        return chatTimeFontColor;
    }

    public void setChatTimeFontColor(int color) {
        this.chatTimeFontColor = color;
        refresh();
    }

    public void setChatContextFontSize(int size) {
        this.chatContextFontSize = size;
        refresh();
    }

    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
