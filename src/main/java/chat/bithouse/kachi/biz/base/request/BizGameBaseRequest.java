/*
 * Takes the uri from the base chain and replaces its authority with the game service host, keeping
 * the scheme, path and common query parameters.
 */
package chat.bithouse.kachi.biz.base.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

public abstract class BizGameBaseRequest extends BizBaseRequest {

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder uriBuilder = super.getUriBuilder();
        MyApplication app = BizUtils.app;
        uriBuilder.authority("game.service.example");
        return uriBuilder;
    }
}
