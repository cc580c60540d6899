// Stands in for the Tencent IM SDK's V2TIMGroupInfo (imsdk-plus, not served): a group as the logged-in user has it.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    int recvOpt;

    /** How the logged-in user receives the group's messages (IMServer.setGroupReceiveOpt). */
    public int getRecvOpt() {
        return recvOpt;
    }
}
