/*
 * Builds the activation report for the channel platform endpoint. Callers chain the setters after
 * create(), and buildUri copies each field into a query parameter on the base builder. The reply
 * is parsed into the same BizInfo-wrapped ReportActiveResult that BizAdActiveRequest uses. The
 * fields are public, so they can also be assigned directly.
 */
package chat.bithouse.kachi.biz.base.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.utils.AdReportActiveManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;

public class BizReportActiveRequest extends BizAdBaseRequest {
    public String m2;
    /**
     * Fixed at "android" and has no setter, so every report carries os=android unless the public
     * field is overwritten.
     */
    public String os = "android";
    public String oaid;
    public String uid;
    public String channel;
    public String ua;
    public String appVersion;
    public String osVersion;

    public static BizReportActiveRequest create() {
        return new BizReportActiveRequest();
    }

    public BizReportActiveRequest setM2(String m2) {
        this.m2 = m2;
        return this;
    }

    public BizReportActiveRequest setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }


    public BizReportActiveRequest setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public BizReportActiveRequest setUa(String ua) {
        this.ua = ua;
        return this;
    }

    public BizReportActiveRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    public Uri.Builder buildUri() {
        Uri.Builder builder = super.buildUri();
        // path() replaces any path the base builder set but keeps its scheme, authority and
        // earlier query parameters. The app_version and os_version keys use snake_case even though
        // the fields are camelCase.
        builder.path("/ChannelMiddlePlatform/reportActive")
                .appendQueryParameter("m2", m2)
                .appendQueryParameter("os", os)
                .appendQueryParameter("oaid", oaid)
                .appendQueryParameter("uid", uid)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("ua", ua)
                .appendQueryParameter("app_version", appVersion)
                .appendQueryParameter("os_version", osVersion);
        return builder;
    }

    @Override
    public BizInfo<AdReportActiveManager.ReportActiveResult> parseResponse(String result) throws JSONException {
        // Same result shape as the ad activation request, so both endpoints can be handled by one
        // ReportActiveResult consumer.
        Type type = new TypeToken<BizInfo<AdReportActiveManager.ReportActiveResult>>() {
        }.getType();
        return gson.fromJson(result, type);
    }

    public BizReportActiveRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public BizReportActiveRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
