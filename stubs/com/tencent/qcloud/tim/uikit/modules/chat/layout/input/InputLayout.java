// Stand-in for Tencent TUIKit's InputLayout (see com.tencent.qcloud.tim.uikit.TUIKit): the text
// field and send button under a chat. Photo, file and video actions are not offered.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText inputText;
    private final Button sendButton;
    private onStartActivityListener startActivityListener;
    private OnSendListener sendListener;
    private boolean group;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inputText = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("发送");
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (!text.trim().isEmpty() && sendListener != null) {
                sendListener.onSend(text);
                inputText.setText("");
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In a group chat, typing "@" opens the member picker.
                if (group && count == 1 && s.charAt(start) == '@' && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        this.sendListener = listener;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** Completes the "@" just typed with the picked member's name. */
    public void updateInputText(String name, String id) {
        if (name == null || name.isEmpty()) {
            return;
        }
        String text = inputText.getText().toString();
        int at = text.lastIndexOf('@');
        String mention = name + " ";
        if (at >= 0 && at == text.length() - 1) {
            inputText.getText().append(mention);
        } else {
            inputText.getText().append("@").append(mention);
        }
        inputText.setSelection(inputText.getText().length());
    }

    /**
     * Empty body, like the two methods below: in TUIKit, passing true leaves this action out of
     * the input's more panel, but this stub has no such panel and ignores the argument.
     */
    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }
}
