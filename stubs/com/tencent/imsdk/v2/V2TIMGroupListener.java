// Stands in for the Tencent IM SDK's V2TIMGroupListener (imsdk-plus, not served): group join applications.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
    }

    public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason) {
    }
}
