/*
 * Calls the account host's reactivate path with the base URL overridden to null. The reply is
 * parsed into a BizInfo whose payload is left as a plain Object.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BizUserReactiveRequest extends BizUserBaseRequest {
    @Override
    public final String getBaseUrl() {
        return null;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/user/reactivate");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // BizInfo<Object> gives the payload no concrete type, so Gson fills it with generic maps,
        // lists or primitives, and callers inspect the wrapper rather than typed fields.
        Type type = new TypeToken<BizInfo<Object>>() {
        }.getType();
        BizInfo<Object> loginAccountInfoBizInfo = gson.fromJson(responseBody, type);
        return loginAccountInfoBizInfo;
    }
}
