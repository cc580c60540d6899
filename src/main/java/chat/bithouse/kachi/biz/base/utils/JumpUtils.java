/*
 * Opens web pages inside the app. H5Inner and its subclasses collect page options through chained
 * setters. build then appends common tracking params to url and starts an activity whose action
 * comes from getAction; subclasses change only that action string. SubscriptH5Inner also adds
 * dialog sizing extras through populateIntent, the hook build calls just before starting. Urls
 * beginning with "kachi" skip the web page and go to openExternal as an ACTION_VIEW intent, and
 * buildExtraInfo supplies the values the params come from.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.R;
import chat.bithouse.kachi.biz.base.request.UidCheckUtilsKt;
import chat.bithouse.kachi.lib.log.Zlog;

import com.huajiao.utils.ExtraInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

public class JumpUtils {
  public static final String TAG = "JumpUtils";

  /**
   * Each call takes a fresh time in epoch seconds and a random double in [0,1), so two pages
   * opened in the same second still differ in rand.
   */
  public static ExtraInfo buildExtraInfo() {
    long time = System.currentTimeMillis() / 1000L;
    double random = Math.random();
    String uid = UidCheckUtilsKt.checkUid(BizUtils.getUid(), "h5");
    ExtraInfo info = new ExtraInfo();
    // Trimmed so whitespace around the checked uid never reaches the userId query parameter.
    info.userid = uid.trim();
    info.deviceId = BizUtils.getDeviceId();
    info.network = BizUtils.getNetworkName();
    info.version = BizUtils.getVersion();
    info.rand = String.valueOf(random);
    info.time = String.valueOf(time);
    return info;
  }


  public static class H5Inner {
    public String url;
    public String title;
    public boolean hideTopbar = false;
    public int topRadius = 0;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean inDialogSeq = false;
    public boolean showLoading = true;
    /**
     * -1 means no resource was chosen; both this and bgRes are passed through as extras unchanged.
     */
    public int bgColorRes = -1;
    public boolean isDart = true;
    //在app中打开
    public boolean    inApp    = true;
    public int bgRes = -1;

    /**
     * 构造方法使用private限制
     */
    private H5Inner() {
    }

    /**
     * The only way to get a plain H5Inner, because the constructor is private; subclasses have
     * their own create methods.
     */
    public static H5Inner ofUrl(String url) {
      H5Inner inner = new H5Inner();
      inner.url = url;
      return inner;
    }

    public boolean getDart() {
      return isDart;
    }

    /**
     * Opens the page, as build does.
     */
    public void start(@Nullable Context context) {
      build(context);
    }

    public void launch(@Nullable Context context) {
      build(context);
    }

    public void jump(@Nullable Context context) {
      build(context);
    }

    public static H5Inner forDart(String url) {
      H5Inner inner = new H5Inner();
      inner.isDart = true;
      inner.url = url;
      return inner;
    }

    /**
     * 以ACTION_VIEW在新任务中打开uri
     *
     * @param context
     * @param strUri
     */
    public static void openUrl(Context context, String strUri) {
      // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the viewer.
      Uri uri = Uri.parse(strUri);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      IntentUtils.startActivity(context, intent);
    }

    /**
     * Opens url in an outside app. http and https urls go only to apps that can browse that
     * scheme; a missing handler or a refused start is logged and not passed on.
     */
    public static void openBrowser(Context context, String url) {
      Uri uri = Uri.parse(url);
      // NEW_TASK lets this start from a context that is not an Activity.
      Intent intent = new Intent(Intent.ACTION_VIEW, uri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      String scheme = uri.getScheme();
      if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
        Intent selector = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme.toLowerCase(Locale.ROOT) + ":"));
        selector.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setSelector(selector);
      }
      try {
        IntentUtils.startActivity(context, intent);
        Zlog.log("BizH5", "openBrowser dispatched scheme=" + scheme + " host=" + uri.getHost() + " browserOnly=" + (intent.getSelector() != null));
      } catch (ActivityNotFoundException | SecurityException e) {
        Zlog.log("BizH5", "openBrowser failed scheme=" + scheme + " host=" + uri.getHost() + " error=" + e.getClass().getSimpleName());
        com.blankj.utilcode.util.ToastUtils.cancel();
      }
    }

    /**
     * 在url后追加参数，url上已有相同值的参数会被跳过
     *
     * @param rawUrl     必要的，原始的url
     * @param paramsMap  必要的，需要附加的参数
     * @return string with new params
     */
    public static String appendParams(String rawUrl, Map<String, String> paramsMap) {
      // With no url or nothing to add, the input is returned as it came, without trimming.
      if (TextUtils.isEmpty(rawUrl) || paramsMap == null || paramsMap.isEmpty()) {
        return rawUrl;
      }
      Uri rawUri = Uri.parse(rawUrl.trim());
      Uri.Builder newUriBuilder = rawUri.buildUpon();
      // getQueryParameter below throws on opaque uris such as mailto:x, so they are returned
      // unchanged before the loop.
      if (rawUri.isOpaque()) {
        return rawUrl;
      }

      for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
        String key = entry.getKey();
        if (TextUtils.isEmpty(key)) {
          continue;
        }
        String value = entry.getValue();
        // A null value is sent as an empty parameter, giving "key=".
        if (value == null) {
          value = "";
        }
        // Skips only when the url already has this key with this same value. A different existing
        // value still gets a second copy: ?a=1 merged with {a=2} gives ?a=1&a=2, since
        // getQueryParameter compares only the first occurrence.
        if (TextUtils.equals(rawUri.getQueryParameter(key), value)) {
          continue;
        }
        newUriBuilder.appendQueryParameter(key, value);
      }
      return newUriBuilder.toString();
    }

    /**
     * Called by build after the standard extras are set, so an override can add extras or replace
     * them; the base version adds nothing.
     */
    public void populateIntent(Intent intent){

    }

    /**
     * Of the buildExtraInfo values, deviceId and version are not sent; only random, time, network
     * and userId are appended, each skipped when the url already carries the same value.
     */
    public final String appendCommonParams(String url) {
      if (TextUtils.isEmpty(url)) {
        return url;
      }
      HashMap<String, String> params = new HashMap<>();
      ExtraInfo extraInfo = buildExtraInfo();
      params.put("random", extraInfo.rand);
      params.put("time", extraInfo.time);
      params.put("network", extraInfo.network);
      params.put("userId", extraInfo.userid);
      return appendParams(url, params);
    }

    /**
     * Passes a null context, so the result depends on how IntentUtils.startActivity handles null.
     */
    public void show() {
      build(null);
    }

    /**
     * Unlike build, this path adds no common params and sends only the url extra, and it always
     * uses the plain H5Inner action even in subclasses.
     */
    public void startForResult(Activity activity, int requestCode) {
      if (TextUtils.isEmpty(url)) {
        BizUtils.isDebug();
        return;
      }
      // Urls starting with "kachi" go to openExternal as an ACTION_VIEW intent instead of loading
      // in the page.
      if (url.startsWith("kachi")) {
        openExternal(activity);
        return;
      }
      Intent intent = new Intent();
      intent.setAction(StringUtils.getString(R.string.h5_inner_action));
      intent.putExtra("url", url);
      activity.startActivityForResult(intent, requestCode);
    }

    public void build(@Nullable Context cxt) {
      if (TextUtils.isEmpty(url)) {
        BizUtils.isDebug();
        Zlog.log("BizH5", "JumpUtils.H5Inner.build aborted: url is empty");
        return;
      }
      // Urls starting with "kachi" go to openExternal as an ACTION_VIEW intent, as in open.
      if (url.startsWith("kachi")) {
        openExternal(cxt);
        return;
      }
      // Kept only for the log line, so the original url and the final url can be compared.
      String rawUrl = url;
      // Overwrites the field. A second build on the same instance appends another random and time
      // pair, because those values change on every call.
      url = appendCommonParams(url);
      Zlog.log("BizH5",
          "JumpUtils.H5Inner.build start rawUrl=" + rawUrl
              + " finalUrl=" + url
              + " title=" + title
              + " hideTopbar=" + hideTopbar
              + " cancelable=" + cancelable
              + " canceledOnTouchOutside=" + canceledOnTouchOutside
              + " topRadius=" + topRadius
              + " isShowLoading=" + showLoading
              + " isDart=" + isDart
              + " inApp=" + inApp
              + " action=" + getAction());
      // setPackage limits the intent to this app's own components, so the action cannot resolve to
      // another app.
      Intent intent = new Intent()
          .setAction(getAction())
          .setPackage(BizUtils.getAppContext().getPackageName())
          .putExtra("url", url)
          .putExtra("title", title)
          .putExtra("hideTopbar", hideTopbar)
          .putExtra("cancelable", cancelable)
          .putExtra("canceledOnTouchOutside", canceledOnTouchOutside)
          .putExtra("bgColorRes", bgColorRes)
          .putExtra("bgRes", bgRes)
          .putExtra("topRadius", topRadius)
          .putExtra("isInDialogSeq", inDialogSeq)
          .putExtra("isShowLoading", showLoading)
          .putExtra("isDart", isDart)
          .putExtra("inApp", inApp);
      populateIntent(intent);
      // Start failures are caught and logged, so a missing handler for the action doesn't crash
      // the caller.
      try {
        IntentUtils.startActivity(cxt, intent);
        Zlog.log("BizH5", "JumpUtils.H5Inner.build success finalUrl=" + url);
      } catch (Exception e) {
        Zlog.log("BizH5", "JumpUtils.H5Inner.build failure finalUrl=" + url + " error=" + e);
        if (BizUtils.isDebug()) {
          new StringBuilder().append("jump activity failure:").append(e.toString());
        }
      }
    }

    /**
     * Makes the same "kachi" check as startForResult; any other url takes the full build path
     * through show.
     */
    public void open(Context context) {
      if (TextUtils.isEmpty(url)) {
        BizUtils.isDebug();
        return;
      }
      if (url.startsWith("kachi")) {
        openExternal(context);
        return;
      }
      show();
    }

    public void openWithParams(Context context, Map<String, String> paramsMap) {
      if (TextUtils.isEmpty(url)) {
        BizUtils.isDebug();
        return;
      }
      if (url.startsWith("kachi")) {
        openExternal(context);
        return;
      }
      // The caller's params are merged first; build then appends the common params on top of the
      // merged url.
      url = appendParams(url, paramsMap);
      show();
    }

    /** Same as openWithParams. */
    public void launchWithParams(Context context, Map<String, String> paramsMap) {
      openWithParams(context, paramsMap);
    }

    public String getAction() {
      return StringUtils.getString(R.string.h5_inner_action);
    }

    /**
     * Callers reach this only after their empty check; trim matters because Uri.parse keeps
     * surrounding whitespace.
     */
    public final void openExternal(Context cxt) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url.trim()));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      IntentUtils.startActivity(cxt, intent);
    }

    public H5Inner setBgColorRes(int bgColorRes) {
      this.bgColorRes = bgColorRes;
      return this;
    }

    public H5Inner setBgRes(int bgRes) {
      this.bgRes = bgRes;
      return this;
    }

    public H5Inner setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public H5Inner setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
      this.canceledOnTouchOutside = canceledOnTouchOutside;
      return this;
    }

    public H5Inner setHideTopbar(boolean hideTopbar) {
      this.hideTopbar = hideTopbar;
      return this;
    }

    public H5Inner setInApp(boolean inApp) {
      this.inApp = inApp;
      return this;
    }

    public H5Inner setInDialogSeq(boolean inDialogSeq) {
      this.inDialogSeq = inDialogSeq;
      return this;
    }

    public H5Inner setShowLoading(boolean showLoading) {
      this.showLoading = showLoading;
      return this;
    }

    public H5Inner setDart(boolean isDart) {
      this.isDart = isDart;
      return this;
    }

    public H5Inner setTitle(String title) {
      this.title = title;
      return this;
    }

    public H5Inner setTopRadius(int topRadius) {
      this.topRadius = topRadius;
      return this;
    }


  }

  /**
   * Subclasses differ from H5Inner only in the action string, which decides which screen build
   * starts.
   */
  public static class H5Dialog extends H5Inner {
    public H5Dialog() {
      super();
    }

    public static H5Dialog create(String url) {
      H5Dialog h5Dialog = new H5Dialog();
      h5Dialog.url = url;
      return h5Dialog;
    }

    @Override
    public String getAction() {
      return StringUtils.getString(R.string.h5_dialog_action);
    }
  }

  public static class H5Lucid extends H5Inner {
    public H5Lucid() {
      super();
    }

    public static H5Lucid create(String url) {
      H5Lucid h5 = new H5Lucid();
      h5.url = url;
      return h5;
    }

    @Override
    public String getAction() {
      return StringUtils.getString(R.string.h5_lucid_action);
    }
  }

  /**
   * Follows the same pattern as H5Dialog with its own action resource.
   */
  public static class ShengjianH5 extends H5Inner {
    public ShengjianH5() {
      super();
    }

    public static ShengjianH5 create(String url) {
      ShengjianH5 h5 = new ShengjianH5();
      h5.url = url;
      return h5;
    }

    @Override
    public String getAction() {
      return StringUtils.getString(R.string.shengjian_h5_action);
    }
  }

  /**
   * Sizing options travel as extras added in populateIntent; by default the ratio is 0.6 and every
   * flag is off.
   */
  public static class SubscriptH5Inner extends H5Inner {
    // 手动设置高宽，默认0.6
    public float dialogRatio = 0.6f;
    // 使用H5高宽比
    public boolean isHwRatio = false;
    public boolean topParent = false;

    public boolean ifOrientationChange = false;

    public SubscriptH5Inner() {
      super();
    }

    public static SubscriptH5Inner create(String url) {
      SubscriptH5Inner inner = new SubscriptH5Inner();
      inner.url = url;
      return inner;
    }

    public static SubscriptH5Inner createSubscript(String url) {
      return create(url);
    }

    /**
     * 手动设置DialogH5页面高宽比，仅接受大于0的值
     */
    public SubscriptH5Inner setDialogRatio(float dialogRatio) {
      // Zero or negative ratios are ignored, so the previous value, 0.6 by default, stays.
      if (dialogRatio > 0) {
        this.dialogRatio = dialogRatio;
      }
      return this;
    }

    /**
     * 是否使用H5的高宽比
     */
    public SubscriptH5Inner setHwRatio(boolean isHWRatio) {
      this.isHwRatio = isHWRatio;
      return this;
    }

    /**
     * 通过intent把topParent传给H5页面
     */
    public SubscriptH5Inner setTopParent(boolean isTopParent) {
      this.topParent = isTopParent;
      return this;
    }

    @Override
    public void populateIntent(Intent intent) {
      // Calls super first so any base extras are set before these four are added.
      super.populateIntent(intent);
      intent.putExtra("dialog_ratio", dialogRatio)
          .putExtra("is_hwratio", isHwRatio)
          .putExtra("topParent", topParent)
          .putExtra("if_orientation_change",ifOrientationChange);
    }

    @Override
    public String getAction() {
      return StringUtils.getString(R.string.subscript_h5_action);
    }

    public SubscriptH5Inner setIfOrientationChange(boolean ifOrientationChange) {
      this.ifOrientationChange = ifOrientationChange;
      return this;
    }
  }
}
