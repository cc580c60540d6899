// Stands in for the Tencent IM SDK's V2TIMGroupMemberInfo (imsdk-plus, not served): a group member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;

    public String getUserID() {
        return userID;
    }

    /** The member's nickname from their profile (setSelfInfo), or null. */
    public String getNickName() {
        return IMServer.profile(userID).nickName;
    }
}
