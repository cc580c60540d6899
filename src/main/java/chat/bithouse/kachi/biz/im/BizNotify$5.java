package chat.bithouse.kachi.biz.im;

import chat.bithouse.kachi.biz.im.data.NotifyMessage;
import chat.bithouse.kachi.biz.im.notification.BizIMOfficialMsgActivity;
import chat.bithouse.kachi.lib.utils.ThreadUtils;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import unnamed.CallbackDispatcher;
import unnamed.DispatchRunnable5;

class BizNotify$5 implements V2TIMValueCallback {

    public final CallbackDispatcher callback;

    public BizNotify$5(CallbackDispatcher callback) {
        this.callback = callback;
    }

    /**
     * On error, the dispatcher's target gets no callback at all.
     */
    @Override
    public final void onError(int code, String desc) {
    }

    @Override
    public void onSuccess(Object data) {
        List<NotifyMessage> messages = NotifyMessage.parseV2TIMMessages((List) data);

        // The callback target must be a BizIMOfficialMsgActivity. Any other target throws
        // ClassCastException here.
        BizIMOfficialMsgActivity activity = (BizIMOfficialMsgActivity) callback.target;
        // The parsed messages are delivered on the UI thread.
        ThreadUtils.runOnUiThread(new DispatchRunnable5(activity, messages, (byte) 15));
    }
}
