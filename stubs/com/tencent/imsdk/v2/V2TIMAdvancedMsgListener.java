// Stands in for the Tencent IM SDK's V2TIMAdvancedMsgListener (imsdk-plus, not served): new messages, read receipts and
// messages the server changed.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}
