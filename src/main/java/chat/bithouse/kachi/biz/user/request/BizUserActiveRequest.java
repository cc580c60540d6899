/*
 * Activates a user on the account host. Optional identity fields are sent as headers on top of the
 * parent's, the base URL is overridden to null, and the reply is parsed like fast login into a
 * BizInfo carrying BizLoginInfo.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.data.user.BizLoginInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizUserActiveRequest extends BizUserBaseRequest {

    /**
     * Each of these fields is optional; getHeaders sends only those that are set.
     */
    public String source;
    public String idToken;
    public String rid;
    public String code;
    public String mbCode;

    @Override
    public final String getBaseUrl() {
        return null;
    }


    @Override
    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = super.getHeaders();
        // TextUtils.isEmpty is true for both null and "", so a field in either state adds no
        // header at all. For example, only source="x" and code="y" set yields just the "source"
        // and "code" headers on top of the inherited ones.
        if (!TextUtils.isEmpty(source)) {
            headers.put("source", source);
        }
        if (!TextUtils.isEmpty(idToken)) {
            headers.put("id_token", idToken);
        }
        if (!TextUtils.isEmpty(rid)) {
            headers.put("rid", rid);
        }
        if (!TextUtils.isEmpty(code)) {
            headers.put("code", code);
        }
        if (!TextUtils.isEmpty(null)) {
            headers.put("mbregion", null);
        }

        // Sent under the lowercase key "mbcode", not the field name.
        if (!TextUtils.isEmpty(mbCode)) {
            headers.put("mbcode", mbCode);
        }
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/user/active");
        return builder;
    }


    @Override
    public final Object parseResponse(String responseBody) {
        Type type = new TypeToken<BizInfo<BizLoginInfo>>() {
        }.getType();
        // Same payload type as BizFastLoginRequest, so callers can handle both replies as login
        // data.
        BizInfo<BizLoginInfo> loginAccountInfoBizInfo = gson.fromJson(responseBody, type);
        return loginAccountInfoBizInfo;
    }
}
