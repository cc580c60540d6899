// Stands in for the Tencent IM SDK's V2TIMMessageListGetOption (imsdk-plus, not served): what getHistoryMessageList fetches.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    String userID;
    String groupID;
    int count;
    long getTimeBegin;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Seconds; 0 means from now. */
    public void setGetTimeBegin(long getTimeBegin) {
        this.getTimeBegin = getTimeBegin;
    }

    /** Only 1, older messages from the cloud, is used; every fetch reads older messages. */
    public void setGetType(int getType) {
    }
}
