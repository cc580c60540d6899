/*
 * Base for feed requests. It keeps the parent's URI builder and swaps its authority to the feed
 * host, so subclasses only add a path and query parameters.
 */
package chat.bithouse.kachi.biz.feed.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

public abstract class BizFeedBaseRequest<T> extends BizBaseRequest {
    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        MyApplication app = BizUtils.app;
        builder.authority("feed.host.example");
        return builder;
    }
}
