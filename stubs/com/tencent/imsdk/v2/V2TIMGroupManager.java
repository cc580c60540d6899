// Stands in for the Tencent IM SDK's V2TIMGroupManager (imsdk-plus, not served): group members in
// IMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMGroupManager {
    boolean isMember(String groupID, String userID) {
        synchronized (IMServer.class) {
            Set<String> members = IMServer.groups.get(groupID);
            return members != null && members.contains(userID);
        }
    }

    /**
     * The listed users that are members, the first to join as owner; error 10007 when the
     * logged-in user is not one.
     */
    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        if (!isMember(groupID, V2TIMManager.getInstance().getLoginUser())) {
            callback.onError(10007, "not a group member");
            return;
        }
        List<V2TIMGroupMemberFullInfo> result = new ArrayList<>();
        for (String id : memberList) {
            if (!isMember(groupID, id)) continue;
            V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
            info.userID = id;
            synchronized (IMServer.class) {
                boolean owner = id.equals(IMServer.groups.get(groupID).iterator().next());
                info.role = owner ? V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER;
            }
            result.add(info);
        }
        callback.onSuccess(result);
    }
}
