// Stand-in for the Tencent IM SDK's group manager (see V2TIMManager): answers from the groups'
// members the backend holds.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
        List<String> members = manager.groupMembers(groupID);
        synchronized (manager) {
            if (manager.getLoginUser() == null) {
                manager.answer(callback, null, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (members == null) {
                manager.answer(callback, null, V2TIMManager.ERR_SVR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!members.contains(manager.getLoginUser())) {
                manager.answer(callback, null, V2TIMManager.ERR_SVR_GROUP_PERMISSION_DENY, "not a member of the group");
                return;
            }
            for (String userID : memberList) {
                if (members.contains(userID)) {
                    infos.add(new V2TIMGroupMemberFullInfo(userID, manager.profile(userID).getNickname()));
                }
            }
        }
        manager.answer(callback, infos, 0, null);
    }

    /** All members of a group, for the member picker. */
    public List<V2TIMGroupMemberFullInfo> getGroupMemberList(String groupID) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
        List<String> members = manager.groupMembers(groupID);
        synchronized (manager) {
            if (members != null) {
                for (String userID : members) {
                    infos.add(new V2TIMGroupMemberFullInfo(userID, manager.profile(userID).getNickname()));
                }
            }
        }
        return infos;
    }
}
