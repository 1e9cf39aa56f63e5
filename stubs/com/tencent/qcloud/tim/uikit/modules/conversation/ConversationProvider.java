// Stand-in for Tencent TUIKit's ConversationProvider with the app's unread counters (see
// com.tencent.qcloud.tim.uikit.TUIKit): the signed-in user's conversations; the notice accounts
// (ConstantUtil) are counted apart from the list.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    public interface DataChangedListener {
        void onDataSourceChanged();
    }

    private final List<ConversationInfo> dataSource = new ArrayList<>();
    private DataChangedListener dataChangedListener;
    private ConversationListLayout shownIn;
    private int systemUnReadNum;
    private int interactionUnReadNum;
    private int afterSaleUnReadNum;

    void reload() {
        List<ConversationInfo> list = new ArrayList<>();
        int system = 0;
        int interaction = 0;
        int afterSale = 0;
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo(conversation);
            if (!info.isGroup() && ConstantUtil.isSystemMessage(info.getId())) {
                system += info.getUnRead();
            } else if (!info.isGroup() && ConstantUtil.interaction.equals(info.getId())) {
                interaction += info.getUnRead();
            } else if (!info.isGroup() && ConstantUtil.isAfterSale(info.getId())) {
                afterSale += info.getUnRead();
            } else {
                list.add(info);
            }
        }
        synchronized (this) {
            dataSource.clear();
            dataSource.addAll(list);
            systemUnReadNum = system;
            interactionUnReadNum = interaction;
            afterSaleUnReadNum = afterSale;
        }
        if (shownIn != null) {
            shownIn.setItems(getDataSource());
        }
        if (dataChangedListener != null) {
            dataChangedListener.onDataSourceChanged();
        }
    }

    public synchronized List<ConversationInfo> getDataSource() {
        return new ArrayList<>(dataSource);
    }

    /** The list that shows these conversations and follows each reload (TUIKit's attached adapter). */
    void attachList(ConversationListLayout list) {
        shownIn = list;
        list.setItems(getDataSource());
    }

    public void setDataChangedListener(DataChangedListener listener) {
        this.dataChangedListener = listener;
    }

    public synchronized int getSystemUnReadNum() {
        return systemUnReadNum;
    }

    public synchronized int getInteractionUnReadNum() {
        return interactionUnReadNum;
    }

    public synchronized int getAfterSaleUnReadNum() {
        return afterSaleUnReadNum;
    }
}
