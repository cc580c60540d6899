// Stands in for the Tencent IM SDK's V2TIMMessageReceipt (imsdk-plus, not served): a read receipt.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    String msgID;
    boolean peerRead;

    public String getMsgID() {
        return msgID;
    }

    public boolean isPeerRead() {
        return peerRead;
    }
}
