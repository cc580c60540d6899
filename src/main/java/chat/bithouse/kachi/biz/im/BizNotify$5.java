package chat.bithouse.kachi.biz.im;

import chat.bithouse.kachi.biz.im.data.NotifyMessage;
import chat.bithouse.kachi.lib.utils.ThreadUtils;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class BizNotify$5 implements V2TIMValueCallback {

    public final Function1<List<NotifyMessage>, Unit> callback;

    public BizNotify$5(Function1<List<NotifyMessage>, Unit> callback) {
        this.callback = callback;
    }

    /**
     * On error, the callback is not called at all.
     */
    @Override
    public final void onError(int code, String desc) {
    }

    @Override
    public void onSuccess(Object data) {
        List<NotifyMessage> messages = NotifyMessage.parseV2TIMMessages((List) data);

        // The parsed messages are delivered on the UI thread.
        ThreadUtils.runOnUiThread(() -> callback.invoke(messages));
    }
}
