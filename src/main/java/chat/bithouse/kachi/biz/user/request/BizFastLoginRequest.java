/*
 * Fast-login call on the account host: it appends the fastLogin path to the builder from
 * BizUserBaseRequest and parses the reply as a BizInfo carrying BizLoginInfo.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.data.user.BizLoginInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BizFastLoginRequest extends BizUserBaseRequest {
    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/user/fastLogin");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // The full generic type is captured so the payload is built as BizLoginInfo rather than
        // left untyped.
        Type type = new TypeToken<BizInfo<BizLoginInfo>>() {
        }.getType();
        BizInfo<BizLoginInfo> loginAccountInfoBizInfo = gson.fromJson(responseBody, type);
        return loginAccountInfoBizInfo;
    }
}
