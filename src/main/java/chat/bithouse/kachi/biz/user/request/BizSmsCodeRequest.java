/*
 * Requests a verification code for a mobile number from the get-code path and parses the reply
 * into a BizInfo holding a BizSmsCodeBean. The number and code type are always sent. The region
 * and country code are added only when they are present.
 */
package chat.bithouse.kachi.biz.user.request;

import android.net.Uri;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.user.request.bean.BizSmsCodeBean;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;

public class BizSmsCodeRequest extends BizUserBaseRequest {

    public String mobile;  // 手机号
    public String smsType; // 验证码类型
    public String mobileRegion; // 手机区域
    public String mobileCode; // 手机国家代码

    @Override
    public Map<String, String> buildBodyParams() {
        Map<String, String> params = super.buildBodyParams();
        // mobile and type are put without checks, so a null value goes into the map as it stands.
        params.put("mobile", mobile);
        params.put("type", smsType);
        // TextUtils.isEmpty is true for both null and "", so in either case the mbregion key is
        // left out of the body.
        if(!TextUtils.isEmpty(mobileRegion)) {
            params.put("mbregion", mobileRegion);
        }
        // The same rule applies to mbcode, which is omitted when mobileCode is null or empty.
        if(!TextUtils.isEmpty(mobileCode)) {
            params.put("mbcode", mobileCode);
        }
        return params;
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        builder.path("/user/getCode");
        return builder;
    }

    @Override
    public BizInfo<BizSmsCodeBean> parseResponse(String result) throws JSONException {
        // The TypeToken keeps the nested BizSmsCodeBean type so that Gson can map it.
        Type type = new TypeToken<BizInfo<BizSmsCodeBean>>() {
        }.getType();
        return gson.fromJson(result, type);
    }
}
