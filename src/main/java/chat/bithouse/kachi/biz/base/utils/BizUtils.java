/*
 * Keeps the signed-in user's profile and session values in static fields shared by the whole app,
 * alongside device, locale, network and unit helpers. Loading the class runs loadUserInfo, which
 * fills the fields from PreferenceHelper. Each setter writes a field and its preference key
 * together, and several getters reread the preference while their field is still empty or zero.
 * Helpers that need Android services reach them through the static app field, so it must be
 * assigned before they run. The later methods are extra names mapped onto the same values.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.R;
import chat.bithouse.kachi.lib.log.Zlog;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

import com.blankj.utilcode.util.PermissionUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.File;
import java.util.Locale;

public abstract class BizUtils {
   /**
    * Null until assigned. copyToClipboard, dpToPx, the screen size getters, getColor and
    * getNetworkType (once the permission is granted) all dereference it.
    */
   public static MyApplication app;
   /**
    * Set during class initialization before the static block runs, because static initializers
    * execute in source order.
    */
   public static final String deviceModel = getDeviceModel();
   /**
    * Cache filled by getDeviceId; null means it has not been computed yet or the last attempt
    * failed.
    */
   public static String deviceIdMd5;
   public static String nickname;
   public static String versionName;
   public static String userGender;
   public static String avatar;
   public static String userCity;
   public static boolean newUser;
   public static String token;
   public static String uid;
   public static String userSource;
   public static String huajiaoId;
   public static String birthday;
   public static String signature;
   public static String reservedText;
   public static int height;
   public static int weight;
   public static long age;
   public static String roleTypeName;
   public static int wealthLevel;
   public static String timSign;
   public static String broadcastGroupId;
   public static String userBubble;
   public static String userBubbleTextColor;
   public static int userBubbleTag;
   public static int svip;
   public static String appsflyMediaSource;
   public static boolean inGameWerewolf;
   public static String area;
   public static String coinMerchantToken;

   static {
      // Runs once, on first use of the class, so the user fields hold their stored values before
      // any method here returns. versionName starts empty so that getVersionName looks it up on
      // demand.
      Zlog.write("UID", "BizUtils init------->");
      loadUserInfo();
      versionName = "";
   }

   public static boolean isRtl() {
      return TextUtils.getLayoutDirectionFromLocale(getAppLocale()) == View.LAYOUT_DIRECTION_RTL;
   }

   /**
    * Rereads the user fields from preferences, with an empty string, false or 0 when a key is
    * absent. Being public, it can run again to refresh the fields after stored values change.
    */
   public static void loadUserInfo() {
      uid = PreferenceHelper.getString("uid", "");
      Zlog.write("UID", "loadUserInfo ------->uid = " + uid);
      huajiaoId = PreferenceHelper.getString("huajiao_id", "");
      roleTypeName = PreferenceHelper.getString("role_type_name", "");
      timSign = PreferenceHelper.getString("tim_sign", "");
      String trtcSign = PreferenceHelper.getString("trtc_sign", "");
      broadcastGroupId = PreferenceHelper.getString("broadcast_group_id", "");
      token = PreferenceHelper.getString("token", "");
      // Only whether the token is empty is logged, never its value.
      Zlog.write("UID", "loadUserInfo ------->token = " + (TextUtils.isEmpty(token) ? "empty" : "***"));
      broadcastGroupId = PreferenceHelper.getString("broadcast_group_id", "");
      newUser = PreferenceHelper.getBoolean("new_user", false);
      String userLabels = PreferenceHelper.getString("user_labels", "");
      userGender = PreferenceHelper.getString("user_gender", "");
      userCity = PreferenceHelper.getString("user_city", "");
      userSource = PreferenceHelper.getString("user_source", "");
      nickname = PreferenceHelper.getString("nickname", "");
      birthday = PreferenceHelper.getString("birthday", "");
      height = PreferenceHelper.getInt("height", 0);
      weight = PreferenceHelper.getInt("weight", 0);
      String inviteCode = PreferenceHelper.getString("inviteCode", "");
      age = PreferenceHelper.getLong("age", 0L);
      signature = PreferenceHelper.getString("signature", "");
      boolean isAuthed = PreferenceHelper.getBoolean("user_authed", false);
      avatar = PreferenceHelper.getString("avatar", "");
      boolean allowDynamic = PreferenceHelper.getBoolean("allow_publish_dynamic", false);
      boolean allowWithdraw = PreferenceHelper.getBoolean("allow_withdraw", false);
      appsflyMediaSource = PreferenceHelper.getString("APPSFLY_MEDIA_SOURCE", "");
      inGameWerewolf = PreferenceHelper.getBoolean("IN_GAME_WEREWOLF", false);
      boolean verified = PreferenceHelper.getBoolean("verified", false);
      area = PreferenceHelper.getString("area", "");
      coinMerchantToken = PreferenceHelper.getString("COIN_MERCHANT_TOKEN", "");
      svip = PreferenceHelper.getInt("user_svip", 0);
      userBubble = PreferenceHelper.getString("user_bubble", "");
      userBubbleTextColor = PreferenceHelper.getString("user_bubble_text_color", "");
      userBubbleTag = PreferenceHelper.getInt("user_bubble_tag", 0);
      wealthLevel = PreferenceHelper.getInt("user_wealth_level", 0);
      int userSendGiftSelf = PreferenceHelper.getInt("user_send_gift_self", 0);
      int userAuthServiceVersion = PreferenceHelper.getInt("user_auth_service_version", 1);
   }

   /**
    * Writes the field and the preference together so getUserBubble and a later loadUserInfo agree;
    * the other profile setters follow the same pattern.
    */
   public static void setUserBubble(String userBubble) {
      BizUtils.userBubble = userBubble;
      PreferenceHelper.putString("user_bubble", userBubble);
   }

   public static void setUserBubbleTag(int tag) {
      BizUtils.userBubbleTag = tag;
      PreferenceHelper.putInt(tag, "user_bubble_tag");
   }

   public static void setUserBubbleTextColor(String textColor) {
      BizUtils.userBubbleTextColor = textColor;
      PreferenceHelper.putString("user_bubble_text_color", textColor);
   }

   /**
    * The local field and preference change first. Pushing the face URL to the IM SDK profile comes
    * last with no callback, and any exception from it is swallowed so the local change stands
    * either way.
    */
   public static void setAvatar(String avatarUrl) {
      avatar = avatarUrl;
      PreferenceHelper.putString("avatar", avatarUrl);
      try {
         V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
         userInfo.setFaceUrl(avatar);
         V2TIMManager.getInstance().setSelfInfo(userInfo, null);
      } catch (Exception ignored) {
      }
   }

   /**
    * An empty or null argument is ignored, so this never clears the uid. The log shows the cached,
    * stored and incoming values side by side.
    */
   public static void setUserId(String uid) {
      Zlog.write("UID", "setUserId ------->current = " + BizUtils.uid + " local = " + PreferenceHelper.getString("uid", "") + "uid = " + uid);
      if (!TextUtils.isEmpty(uid)) {
         BizUtils.uid = uid;
         PreferenceHelper.putString("uid", BizUtils.uid);
      }
   }

   /**
    * Same order as setAvatar: field and preference first, then the IM nickname, whose failures are
    * ignored.
    */
   public static void setNickname(String _nickname) {
      nickname = _nickname;
      PreferenceHelper.putString("nickname", nickname);
      try {
         V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
         userInfo.setNickname(_nickname);
         V2TIMManager.getInstance().setSelfInfo(userInfo, null);
      } catch (Exception ignored) {
      }

   }

   public static String toFileUrl(String FilePath) {
      if (!TextUtils.isEmpty(FilePath) && !FilePath.startsWith("file://") && !FilePath.startsWith("http:") && !FilePath.startsWith("https:") && !FilePath.startsWith("res:")) {
         try {
            File file = new File(FilePath);
            if (file != null && file.exists()) {
               FilePath = "file://" + FilePath;
            }
         } catch (Exception ignored) {
         }
      }

      return FilePath;
   }

   /**
    * Empty or null content copies nothing and shows the no-content toast instead. Otherwise the
    * text goes to the clipboard as plain text under a label from resources, and the toast shows
    * only when toast text is given.
    */
   public static void copyToClipboard(String content, String toast) {
      if (!TextUtils.isEmpty(content)) {
         ClipboardManager cm = (ClipboardManager)app.getSystemService(Context.CLIPBOARD_SERVICE);
         ClipData mClipData = ClipData.newPlainText(StringUtils.getString(R.string.copy_clipboard), content);
         cm.setPrimaryClip(mClipData);
         if (!TextUtils.isEmpty(toast)) {
            ToastUtils.showText(toast);
         }

      } else {
         ToastUtils.showById(R.string.no_content_to_copy);
      }
   }

   public static int dpToPx(float dp) {
      float scale = app.getResources().getDisplayMetrics().density;
      // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density
      // 2.75 gives 27.5 + 0.5 = 28.
      return (int)(dp * scale + 0.5F);
   }

   /**
    * Computes the MD5 of the device id once and caches it. If that throws, the failure is logged,
    * null is returned and the next call tries again.
    */
   public static String getDeviceId() {
      if (deviceIdMd5 != null) {
         return deviceIdMd5;
      } else {
         try {
            deviceIdMd5 = Md5Utils.md5(DeviceIdUtil.getDeviceId(app));
         } catch (Exception e) {
            Zlog.write("BizUtils", "getDeviceId failed: " + e);
         }

         return deviceIdMd5;
      }
   }

   /**
    * Prefers the first per-app locale set through AppCompatDelegate when it has a language. An
    * empty list, a blank language or a RuntimeException while reading falls back to the system
    * default.
    */
   public static Locale getAppLocale() {
      try {
         LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();
         if (!locales.isEmpty()) {
            Locale locale = locales.get(0);
            if (locale != null && !TextUtils.isEmpty(locale.getLanguage())) {
               return locale;
            }
         }
      } catch (RuntimeException e) {
         Zlog.write("BizUtils", "getAppLocale failed: " + e.getMessage());
      }
      return Locale.getDefault();
   }

   /**
    * Like the other lazy getters, this rereads the preference while the field is empty, so a value
    * saved after the class loaded is still found. An empty stored value means a preference read on
    * every call.
    */
   public static String getArea() {
      if (TextUtils.isEmpty(area)) {
         area = PreferenceHelper.getString("area", "");
      }
      return area;
   }

   public static String getUserBubble() {
      if (TextUtils.isEmpty(userBubble)) {
         userBubble = PreferenceHelper.getString("user_bubble", "");
      }
      return userBubble;
   }

   public static String getUserBubbleTextColor() {
      if (TextUtils.isEmpty(userBubbleTextColor)) {
         userBubbleTextColor = PreferenceHelper.getString("user_bubble_text_color", "");
      }
      return userBubbleTextColor;
   }

   public static String getLanguageCode() {
      String code = getAppLocale().getLanguage();
      // Java's Locale reports Indonesian with the legacy code "in", so it is rewritten to "id";
      // every other code passes through as given.
      return "in".equalsIgnoreCase(code) ? "id" : code;
   }

   /**
    * Returns 4 for a connected network whose type name is WIFI and 1 for MOBILE. It returns 0 when
    * the network state permission is missing, nothing is connected, or the type is anything else.
    */
   public static int getNetworkType() {
      int netType = 0;
      NetworkInfo networkinfo = null;
      if (PermissionUtils.isGranted("android.permission.ACCESS_NETWORK_STATE")) {
         ConnectivityManager cm = (ConnectivityManager) BizUtils.app.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
         networkinfo = cm.getActiveNetworkInfo();
      }
      if (networkinfo != null && networkinfo.isConnected()) {
         String netTypeName = networkinfo.getTypeName();
         if (netTypeName.equalsIgnoreCase("WIFI")) {
            netType = 4;
         } else if (netTypeName.equalsIgnoreCase("MOBILE")) {
            netType = 1;
         }
      }
      return netType;
   }

   /**
    * Names the codes from getNetworkType: 4 is "wifi", 1 is "wap", and 0 or any code without a
    * case falls to the default.
    */
   public static String getNetworkName() {
      int networkType = getNetworkType();
      switch(networkType) {
      case 1:
         return "wap";
      case 2:
         return "2g";
      case 3:
         return "3g";
      case 4:
         return "wifi";
      case 5:
         return "4g";
      default:
         return "unkown";
      }
   }

   public static int getSvip() {
      // Zero counts as not loaded, so while the stored level is 0 every call rereads the
      // preference; getWealthLevel works the same way.
      if (svip == 0) {
         svip = PreferenceHelper.getInt("user_svip", 0);
      }
      return svip;
   }

   public static String getDeviceModel() {
      String model = Build.MODEL;
      // A model that is empty or only whitespace becomes "unknown"; any other model is lowercased
      // and trimmed, so " Pixel 7 " becomes "pixel 7".
      model = TextUtils.isEmpty(model.replaceAll("\\s*", "")) ? "unknown" : model.toLowerCase().trim();
      int length = model.length();

      for(int i = 0; i < length; ++i) {
         char ch = model.charAt(i);
         // Any character outside printable ASCII 32 to 126 makes the whole result an empty string.
         if (ch <= 31 || ch >= 127) {
            return "";
         }
      }
      return model;
   }

   public static int getScreenHeight() {
      return app.getResources().getDisplayMetrics().heightPixels;
   }

   public static int getScreenWidth() {
      return app.getResources().getDisplayMetrics().widthPixels;
   }

   /**
    * Estimates server time from the last sync: elapsed realtime now, minus elapsed realtime at the
    * sync, plus the server time then, which stays steady if the device clock is changed. With a
    * stored "1000000;5000" and 65000 ms elapsed now, the result is 1060000.
    */
   public static long getServerTime() {
      long serverTime = 0L;

      try {
         // stored as "<server time>;<elapsed realtime at sync>"
         String localTime = PreferenceHelper.getString("server_elapsed_time", "");

         String[] array = localTime.split(";");
         if (array.length == 2) {
            serverTime = SystemClock.elapsedRealtime() - Long.valueOf(array[1]) + Long.valueOf(array[0]);
         }
      } catch (Exception e) {
      }

      // A missing, malformed or non-numeric stored value leaves 0 here, so the device's wall clock
      // is used instead.
      if (serverTime <= 0L) {
         serverTime = System.currentTimeMillis();
      }
      return serverTime;
   }

   /**
    * Builds a browser-style user agent from the Android release (or "1.0"), the app locale as
    * lowercase language-country, the model and the build id. A locale with no country still gets
    * the dash, as in "en-".
    */
   public static synchronized String getUserAgent() {
      Locale locale = getAppLocale();
      StringBuffer buffer = new StringBuffer();
      if (Build.VERSION.RELEASE.length() > 0) {
         buffer.append(Build.VERSION.RELEASE);
      } else {
         buffer.append("1.0");
      }
      buffer.append("; ");
      String language = locale.getLanguage();
      if (language != null) {
         buffer.append(language.toLowerCase());
         String country = locale.getCountry();
         if (country != null) {
            buffer.append("-");
            buffer.append(country.toLowerCase());
         }
      } else {
         buffer.append("en");
      }
      // The model is added only on release builds, whose codename is "REL". Characters outside
      // printable ASCII are dropped one by one, unlike getDeviceModel, which blanks the whole
      // model.
      if (("REL").equals(Build.VERSION.CODENAME) && Build.MODEL.length() > 0) {
         buffer.append("; ");
         String model = Build.MODEL;
         StringBuffer result = new StringBuffer();
         int length = model.length();
         for(int i = 0; i < length; ++i) {
            char ch = model.charAt(i);
            if (ch > 31 && ch < 127) {
               result.append(ch);
            }
         }
         buffer.append(result.toString());
      }
      if (Build.ID.length() > 0) {
         buffer.append(" Build/");
         buffer.append(Build.ID);
      }
      return "Mozilla/5.0 (Linux; U; Android " + buffer + ") AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
   }

   public static String getAvatar() {
      if (TextUtils.isEmpty(avatar)) {
         avatar = PreferenceHelper.getString("avatar", "");
      }
      return avatar;
   }

   public static String getUserGender() {
      if (TextUtils.isEmpty(userGender)) {
         userGender = PreferenceHelper.getString("user_gender", "");
      }

      return userGender;
   }

   public static String getUid() {
      if (TextUtils.isEmpty(uid)) {
         uid = PreferenceHelper.getString("uid", "");
      }

      return uid;
   }

   /** The name shown for the user owning an intimacy: this user's nickname, else the uid. */
   public static String getPartnerName(String partnerUid) {
      return TextUtils.equals(partnerUid, getUid()) ? nickname : partnerUid;
   }

   public static String getHuajiaoId() {
      if (TextUtils.isEmpty(huajiaoId)) {
         huajiaoId = PreferenceHelper.getString("huajiao_id", "");
      }

      return huajiaoId;
   }

   public static String getNickname() {
      if (TextUtils.isEmpty(nickname)) {
         nickname = PreferenceHelper.getString("nickname", "");
      }

      return nickname;
   }

   public static String getUserSource() {
      if (TextUtils.isEmpty(userSource)) {
         userSource = PreferenceHelper.getString("user_source", "");
      }

      return userSource;
   }

   public static String getToken() {
      if (TextUtils.isEmpty(token)) {
         token = PreferenceHelper.getString("token", "");
      }

      return token;
   }

   /**
    * Locks the class and then app. The package lookup runs only while versionName is empty, and
    * any failure, including a null app, leaves it empty so a later call tries again.
    */
   public static synchronized String getVersionName() {
      if (TextUtils.isEmpty(versionName)) {
         try {
            synchronized(app) {
               versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            }
         } catch (Exception ignored) {
         }
      }

      return versionName;
   }

   public static int getWealthLevel() {
      if (wealthLevel == 0) {
         wealthLevel = PreferenceHelper.getInt("user_wealth_level", 0);
      }

      return wealthLevel;
   }

   public static boolean isMale() {
      // Only the exact value "M" counts as male; an empty or other gender gives false.
      return TextUtils.equals("M", getUserGender());
   }

   // Other names callers use for the members above.

   public static MyApplication getApp() {
      return app;
   }

   public static MyApplication getAppContext() {
      return app;
   }

   public static boolean isDebug() {
      return chat.bithouse.kachi.BuildConfig.DEBUG;
   }

   public static boolean isDebugMode() {
      return isDebug();
   }

   public static boolean isRTL() {
      return isRtl();
   }

   /**
    * The alternate FAQ page serves the right-to-left languages.
    */
   public static boolean isAltLocale() {
      return isRtl();
   }

   public static String getUserId() {
      return getUid();
   }

   public static String myUid() {
      return getUid();
   }

   public static String currentUid() {
      return getUid();
   }

   public static String getCurrentUid() {
      return getUid();
   }

   public static String getSelfUid() {
      return getUid();
   }

   /**
    * Prefix of per-user preference keys.
    */
   public static String currentUserKey() {
      return getUid();
   }

   public static boolean isLogin() {
      // Logged in means a non-empty token, read through getToken so a token saved after the class
      // loaded is seen.
      return !TextUtils.isEmpty(getToken());
   }

   public static String getGender() {
      return getUserGender();
   }

   public static String getSelfGender() {
      return getUserGender();
   }

   /**
    * In a call the male side is this user when this user is male.
    */
   public static String getMaleUid() {
      return isMale() ? getUid() : "";
   }

   public static String getNickName() {
      return getNickname();
   }

   public static String getDisplayId() {
      return getHuajiaoId();
   }

   public static String getSource() {
      return getUserSource();
   }

   public static long getAge() {
      // Returns the value loadUserInfo read, with no preference fallback; getCity, getRoleTypeName
      // and getInGameWerewolf behave the same way.
      return age;
   }

   public static String getCity() {
      return userCity;
   }

   public static void setCity(String city) {
      userCity = city;
      PreferenceHelper.putString("user_city", city);
   }

   public static void setNewUser(boolean isNew) {
      newUser = isNew;
      PreferenceHelper.putBoolean("new_user", isNew);
   }

   public static String getRoleTypeName() {
      return roleTypeName;
   }

   public static boolean isAnchor() {
      // A case-sensitive exact match; a null roleTypeName gives false.
      return "anchor".equals(roleTypeName);
   }

   public static boolean getUserVerified() {
      // Reads the preference on every call; no field caches this flag.
      return PreferenceHelper.getBoolean("verified", false);
   }

   public static boolean getInGameWerewolf() {
      return inGameWerewolf;
   }

   public static int getSVIP() {
      return getSvip();
   }

   public static int getVipLevel() {
      return getSvip();
   }

   /**
    * The discover screen's extra tab shows from wealth level 5 up.
    */
   public static boolean isExtraTabEnabled() {
      return getWealthLevel() >= 5;
   }

   public static String getVersion() {
      return getVersionName();
   }

   public static int dp2px(float dp) {
      return dpToPx(dp);
   }

   public static int dpInt(float dp) {
      return dpToPx(dp);
   }

   public static int getColor(int resId) {
      return app.getColor(resId);
   }

   public static String asFileUrl(String path) {
      return toFileUrl(path);
   }

   /**
    * Requests go to the primary hosts.
    */
   public static boolean useAlternateHost() {
      return false;
   }

   public static boolean isReleaseInternalMainLand() {
      return false;
   }
}
