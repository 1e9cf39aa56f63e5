// Stand-in for Tencent TUIKit's IOnCustomMessageDrawListener (see com.tencent.qcloud.tim.uikit.TUIKit):
// draws the custom messages of a chat list.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
