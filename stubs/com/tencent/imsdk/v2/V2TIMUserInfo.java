// Stands in for the Tencent IM SDK's V2TIMUserInfo (imsdk-plus, not served): a message sender.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    String userID;
    String nickName;
    String faceUrl;
}
