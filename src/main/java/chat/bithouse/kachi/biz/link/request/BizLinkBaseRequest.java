/*
 * Shared base for the link requests: it takes the base URI builder and sets its authority to the
 * live host, leaving each subclass to set the path.
 */
package chat.bithouse.kachi.biz.link.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

public abstract class BizLinkBaseRequest extends BizBaseRequest {

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        MyApplication application = BizUtils.app;
        builder.authority("live.app.example");
        return builder;
    }

}
