// Stands in for the Tencent IM SDK's V2TIMGroupManager (imsdk-plus, not served): group members in
// IMServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMGroupManager {
    boolean isMember(String groupID, String userID) {
        synchronized (IMServer.class) {
            Set<String> members = IMServer.groups.get(groupID);
            return members != null && members.contains(userID);
        }
    }

    /** The listed groups as the logged-in user has them (how they receive each one's messages). */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (IMServer.class) {
            Map<String, Integer> opts = IMServer.groupRecvOpts.getOrDefault(V2TIMManager.getInstance().getLoginUser(), Collections.emptyMap());
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                r.groupInfo.recvOpt = opts.getOrDefault(id, V2TIMGroupInfo.V2TIM_RECEIVE_MESSAGE);
                result.add(r);
            }
        }
        callback.onSuccess(result);
    }

    /** All the group's members in joining order, in one page (filter and nextSeq are not used here); error 10007 when the logged-in user is not one. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<String> members;
        synchronized (IMServer.class) {
            members = new ArrayList<>(IMServer.groups.getOrDefault(groupID, Collections.emptySet()));
        }
        getGroupMembersInfo(groupID, members, new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> list) {
                V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
                result.memberInfoList.addAll(list);
                callback.onSuccess(result);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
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
