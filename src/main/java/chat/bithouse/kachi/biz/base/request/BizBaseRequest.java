/*
 * Base for HTTP requests: it collects body parameters in extraParams, builds a uri carrying common
 * device and user query parameters, and adds cookie and agent headers. The HttpRequest overrides
 * are redirected: getHeaders returns the body parameters, getBaseUrl the body text and getParams
 * the header map, each delegating to a method here. execute, executeAlt and executeStream each
 * hand this request and a wrapped listener to a new engine and start it in a different way.
 */
package chat.bithouse.kachi.biz.base.request;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.AppConfig;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

import com.huajiao.utils.ExtraInfo;
import com.huajiao.utils.Security;
import com.zenredex.lib.net.HttpEngineFactory;
import com.zenredex.lib.net.OkHttpEngine;
import com.zenredex.lib.net.file.UploadFile;
import com.zenredex.lib.net.request.HttpRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class BizBaseRequest extends HttpRequest {

    /**
     * Created on first use by putParam or buildBodyParams; putting an existing key again replaces
     * its value.
     */
    public HashMap<String, String> extraParams;

    public ModelRequestListener listener;

    /**
     * Filled by getParams on each call and kept between calls.
     */
    public final HashMap headers = new HashMap();

    public final ArrayList files = new ArrayList();

    /**
     * The body parameters. Subclasses add theirs by overriding any one of getHeaders, buildParams
     * or buildBodyParams and calling the same method on super.
     */
    @Override
    public HashMap<String, String> getHeaders() {
        return buildParams();
    }

    public HashMap<String, String> buildParams() {
        Map<String, String> params = buildBodyParams();
        // By default buildBodyParams returns extraParams itself, so the result is that same map,
        // not a copy. Only a non-HashMap returned by an override is copied into a new HashMap.
        return params instanceof HashMap ? (HashMap<String, String>) params : new HashMap<>(params);
    }

    public Map<String, String> buildBodyParams() {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        return extraParams;
    }

    public final void withParams(String key, String val) {
        putParam(key, val);
    }

    /**
     * The JSON body text; buildBody is its other name.
     */
    @Override
    public String getBaseUrl() {
        return buildBody();
    }

    public String buildBody() {
        return super.getBaseUrl();
    }

    /**
     * The request's uri. Subclasses refine it by overriding any one of getUriBuilder, buildUrl,
     * buildUri or uriBuilder and calling the same method on super; the chain ends in uriBuilder.
     */
    @Override
    public Uri.Builder getUriBuilder() {
        return buildUrl();
    }

    public Uri.Builder buildUrl() {
        return buildUri();
    }

    public Uri.Builder buildUri() {
        return uriBuilder();
    }

    public Uri.Builder uriBuilder() {
        // getBaseUrl2 is empty by default, which gives a builder with only the https scheme. A
        // subclass supplies the host, through getBaseUrl2 or afterwards; BizGameBaseRequest does
        // the latter by setting the authority.
        String baseUrl = getBaseUrl2();
        Uri.Builder builder = new Uri.Builder();
        if (TextUtils.isEmpty(baseUrl)) {
            builder.scheme("https");
        } else {
            Uri uri = Uri.parse(baseUrl);
            // buildUpon keeps the base URL's path and any query it already has; the parameters
            // below are appended after it.
            builder = uri.buildUpon();
        }
        // Whole seconds since the epoch: 1700000000123 ms gives 1700000000.
        long timeStamp = System.currentTimeMillis() / 1000;
        double randNum = Math.random();

        String uid = UidCheckUtilsKt.resolveUserId(BizUtils.getUid(), baseUrl);
        ExtraInfo extraInfo = new ExtraInfo();
        extraInfo.userid = uid.trim();
        extraInfo.deviceId = BizUtils.getDeviceId();
        extraInfo.network = BizUtils.getNetworkName();
        extraInfo.version = BizUtils.getVersionName();
        // userid, rand and time go both into extraInfo and into the query, so the guid below is
        // computed from the same values that are sent. extraInfo must be complete before
        // Security.init runs.
        extraInfo.rand = String.valueOf(randNum);
        extraInfo.time = String.valueOf(timeStamp);
        builder.appendQueryParameter("userid", extraInfo.userid);
        builder.appendQueryParameter("deviceid", BizUtils.getDeviceId());
        builder.appendQueryParameter("country", Locale.getDefault().getCountry());
        builder.appendQueryParameter("language", BizUtils.getLanguageCode());
        builder.appendQueryParameter("timezone", TimeZone.getDefault().getID());
        builder.appendQueryParameter("platform", "android");
        builder.appendQueryParameter("network", extraInfo.network);
        builder.appendQueryParameter("version", extraInfo.version);
        builder.appendQueryParameter("rand", extraInfo.rand);
        builder.appendQueryParameter("netspeed", "1024");
        builder.appendQueryParameter("time", extraInfo.time);
        builder.appendQueryParameter("channel", "google");
        builder.appendQueryParameter("guid", Security.init(BizUtils.app, extraInfo, "YOUR_GUID_SECRET_KEY"));

        // If any encoding throws, the remaining device parameters are skipped, but the builder is
        // still returned with everything added so far. For example, a failure at model leaves out
        // model, androidversion and androidversioncode.
        try {
            builder.appendQueryParameter("device", URLEncoder.encode(Build.DEVICE, "utf-8"));
            builder.appendQueryParameter("devicebrand", URLEncoder.encode(Build.BRAND, "utf-8"));
            builder.appendQueryParameter("devicemanufacturer", URLEncoder.encode(Build.MANUFACTURER, "utf-8"));
            String model = BizUtils.deviceModel;
            // Uses the cached deviceModel, and falls back to Build.MODEL when it is empty.
            builder.appendQueryParameter("model", URLEncoder.encode(TextUtils.isEmpty(model) ? Build.MODEL : model, "utf-8"));
            builder.appendQueryParameter("androidversion", URLEncoder.encode(Build.VERSION.RELEASE, "utf-8"));
            builder.appendQueryParameter("androidversioncode", URLEncoder.encode(Build.VERSION.SDK_INT + "", "utf-8"));
        } catch (Throwable ignored) {
        }
        return builder;
    }

    @Override
    public final ArrayList getMultipartParts() {
        // getMultipartParts and getUploadFiles return the same list object, so files added through
        // either one are seen by both.
        return files;
    }

    /**
     * The files this request uploads, the multipart parts.
     */
    public List<UploadFile> getUploadFiles() {
        return files;
    }

    @Override
    public final HashMap getParams() {
        // Cookie is set only while a non-empty token exists, and deviceFingerprint only while a
        // non-empty pending deep link exists; User-Agent is set on every call.
        if (!TextUtils.isEmpty(BizUtils.getToken())) {
            headers.put("Cookie", "token=" + BizUtils.getToken());
        }
        headers.put("User-Agent", BizUtils.getUserAgent());
        if (!TextUtils.isEmpty(AppConfig.INSTANCE.getPendingDeepLink())) {
            headers.put("deviceFingerprint", AppConfig.INSTANCE.getPendingDeepLink());
        }
        return headers;
    }

    public void setListener(ModelRequestListener listener) {
        this.listener = listener;
    }

    public final void putParam(String key, String val) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, val);
    }

    public final OkHttpEngine execute() {
        // When the listener is one of these two types, it gets a reference back to this request
        // before the engine starts.
        if (listener instanceof BaseRequestListener) {
            ((BaseRequestListener) listener).request = this;
        }
        if (listener instanceof AntiLeakRequestListener) {
            ((AntiLeakRequestListener) listener).setRequest(this);
        }
        // Each call makes a new engine, and the listener is wrapped in a SimpleRequestListener
        // even when null. The returned engine is the handle for this one call.
        OkHttpEngine okHttpEngine = HttpEngineFactory.create();
        okHttpEngine.request = this;
        okHttpEngine.listener = new SimpleRequestListener(listener);
        okHttpEngine.get();
        return okHttpEngine;
    }

    /**
     * The same GET as execute.
     */
    public final OkHttpEngine submit() {
        return execute();
    }

    /**
     * Same wiring as execute, but the engine is started with postForm; executeStream uses
     * postJson. The three copies must be changed together.
     */
    public final OkHttpEngine executeAlt() {
        if (listener instanceof BaseRequestListener) {
            ((BaseRequestListener) listener).request = this;
        }
        if (listener instanceof AntiLeakRequestListener) {
            ((AntiLeakRequestListener) listener).setRequest(this);
        }
        OkHttpEngine okHttpEngine = HttpEngineFactory.create();
        okHttpEngine.request = this;
        okHttpEngine.listener = new SimpleRequestListener(listener);
        okHttpEngine.postForm();
        return okHttpEngine;
    }

    public final OkHttpEngine executeStream() {
        if (listener instanceof BaseRequestListener) {
            ((BaseRequestListener) listener).request = this;
        }
        if (listener instanceof AntiLeakRequestListener) {
            ((AntiLeakRequestListener) listener).setRequest(this);
        }
        OkHttpEngine okHttpEngine = HttpEngineFactory.create();
        okHttpEngine.request = this;
        okHttpEngine.listener = new SimpleRequestListener(listener);
        okHttpEngine.postJson();
        return okHttpEngine;
    }

    /**
     * Base URL read by uriBuilder; empty unless a subclass overrides it.
     */
    public String getBaseUrl2() {
        return "";
    }
}
