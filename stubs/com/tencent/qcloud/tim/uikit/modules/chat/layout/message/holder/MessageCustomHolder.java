// Stand-in for Tencent TUIKit's MessageCustomHolder (see com.tencent.qcloud.tim.uikit.TUIKit): the
// row of a custom message; the row is itemView, the bubble is contentView.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MessageCustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
    private final FrameLayout contentView;

    public MessageCustomHolder(FrameLayout itemView) {
        super(itemView);
        contentView = new FrameLayout(itemView.getContext());
    }

    /** Empties the row and shows the bubble again, before the row is drawn for a message. */
    public void reset() {
        FrameLayout row = (FrameLayout) itemView;
        row.removeAllViews();
        contentView.removeAllViews();
        row.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addMessageItemView(View view) {
        FrameLayout row = (FrameLayout) itemView;
        row.removeAllViews();
        if (view != null) {
            detach(view);
            row.addView(view);
        }
    }

    @Override
    public void addMessageContentView(View view) {
        contentView.removeAllViews();
        if (view != null) {
            detach(view);
            contentView.addView(view);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
