/*
 * Builds the payment-report call: setters fill the fields in a fluent chain, getUriBuilder turns
 * them into query parameters on the reportPay path of the inherited base URI, and parseResponse
 * turns the reply JSON into a BizInfo wrapping a ReportActiveResult. A caller would chain
 * create().setPaymentId(...).setUid(...) and so on, then hand the request to the base-class
 * machinery, which uses both overrides.
 */
package chat.bithouse.kachi.payment.request;

import android.net.Uri;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.BizAdBaseRequest;
import chat.bithouse.kachi.biz.base.utils.AdReportActiveManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;

public class ReportPaymentRequest extends BizAdBaseRequest {

    /**
     * Sent under the query key m2, not under its own name.
     */
    public String paymentId;
    /**
     * Fixed at "android"; unlike the other fields it has no setter.
     */
    public String os = "android";
    public String osVersion;
    public String channel;
    public String ua;
    public String appVersion;
    public String uid;


    public ReportPaymentRequest setPaymentId(String paymentId) {
        this.paymentId = paymentId;
        return this;
    }

    public ReportPaymentRequest setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public ReportPaymentRequest setUa(String ua) {
        this.ua = ua;
        return this;
    }

    public ReportPaymentRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public static ReportPaymentRequest create() {
        return new ReportPaymentRequest();
    }

    @Override
    public Uri.Builder getUriBuilder() {
        Uri.Builder builder = super.getUriBuilder();
        // path() replaces whatever path the base builder carried, while the scheme, host and any
        // base query parameters are kept.
        builder.path("/ChannelMiddlePlatform/reportPay")
                .appendQueryParameter("m2", paymentId)
                .appendQueryParameter("os", os)
                .appendQueryParameter("uid", uid)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("ua", ua)
                .appendQueryParameter("app_version", appVersion)
                .appendQueryParameter("os_version", osVersion);

        return builder;
    }

    @Override
    public BizInfo<AdReportActiveManager.ReportActiveResult> parseResponse(String result) throws JSONException {
        // The anonymous TypeToken subclass keeps the full generic type, so the inherited gson
        // builds ReportActiveResult objects inside BizInfo rather than untyped maps.
        Type type = new TypeToken<BizInfo<AdReportActiveManager.ReportActiveResult>>() {
        }.getType();
        BizInfo<AdReportActiveManager.ReportActiveResult> info = gson.fromJson(result, type);
        return info;
    }

    public ReportPaymentRequest setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ReportPaymentRequest setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
