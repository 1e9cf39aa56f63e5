// Stand-in for Tencent TUIKit's MessageListAdapter (see com.tencent.qcloud.tim.uikit.TUIKit):
// one row a message; text messages show the sender's name (the id of one with none), time and text in a bubble, custom messages are
// drawn by the layout's IOnCustomMessageDrawListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_CUSTOM = 2;

    private final MessageLayout layout;
    private final List<MessageInfo> dataSource = new ArrayList<>();

    public MessageListAdapter(MessageLayout layout) {
        this.layout = layout;
    }

    public List<MessageInfo> getDataSource() {
        return dataSource;
    }

    public void setDataSource(List<MessageInfo> messages) {
        dataSource.clear();
        dataSource.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every element type other than custom gets a text row in this stub, so an image, sound or
        // file message shows as an empty bubble; TUIKit gives each element type a holder of its
        // own.
        return dataSource.get(position).getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? TYPE_CUSTOM : TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CUSTOM) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MessageCustomHolder(row);
        }
        return new TextHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageInfo info = dataSource.get(position);
        if (holder instanceof MessageCustomHolder) {
            MessageCustomHolder customHolder = (MessageCustomHolder) holder;
            customHolder.reset();
            if (layout.onCustomMessageDrawListener != null) {
                layout.onCustomMessageDrawListener.onDraw(customHolder, info);
            }
        } else {
            ((TextHolder) holder).bind(info);
        }
        holder.itemView.setOnLongClickListener(v -> {
            if (layout.onItemClickListener != null) {
                layout.onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
            }
            return true;
        });
    }

    private class TextHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView time;
        private final TextView text;

        TextHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            time = new TextView(parent.getContext());
            time.setGravity(Gravity.CENTER_HORIZONTAL);
            name = new TextView(parent.getContext());
            text = new TextView(parent.getContext());
            row.addView(time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(name);
            row.addView(text);
        }

        void bind(MessageInfo info) {
            boolean self = info.isSelf();
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(self ? Gravity.END : Gravity.START);
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", info.getMsgTime() * 1000));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.chatTimeFontSize);
            time.setTextColor(layout.chatTimeFontColor);
            String nickName = info.getTimMessage().getNickName();
            name.setText(nickName != null && !nickName.isEmpty() ? nickName : info.getFromUser());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.nameFontSize);
            name.setTextColor(layout.nameFontColor);
            name.setVisibility(self ? layout.rightNameVisibility : layout.leftNameVisibility);
            // This stub has no avatar, so onUserIconClick fires when the name is tapped; TUIKit
            // fires it when the sender's avatar is tapped.
            name.setOnClickListener(v -> {
                if (layout.onItemClickListener != null) {
                    layout.onItemClickListener.onUserIconClick(v, getAdapterPosition(), info);
                }
            });
            V2TIMMessage message = info.getTimMessage();
            text.setText(message.getTextElem() != null ? message.getTextElem().getText() : "");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, layout.chatContextFontSize);
            text.setTextColor(self ? layout.rightChatContentFontColor : layout.leftChatContentFontColor);
            android.graphics.drawable.Drawable bubble = self ? layout.rightBubble : layout.leftBubble;
            text.setBackground(bubble != null ? bubble.getConstantState() != null ? bubble.getConstantState().newDrawable() : bubble : null);
        }
    }
}
