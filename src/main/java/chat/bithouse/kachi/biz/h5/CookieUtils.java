/*
 * Fills the WebView cookie store with user, device and app values for the .webapp.example domain
 * before an H5 page is used. syncCookies wipes every cookie, then writes each name=value pair with
 * a shared Domain attribute. Along the way it fills three BizUtils static fields lazily on first
 * use, and it ends by asking CookieSyncManager to sync.
 */
package chat.bithouse.kachi.biz.h5;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.MiscHelpers;

public abstract class CookieUtils {

    public static void syncCookies(String url) {
        // A null or empty url returns at once and leaves the existing cookies untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // This clears the whole store, not only this domain, so values from an earlier session
        // don't survive; every cookie below is written afresh.
        cookieManager.removeAllCookie();

        // The leading dot in the Domain attribute makes each cookie apply to the domain and all
        // its subdomains.
        String domain = "; Domain=.webapp.example";
        cookieManager.setCookie(".webapp.example/", "userId=" + BizUtils.getUid() + domain);
        cookieManager.setCookie(".webapp.example/", "token=" + BizUtils.getToken() + domain);
        cookieManager.setCookie(".webapp.example/", "country=" + Locale.getDefault().getCountry() + domain);
        cookieManager.setCookie(".webapp.example/", "language=" + BizUtils.getLanguageCode() + domain);
        cookieManager.setCookie(".webapp.example/", "timezone=" + TimeZone.getDefault().getID() + domain);
        // The URL-encoded OS release is computed once and cached in BizUtils.reservedText. If
        // encoding throws, the field keeps its earlier value and that value is written instead.
        if (TextUtils.isEmpty(BizUtils.reservedText)) {
            try {
                BizUtils.reservedText = URLEncoder.encode(Build.VERSION.RELEASE, "utf-8");
            } catch (UnsupportedEncodingException ignore) {
            }
        }
        cookieManager.setCookie(".webapp.example/", "osVersion=" + BizUtils.reservedText + domain);
        cookieManager.setCookie(".webapp.example/", "deviceName=" + Build.MODEL + domain);
        cookieManager.setCookie(".webapp.example/", "deviceId=" + BizUtils.getDeviceId() + domain);
        // The preference is read only while the cached field is empty, and the result (empty by
        // default) is stored back into BizUtils. coinMerchantToken below follows the same pattern.
        cookieManager.setCookie(".webapp.example/", "mediaSource=" +
                (!TextUtils.isEmpty(BizUtils.appsflyMediaSource) ?
                        BizUtils.appsflyMediaSource :
                        (BizUtils.appsflyMediaSource = PreferenceHelper.getString("APPSFLY_MEDIA_SOURCE", ""))) + domain
        );
        cookieManager.setCookie(".webapp.example/", "source=" + BizUtils.getUserSource() + domain);
        cookieManager.setCookie(".webapp.example/", "sexual=" + BizUtils.getUserGender() + domain);
        cookieManager.setCookie(".webapp.example/", MiscHelpers.appendLongAndString(BizUtils.age, domain, new StringBuilder("age=")));
        cookieManager.setCookie(".webapp.example/", "app_version=" + BizUtils.getVersionName() + domain);
        cookieManager.setCookie(".webapp.example/", "phone_brand=" + Build.BRAND + domain);
        // Unlike osVersion, this value is the raw release string with an "Android " prefix and is
        // not URL-encoded.
        cookieManager.setCookie(".webapp.example/", "phone_system=" + ("Android " + Build.VERSION.RELEASE) + domain);
        cookieManager.setCookie(".webapp.example/", "area=" + BizUtils.getArea() + domain);
        cookieManager.setCookie(".webapp.example/", "userNO=" + BizUtils.getHuajiaoId() + domain);
        cookieManager.setCookie(".webapp.example/", "coinMerchantToken=" +
                (!TextUtils.isEmpty(BizUtils.coinMerchantToken) ?
                        BizUtils.coinMerchantToken :
                        (BizUtils.coinMerchantToken = PreferenceHelper.getString("COIN_MERCHANT_TOKEN", ""))) + domain
        );

        url.contains(".webapp.example");

        // Flushes the cookies written above so the WebView sees the new values.
        CookieSyncManager.getInstance().sync();
    }
}
