/*
 * Sends profile data to the account host's sync path. The profile string and two guide flags
 * travel as headers added to the parent's set, and the reply is parsed as a bare BizInfo.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BizProfileSyncRequest extends BizUserBaseRequest {
    public String profiles;
    public boolean guide = false;
    public boolean completeGuide = false;


    @Override
    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = super.getHeaders();
        // Added even when profiles is null; unlike BizUserActiveRequest, no empty check is made.
        headers.put("profiles", profiles);
        // Flags are encoded as "1" or "0"; both default to false, so "0" is sent unless set.
        headers.put("guide", guide ? "1" : "0");
        headers.put("completeGuide", completeGuide ? "1" : "0");
        return headers;
    }

    @Override
    public final Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/profile/sync");
        return builder;
    }

    @Override
    public final Object parseResponse(String responseBody) {
        // The raw BizInfo type leaves the payload untyped, so Gson fills it with generic maps,
        // lists or primitives.
        Type type = new TypeToken<BizInfo>() {
        }.getType();
        BizInfo<Object> loginAccountInfoBizInfo = gson.fromJson(responseBody, type);
        return loginAccountInfoBizInfo;
    }
}
