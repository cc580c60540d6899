/*
 * Base for account-service requests: it keeps the parent's URI builder but sets the authority to
 * the account host. Subclasses add only their own path, headers and parsing.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

public abstract class BizUserBaseRequest extends BizBaseRequest {
    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        MyApplication application = BizUtils.app;
        builder.authority("account.app.example");
        return builder;
    }
}
