// Stand-in for Tencent TUIKit's ConversationListLayout (see com.tencent.qcloud.tim.uikit.TUIKit):
// the conversation list; a tap opens, a long press deletes, through the app's listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo info);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position, ConversationInfo info);
    }

    private final List<ConversationInfo> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ConversationInfo info = items.get(position);
                String last = info.getLastMessage() != null && info.getLastMessage().getTextElem() != null
                        ? info.getLastMessage().getTextElem().getText() : "";
                ((TextView) holder.itemView).setText(info.getTitle() + (info.getUnRead() > 0 ? " (" + info.getUnRead() + ")" : "") + "\n" + last);
                holder.itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                });
                holder.itemView.setOnLongClickListener(v -> {
                    if (onItemDeleteListener != null) {
                        onItemDeleteListener.onItemDelete(v, holder.getAdapterPosition(), info);
                    }
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    void setItems(List<ConversationInfo> conversations) {
        items.clear();
        items.addAll(conversations);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    /** Position of the conversation with this user or group id, -1 when not listed. */
    public int getItemPosition(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public ConversationInfo getConversationInfo(String id) {
        int position = getItemPosition(id);
        return position >= 0 ? items.get(position) : null;
    }
}
