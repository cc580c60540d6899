/*
 * Builds and fires Android intents that open a web page in this app's own H5 screens, or hands an
 * address to an external app. Callers set url and the display flags on an instance, then call
 * launch, launchWithParams or start. start stamps tracking query parameters onto url through
 * appendParams, copies the flags into extras and targets the action from getAction. Subclasses
 * change only getAction and configureIntent. start calls configureIntent after the base extras are
 * set, so a subclass can add to or replace them. Instances are mutable, and start rewrites url in
 * place.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.request.UidCheckUtilsKt;
import chat.bithouse.kachi.lib.log.Zlog;

import com.huajiao.utils.ExtraInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class JumpUtils$H5Inner {

    public String url;
    /**
     * Display flags copied one to one into intent extras by start; the defaults apply unless a
     * caller changes them before launching.
     */
    public boolean hideTopbar = false;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean inDialogSeq = false;
    public boolean showLoading = true;
    /**
     * Passed unchanged as the bgColorRes extra, with -1 as the default.
     */
    public int bgColorRes = -1;
    public boolean dart = true;
    public boolean inApp = true;

    /**
     * Returns a launcher for the base action with every flag other than url at its default.
     */
    public static JumpUtils$H5Inner ofUrl(String url) {
        var inner = new JumpUtils$H5Inner();
        inner.dart = true;
        inner.url = url;

        return inner;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the intent.
     */
    public static void openBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = (new Intent(Intent.ACTION_VIEW, uri)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String scheme = uri.getScheme();
        // A null scheme fails both checks without throwing, so the plain VIEW intent is sent as
        // is. For https, the selector is a bare https: VIEW intent with CATEGORY_BROWSABLE.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Only let apps that can browse this scheme handle the intent
            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(scheme.toLowerCase(Locale.ROOT) + ":"));
            intent2.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setSelector(intent2);
        }
        // Only a missing handler or a SecurityException is caught; it is logged by exception
        // class, and any toast from the blankj ToastUtils is cancelled.
        try {
            IntentUtils.startIntent(context, intent);
            Zlog.write("BizH5", "openBrowser dispatched scheme=" + scheme + " host=" + uri.getHost() + " browserOnly=" + (intent.getSelector() != null));
        } catch (ActivityNotFoundException | SecurityException e) {
            Zlog.write("BizH5", "openBrowser failed scheme=" + scheme + " host=" + uri.getHost() + " error=" + e.getClass().getSimpleName());
            com.blankj.utilcode.util.ToastUtils.cancel();
        }
    }

    public String getAction() {
        return StringUtils.getString(R.string.action_biz_h5activity);
    }

    public final void start(Context context) {
        // When url is null or empty, start logs and returns without launching anything.
        if (TextUtils.isEmpty(url)) {
            MyApplication application = BizUtils.app;
            Zlog.write("BizH5", "JumpUtils.H5Inner.build aborted: url is empty");
            return;
        }
        // rawUrl keeps the caller's address for the log line below.
        String rawUrl = url;
        String finalUrl = rawUrl;
        if (!TextUtils.isEmpty(rawUrl)) {
            var map = new HashMap<String, String>();
            // Seconds since the epoch, so 12345678 ms becomes 12345; random is a double in [0, 1).
            long timestamp = System.currentTimeMillis() / 1000;
            double random = Math.random();
            // Of the ExtraInfo fields, only random, time, network and userId go into the query,
            // and userId is trimmed first.
            String userId = UidCheckUtilsKt.resolveUserId(BizUtils.getUid(), "h5");
            var extraInfo = new ExtraInfo();
            extraInfo.userid = userId.trim();
            extraInfo.deviceId = BizUtils.getDeviceId();
            extraInfo.network = BizUtils.getNetworkName();
            extraInfo.version = BizUtils.getVersionName();
            extraInfo.rand = String.valueOf(random);
            extraInfo.time = String.valueOf(timestamp);
            map.put("random", extraInfo.rand);
            map.put("time", extraInfo.time);
            map.put("network", extraInfo.network);
            map.put("userId", extraInfo.userid);
            finalUrl = appendParams(rawUrl, map);
        }

        // url is overwritten, so after start returns the field holds the stamped address.
        url = finalUrl;
        Zlog.write("BizH5", "JumpUtils.H5Inner.build start rawUrl=" + rawUrl + " finalUrl=" + url + " title=null hideTopbar=" + hideTopbar + " cancelable=" + cancelable + " canceledOnTouchOutside=" + canceledOnTouchOutside + " topRadius=0 isShowLoading=" + showLoading + " isDart=" + dart + " inApp=" + inApp + " action=" + getAction());
        Intent intent = new Intent();
        String action = getAction();
        intent.setAction(action);
        // Limiting the package means only this app's components can receive the action.
        intent.setPackage(BizUtils.app.getPackageName());
        intent.putExtra("url", url);
        intent.putExtra("title", (String) null);
        intent.putExtra("hideTopbar", hideTopbar);
        intent.putExtra("cancelable", cancelable);
        intent.putExtra("canceledOnTouchOutside", canceledOnTouchOutside);
        intent.putExtra("bgColorRes", bgColorRes);
        intent.putExtra("bgRes", -1);
        intent.putExtra("topRadius", 0);
        intent.putExtra("isInDialogSeq", inDialogSeq);
        intent.putExtra("isShowLoading", showLoading);
        intent.putExtra("isDart", dart);
        intent.putExtra("inApp", inApp);
        // Runs after the base extras, so a subclass can add keys or replace any of them.
        this.configureIntent(intent);
        // Launch failures of any kind are logged and swallowed, and the caller gets no signal.
        try {
            IntentUtils.startIntent(context, intent);
            Zlog.write("BizH5", "JumpUtils.H5Inner.build success finalUrl=" + url);
        } catch (Exception e) {
            Zlog.write("BizH5", "JumpUtils.H5Inner.build failure finalUrl=" + url + " error=" + e);
        }
    }

    /**
     * Hook for subclasses; the base class adds nothing.
     */
    public void configureIntent(Intent intent) {

    }

    /**
     * Addresses beginning with kachi go out as a VIEW intent with the trimmed url, and only this
     * path uses context; all others go through start. The prefix test uses the untrimmed url, so
     * leading spaces send a kachi address to start.
     */
    public final void launch(Context context) {
        if (TextUtils.isEmpty(url)) {
            MyApplication application = BizUtils.app;
            return;
        }
        if (url.startsWith("kachi")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url.trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentUtils.startIntent(context, intent);
            return;
        }
        this.start(null);
    }

    /**
     * Routes the same way as launch. Before start, the params are merged into url with
     * appendParams, so they precede the tracking parameters; kachi addresses get no params.
     */
    public final void launchWithParams(Context context, HashMap<String, String> params) {
        if (TextUtils.isEmpty(url)) {
            MyApplication application = BizUtils.app;
            return;
        }
        if (url.startsWith("kachi")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url.trim()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentUtils.startIntent(context, intent);
            return;
        }
        String withParams = appendParams(url, params);
        url = withParams;
        this.start(null);
    }

    // Appends each param unless the url already has it with the same value
    public static String appendParams(String url, HashMap<String, String> map) {
        // Returns the input untouched, and not trimmed, when url or map is empty or the URI is
        // opaque, such as about:blank.
        if (TextUtils.isEmpty(url) || map.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url.trim());
        Uri.Builder builder = uri.buildUpon();
        if (uri.isOpaque()) {
            return url;
        } else {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) continue;
                String value = entry.getValue();
                String value2 = value != null ? value : "";
                String existingValue = uri.getQueryParameter(key);
                boolean unchanged = TextUtils.equals(existingValue, value2);
                if (unchanged) continue;
                builder.appendQueryParameter(key, value2);
            }

            String result = builder.toString();
            return result;
        }
    }
}
