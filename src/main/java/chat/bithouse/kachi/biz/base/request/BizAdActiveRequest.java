/*
 * Builds the ad activation request. Setters fill two fields, buildUri adds them as query
 * parameters under /ad/active, and parseResponse reads the reply as a BizInfo wrapping a
 * ReportActiveResult.
 */
package chat.bithouse.kachi.biz.base.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.utils.AdReportActiveManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;

public class BizAdActiveRequest extends BizAdBaseRequest {
    public String qdasM2;
    public String ua;

    public static BizAdActiveRequest create() {
        return new BizAdActiveRequest();
    }

    @Override
    public Uri.Builder buildUri() {
        Uri.Builder builder = super.buildUri();
        builder.path("/ad/active")
                .appendQueryParameter("qdasM2", qdasM2)
                .appendQueryParameter("ua", ua);
        return builder;
    }

    @Override
    public BizInfo<AdReportActiveManager.ReportActiveResult> parseResponse(String result) throws JSONException {
        // The anonymous TypeToken subclass keeps the nested generic type at runtime. Gson needs
        // that type to fill the ReportActiveResult inside BizInfo, because erasure would otherwise
        // lose it.
        Type type = new TypeToken<BizInfo<AdReportActiveManager.ReportActiveResult>>() {
        }.getType();
        return gson.fromJson(result, type);
    }


    public BizAdActiveRequest setQdasM2(String qdasM2) {
        this.qdasM2 = qdasM2;
        return this;
    }

    public BizAdActiveRequest setUa(String ua) {
        this.ua = ua;
        return this;
    }
}
