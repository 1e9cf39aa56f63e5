// Stand-in for Tencent TUIKit's ChatInfo (see com.tencent.qcloud.tim.uikit.TUIKit): which chat
// a chat screen shows. type is V2TIMConversation.V2TIM_C2C or V2TIM_GROUP.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private String chatName;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
