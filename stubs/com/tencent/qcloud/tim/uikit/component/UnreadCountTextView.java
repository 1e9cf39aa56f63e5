// Stand-in for Tencent TUIKit's UnreadCountTextView (see com.tencent.qcloud.tim.uikit.TUIKit): an
// unread badge, hidden while the count is 0.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class UnreadCountTextView extends AppCompatTextView {
    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setNumber(String number) {
        setText(number);
        setVisibility(number == null || number.isEmpty() || "0".equals(number) ? GONE : VISIBLE);
    }
}
