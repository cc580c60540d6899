/*
 * Requests a signature from the account host's getTimSign path and parses the reply as a BizInfo
 * carrying BizTimSignInfo.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.data.user.BizTimSignInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BizTimSignRequest extends BizUserBaseRequest {
    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/user/getTimSign");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // The generic argument is kept so the payload is deserialized as BizTimSignInfo, not as a
        // map.
        Type type = new TypeToken<BizInfo<BizTimSignInfo>>() {
        }.getType();
        BizInfo<BizTimSignInfo> loginAccountInfoBizInfo = gson.fromJson(responseBody, type);
        return loginAccountInfoBizInfo;
    }
}
