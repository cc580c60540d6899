/*
 * Names the preference keys the app stores for the user and the device, and passes every read,
 * write and removal straight to PreferenceHelper. The class holds no state of its own: callers
 * pair a key constant with a typed getter or setter. clearUserData wipes the per-account subset in
 * one call. Keys left out of that list stay stored across logins and account switches.
 */
package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

/**
 * 把一些常用的preference操作封装
 */
public class BizPreference {
  /**
   * The string values, not the constant names, are what data is stored under, so changing a value
   * loses whatever was saved under the old one.
   */
  public static final String KEY_UID = "uid";
  public static final String KEY_TOKEN = "token";
  public static final String KEY_NICKNAME = "nickname";
  public static final String KEY_AVATAR = "avatar";
  public static final String KEY_BIRTHDAY = "birthday";
  public static final String KEY_HEIGHT = "height";
  public static final String KEY_WEIGHT = "weight";
  public static final String KEY_USER_GENDER = "user_gender";
  public static final String KEY_USER_CITY = "user_city";
  public static final String KEY_AGE = "age";
  public static final String KEY_USER_SOURCE = "user_source";
  public static final String KEY_INVITE_CODE = "inviteCode";
  public static final String KEY_SIGNATURE = "signature";
  public static final String KEY_USER_AUTHED = "user_authed";
  public static final String KEY_USER_LABELS = "user_labels";
  public static final String KEY_ROLE_TYPE_NAME = "role_type_name";
  public static final String KEY_BROADCAST_GROUP_ID = "broadcast_group_id";
  public static final String KEY_TIM_SIGN = "tim_sign";
  public static final String KEY_TRTC_SIGN = "trtc_sign";
  public static final String KEY_NEW_USER = "new_user";
  public static final String KEY_VERIFIED = "verified";
  public static final String KEY_HUAJIAO_ID = "huajiao_id";
  //是否允许发布动态
  public static final String KEY_ALLOW_PUBLISH_DYNAMIC = "allow_publish_dynamic";
  public static final String KEY_ALLOW_WITHDRAW = "allow_withdraw";
  /**
   * Same string as KEY_BROADCAST_GROUP_ID, so both constants address one stored entry and either
   * can read what the other wrote.
   */
  public static final String KEY_BROADCAST_GROUP_ID_ALT = "broadcast_group_id";
  // AppsFlyer 媒体来源
  public static final String KEY_APPSFLY_MEDIA_SOURCE = "APPSFLY_MEDIA_SOURCE";

  /**
   * Values here are case-sensitive strings, so the upper-case form must be used exactly as written
   * to reach the same entry.
   */
  public static final String KEY_IN_GAME_WEREWOLF = "IN_GAME_WEREWOLF";

  public static final String KEY_AREA = "area";

  //切换账号时清除
  public static final String KEY_ROOM_MUSIC_LAST_ID = "room_music_last_id";

  //记录音乐播放状态
  public static final String KEY_ROOM_MUSIC_PLAY_STATUS = "room_music_play_status";

  //存储当前日期是否已签到
  public static final String KEY_TODAY_SIGN_IN_TIME = "today_sign_in_time";

  public static final String KEY_COIN_MERCHANT_TOKEN = "COIN_MERCHANT_TOKEN";

  //存储礼物特效开关状态
  public static final String KEY_ROOM_GIFT_EFFECT = "room_gift_effect";
  //存储进场特效开关状态
  public static final String KEY_ROOM_ENTRY_EFFECT = "room_entry_effect";

  /**
   * Not listed in clearUserData, so this first-entry state carries over to the next account.
   */
  public static final String KEY_ROOM_IS_FIRST_IN = "room_is_first_in";

  //存储视频动态权限
  public static final String KEY_DYNAMIC_UPLOAD_VIDEO = "dynamic_upload_video";
  /**
   * Also left out of clearUserData, unlike the gift and entry effect switches, so this setting
   * survives a logout.
   */
  public static final String KEY_ROOM_SVGA_EFFECT = "ROOM_svga_effect";


  /**
   * Kept out of clearUserData, so it can still be read after the account data has been wiped.
   */
  public static final String KEY_LAST_LOGIN = "last_login";
  //任务引导时间
  public static final String
      KEY_TASK_GUIDE_TIME = "task_guide_time";
  public final static String KEY_FLOATING_WINDOW_REQUEST = "floating_window_request";

  public static final String KEY_GOOD_REVIEWS = "good_reviews";

  /**
   * Neither sound setting is cleared with user data, so they act as device-wide preferences.
   */
  public static final String KEY_FERRIS_SOUND_BG_MUTE = "ferris_sound_bg_mute";
  public static final String KEY_FERRIS_SOUND_MUTE = "ferris_sound_mute";

  //价格说明
  public static final String KEY_VIDEO_PRICE_DESC = "video_price_desc";
  /**
   * None of the three price description keys is in clearUserData, so a previous account's text
   * stays until it is overwritten.
   */
  public static final String KEY_VOICE_PRICE_DESC = "voice_price_desc";
  public static final String KEY_PRIVATE_CHAT_PRICE_DESC = "private_chat_price_desc";

  //动态评论权限
  public static final String KEY_DYNAMIC_COMMENT_PERMISSION = "dynamic_comment_permission";

  public static final String KEY_DYNAMIC_MESSAGE_RECEIVE = "dynamic_message_receive";

  public static final String KEY_DYNAMIC_COMMENT_ENABLE = "dynamic_comment_enable";

  public static final String KEY_ROOM_FLOATING_WINDOW_REQUEST = "room_floating_window_request";

  //IM AI的授权弹窗
  public static final String KEY_BIZ_IM_AI_AUTHORIZE = "biz_im_ai_authorize";

  //IM AI的引导弹窗
  public static final String KEY_BIZ_IM_AI_GUIDE = "biz_im_ai_guide";

  //IM 亲密度的引导弹窗
  public static final String KEY_BIZ_IM_INTIMACY_GUIDE = "biz_im_intimacy_guide";

  //APP配置信息
  public static final String KEY_APP_CONFIG_JSON = "app_config_json";

  //用户气泡
  public static final String KEY_USER_BUBBLE = "user_bubble";
  public static final String KEY_USER_BUBBLE_TEXT_COLOR = "user_bubble_text_color";
  public static final String KEY_USER_BUBBLE_TAG = "user_bubble_tag";


  public static final String KEY_USER_SVIP = "user_svip";

  //用户当前的富豪等级
  public static final String KEY_USER_WEALTH_LEVEL = "user_wealth_level";

  public static final String KEY_USER_SEND_GIFT_SELF = "user_send_gift_self";

  public static final String KEY_MAIN_VIDEO_TAB_GUIDE = "main_video_tab_guide";

  //用户授权服务版本号
  public static final String KEY_USER_AUTH_SERVICE_VERSION = "user_auth_service_version";

  /**
   * Removes a single key; clearUserData drops the whole account subset at once.
   */
  public static void remove(String key) {
    PreferenceHelper.remove(key);
  }

  /**
   * Removes the per-account keys as one batch. Any new per-user key must also be listed here, or
   * its value carries into the next session. Keys absent from this array, such as KEY_LAST_LOGIN,
   * KEY_APP_CONFIG_JSON and the IM guide flags, deliberately survive.
   */
  public static void clearUserData() {
    PreferenceHelper.removeAll(new String[] {
        KEY_UID,
        KEY_TOKEN,
        KEY_NICKNAME,
        KEY_AVATAR,
        KEY_BIRTHDAY,
        KEY_HEIGHT,
        KEY_WEIGHT,
        KEY_USER_GENDER,
        KEY_USER_CITY,
        KEY_AGE,
        KEY_USER_SOURCE,
        KEY_INVITE_CODE,
        KEY_SIGNATURE,
        KEY_USER_AUTHED,
        KEY_USER_LABELS,
        KEY_BROADCAST_GROUP_ID,
        KEY_NEW_USER,
        KEY_HUAJIAO_ID,
        KEY_ALLOW_PUBLISH_DYNAMIC,
        KEY_ALLOW_WITHDRAW,
        KEY_ROLE_TYPE_NAME,
        KEY_VERIFIED,
        KEY_APPSFLY_MEDIA_SOURCE,
        KEY_IN_GAME_WEREWOLF,
        KEY_TIM_SIGN,
        KEY_TRTC_SIGN,
        KEY_BROADCAST_GROUP_ID_ALT,
        KEY_AREA,
        KEY_ROOM_MUSIC_LAST_ID,
        KEY_ROOM_MUSIC_PLAY_STATUS,
        KEY_TODAY_SIGN_IN_TIME,
        KEY_COIN_MERCHANT_TOKEN,
        KEY_ROOM_GIFT_EFFECT,
        KEY_ROOM_ENTRY_EFFECT,
        KEY_DYNAMIC_UPLOAD_VIDEO,
        KEY_USER_SVIP,
        KEY_USER_WEALTH_LEVEL,
        KEY_USER_BUBBLE,
        KEY_USER_BUBBLE_TEXT_COLOR,
        KEY_USER_BUBBLE_TAG,
        KEY_FLOATING_WINDOW_REQUEST,
        KEY_ROOM_FLOATING_WINDOW_REQUEST,
        KEY_DYNAMIC_COMMENT_PERMISSION,
        KEY_DYNAMIC_MESSAGE_RECEIVE,
        KEY_DYNAMIC_COMMENT_ENABLE,
        KEY_MAIN_VIDEO_TAB_GUIDE,
        KEY_USER_SEND_GIFT_SELF,
        KEY_USER_AUTH_SERVICE_VERSION,
    });
  }

  /**
   * Tells a stored key apart from an absent one, which a getter can't do when the stored value
   * equals the default, for example getInt returning 0 in both cases.
   */
  public static boolean contains(String key) {
    return PreferenceHelper.contains(key);
  }

  /**
   * Typed getters add nothing beyond PreferenceHelper; defValue is what the caller expects back
   * for a key that holds no value.
   */
  public static boolean getBoolean(String key, boolean defValue) {
    return PreferenceHelper.getBoolean(key, defValue);
  }

  public static float getFloat(String key, float defValue) {
    return PreferenceHelper.getFloat(key, defValue);
  }

  public static int getInt(String key, int defValue) {
    return PreferenceHelper.getInt(key, defValue);
  }

  public static long getLong(String key, long defValue) {
    return PreferenceHelper.getLong(key, defValue);
  }

  /**
   * Variant without a default; what it returns for a missing key is decided by
   * PreferenceHelper.getString.
   */
  public static String getString(String key) {
    return PreferenceHelper.getString(key, null);
  }

  public static String getStringWithDefault(String key, String defValue) {
    return PreferenceHelper.getString(key, defValue);
  }

  /**
   * Writes go straight through; read a key back with the getter of the type it was written with.
   */
  public static void putBoolean(String key, boolean value) {
    PreferenceHelper.putBoolean(key, value);
  }

  public static void putFloat(String key, float value) {
    PreferenceHelper.putFloat(key, value);
  }

  public static void putInt(String key, int value) {
    PreferenceHelper.putInt(value, key);
  }

  public static void putLong(String key, long value) {
    PreferenceHelper.putLong(value, key);
  }

  public static void putString(String key, String value) {
    PreferenceHelper.putString(key, value);
  }
}
