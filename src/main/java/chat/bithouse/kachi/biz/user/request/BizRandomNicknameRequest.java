/*
 * Asks the random-nickname path for a generated name, adding no parameters of its own, and parses
 * the reply as a BizInfo holding a String.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;

public class BizRandomNicknameRequest extends BizUserBaseRequest {

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/user/randomNickName");
        return builder;
    }

    @Override
    public BizInfo<String> parseResponse(String result) throws JSONException {
        // The data field is read as a single String, which is expected to be the suggested
        // nickname.
        Type type = new TypeToken<BizInfo<String>>() {
        }.getType();
        return gson.fromJson(result, type);
    }
}
