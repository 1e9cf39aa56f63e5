// Stand-in for Tencent TUIKit's ChatManagerKit (see com.tencent.qcloud.tim.uikit.TUIKit): the
// app's addition lastChatTitle, the title of the chat screen open now ("" when none).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatManagerKit {
    public static String lastChatTitle = "";
}
