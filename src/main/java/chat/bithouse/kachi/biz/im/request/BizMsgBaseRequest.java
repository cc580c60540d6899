/*
 * Base for message-service requests: it keeps the URI the base request builds and swaps only its
 * authority, so every subclass targets the same host.
 */
package chat.bithouse.kachi.biz.im.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

public abstract class BizMsgBaseRequest extends BizBaseRequest {

    @Override
    public Uri.Builder uriBuilder() {
        Uri.Builder builder = super.uriBuilder();
        MyApplication app = BizUtils.app;
        builder.authority("message.messenger.example");
        return builder;
    }
}
