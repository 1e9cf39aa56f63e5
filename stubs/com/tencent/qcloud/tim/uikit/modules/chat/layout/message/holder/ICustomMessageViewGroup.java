// Stand-in for Tencent TUIKit's ICustomMessageViewGroup (see com.tencent.qcloud.tim.uikit.TUIKit):
// where a custom message's own view goes, in the bubble or as the whole row.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
