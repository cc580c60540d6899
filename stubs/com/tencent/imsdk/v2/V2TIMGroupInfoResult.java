// Stands in for the Tencent IM SDK's V2TIMGroupInfoResult (imsdk-plus, not served): one group's info.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    final V2TIMGroupInfo groupInfo = new V2TIMGroupInfo();

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
