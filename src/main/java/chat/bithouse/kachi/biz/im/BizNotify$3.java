package chat.bithouse.kachi.biz.im;

import chat.bithouse.kachi.biz.im.data.TConversation;

import com.tencent.imsdk.v2.V2TIMCallback;

import unnamed.StaticCallbackTask;

class BizNotify$3 implements V2TIMCallback {

    public final BizNotify notify;

    public final TConversation conversation;

    public BizNotify$3(BizNotify notify, TConversation conversation) {
        this.notify = notify;
        this.conversation = conversation;
    }

    @Override
    public final void onError(int code, String desc) {
    }

    /**
     * conversation is null when markRead found no map entry. Then nothing local changes, even
     * though the server call succeeded.
     */
    @Override
    public void onSuccess() {
        TConversation conversation = this.conversation;
        if (conversation == null) {
            return;
        }
        // The local count is zeroed only after the server confirms the read.
        conversation.setUnreadCount(0);
        notify.handler.post(new StaticCallbackTask(notify, conversation, (byte) 9));
    }
}
