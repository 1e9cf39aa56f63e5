// Stand-in for Tencent TUIKit's OnGroupInfoClickListener (see com.tencent.qcloud.tim.uikit.TUIKit).
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

public interface OnGroupInfoClickListener {
    void onInfoClick();
}
