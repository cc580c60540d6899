/*
 * Builds the request for storage credentials. It starts from the BizBaseRequest URI builder,
 * points it at a fixed content host and the auth path, and parses the body into a BizInfo carrying
 * BizOssAuthInfo.
 */
package chat.bithouse.kachi.biz.updownload.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.updownload.data.BizOssAuthInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BizOssAuthRequest extends BizBaseRequest {

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        MyApplication application = BizUtils.app;
        builder.authority("content.app.example");
        // path() replaces any path the parent builder set; anything else the parent builder set is
        // kept.
        builder.path("/oss/getAuthInfo");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds the payload
        // as BizOssAuthInfo instead of a plain map.
        Type type = new TypeToken<BizInfo<BizOssAuthInfo>>() {
        }.getType();
        BizInfo<BizOssAuthInfo> bizInfo = gson.fromJson(responseBody, type);
        return bizInfo;
    }
}
