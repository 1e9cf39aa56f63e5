// Stand-in for the Tencent IM SDK's V2TIMGroupMemberFullInfo (see V2TIMManager): one member of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    private final String userID;
    private final String nameCard;

    V2TIMGroupMemberFullInfo(String userID, String nameCard) {
        this.userID = userID;
        this.nameCard = nameCard;
    }

    public String getUserID() {
        return userID;
    }

    public String getNameCard() {
        return nameCard;
    }
}
