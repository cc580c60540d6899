// Stands in for the Tencent IM SDK's V2TIMMessage (imsdk-plus, not served): one stored message,
// shared by the conversations of its sender and receivers.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    String msgID;
    String sender;
    /** The receiver of a C2C message. */
    String userID;
    String groupID;
    String nickName;
    String faceUrl;
    long timestamp;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    boolean read;
    boolean peerRead;
    String cloudCustomData;

    /** Custom, image or sound: the kinds V2TIMMessageManager creates. */
    public int getElemType() {
        return imageElem != null ? V2TIM_ELEM_TYPE_IMAGE : soundElem != null ? V2TIM_ELEM_TYPE_SOUND : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public V2TIMTextElem getTextElem() {
        return null;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Group name cards are not kept. */
    public String getNameCard() {
        return null;
    }

    /** For a C2C message, the other party as seen by the logged-in user; null in a group. */
    public String getUserID() {
        if (groupID != null) return null;
        return sender.equals(V2TIMManager.getInstance().getLoginUser()) ? userID : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Always 2, sent successfully: IMServer stores a message when it is sent. */
    public int getStatus() {
        return 2;
    }

    /** Own messages count as read; others once their conversation is marked read. */
    public boolean isRead() {
        return read || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    /** No message here asks for a read receipt. */
    public boolean isNeedReadReceipt() {
        return false;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }
}
