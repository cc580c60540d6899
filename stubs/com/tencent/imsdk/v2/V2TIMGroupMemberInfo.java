// Stands in for the Tencent IM SDK's V2TIMGroupMemberInfo (imsdk-plus, not served): a group member.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;
}
