// Stand-in for the Tencent IM SDK's group manager (see V2TIMManager): answers from the groups'
// members the backend holds, named as the backend names their accounts.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    public void getGroupMembersInfo(String groupID, List<String> memberList,
                                    V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
        List<String> members = manager.groupMembers(groupID);
        Map<String, String> names = names(members);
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
                    // Here nameCard is the account's nickname from the backend. In the IM SDK it
                    // is the member's own card in that group, empty unless one was set.
                    infos.add(new V2TIMGroupMemberFullInfo(userID, names.get(userID)));
                }
            }
        }
        manager.answer(callback, infos, 0, null);
    }

    /** All members of a group, for the member picker. */
    public List<V2TIMGroupMemberFullInfo> getGroupMemberList(String groupID) {
        // The IM SDK's getGroupMemberList takes a filter and a paging seq and answers through a
        // callback. This one returns every member at once on the calling thread, and checks
        // neither sign-in nor membership.
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMGroupMemberFullInfo> infos = new ArrayList<>();
        List<String> members = manager.groupMembers(groupID);
        Map<String, String> names = names(members);
        if (members != null) {
            for (String userID : members) {
                infos.add(new V2TIMGroupMemberFullInfo(userID, names.get(userID)));
            }
        }
        return infos;
    }

    /** The members' names as the backend holds them now (the accounts' profiles). */
    private static Map<String, String> names(List<String> members) {
        Map<String, String> names = new HashMap<>();
        for (String userID : members == null ? List.<String>of() : members) {
            names.put(userID, V2TIMManager.getInstance().account(userID).getNickname());
        }
        return names;
    }
}
