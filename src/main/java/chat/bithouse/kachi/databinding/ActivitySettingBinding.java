/*
 * Binds the activity_setting layout to 39 typed child references plus its ConstraintLayout root.
 * inflate creates the view tree, optionally attaches it to a parent, and hands it to bind. bind
 * finds each required descendant by id, casts it to its field type, and passes all of them to the
 * private constructor, which stores them in public final fields. If any id is missing, no binding
 * is built, and that id's resource name is passed to ThrowHelperAdapter.throwNullPointer. getRoot
 * returns the root so the caller can show or attach the whole tree.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor from the matching bind
   * lookup. None is null once bind returns, because any missing id stops construction before the
   * constructor runs.
   */
  @NonNull
  public final ImageView imgAccountSafeRightarrow;

  @NonNull
  public final ImageView imgDynamicMessageRightArrow;

  @NonNull
  public final ImageView imgLanguageRightarrow;

  @NonNull
  public final ImageView imgUpgradeRightarrow;

  /**
   * These are the eighteen item_ rows, all bound as ConstraintLayout. Each of these ids in
   * activity_setting must name a ConstraintLayout or a subclass of it, or the cast in bind throws.
   */
  @NonNull
  public final ConstraintLayout itemAboutUs;

  @NonNull
  public final ConstraintLayout itemAccountDelete;

  @NonNull
  public final ConstraintLayout itemBeauty;

  @NonNull
  public final ConstraintLayout itemBlackList;

  @NonNull
  public final ConstraintLayout itemChatSetting;

  @NonNull
  public final ConstraintLayout itemClearCache;

  @NonNull
  public final ConstraintLayout itemDynamicMessage;

  @NonNull
  public final ConstraintLayout itemGuildCenter;

  @NonNull
  public final ConstraintLayout itemHiGreeting;

  @NonNull
  public final ConstraintLayout itemLanguage;

  @NonNull
  public final ConstraintLayout itemLogout;

  @NonNull
  public final ConstraintLayout itemPrivateChat;

  @NonNull
  public final ConstraintLayout itemShare;

  @NonNull
  public final ConstraintLayout itemSvip;

  @NonNull
  public final ConstraintLayout itemUnlockList;

  @NonNull
  public final ConstraintLayout itemUpgrade;

  @NonNull
  public final ConstraintLayout itemUploadRtcLog;

  @NonNull
  public final ConstraintLayout itemVersion;

  @NonNull
  public final ImageView ivSubmitFeedback;

  /**
   * line1 and line2, like the four v_ fields at the end, are typed as plain View. Their lookups
   * take no cast and accept a widget of any class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * top_bar is cast to the project's TopBarView, so the layout must use that class or a subclass
   * for it. scroll_view likewise must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopBarView topBar;

  /**
   * These are eight TextView fields. Because EditText and Button extend TextView, either would
   * also pass the cast for these ids.
   */
  @NonNull
  public final TextView tvAccountManage;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvFeedbackVersion;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvUnlockText;

  @NonNull
  public final TextView tvUpgradeDesc;

  @NonNull
  public final TextView tvVerName;

  @NonNull
  public final TextView tvVersion;

  /**
   * These four fields are checked last in bind. A missing one is reported only after all 35
   * earlier lookups have succeeded.
   */
  @NonNull
  public final View vAccountManageDot;

  @NonNull
  public final View vLanguage;

  @NonNull
  public final View vUnlockDot;

  @NonNull
  public final View vUpgradeDot;

  /**
   * Takes the root plus 39 children, 40 arguments in field order, and only stores them. The
   * argument order must match the call at the end of bind: many adjacent parameters share a type,
   * so a swap would still compile and bind the wrong views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAccountSafeRightarrow, @NonNull ImageView imgDynamicMessageRightArrow,
      @NonNull ImageView imgLanguageRightarrow, @NonNull ImageView imgUpgradeRightarrow,
      @NonNull ConstraintLayout itemAboutUs, @NonNull ConstraintLayout itemAccountDelete,
      @NonNull ConstraintLayout itemBeauty, @NonNull ConstraintLayout itemBlackList,
      @NonNull ConstraintLayout itemChatSetting, @NonNull ConstraintLayout itemClearCache,
      @NonNull ConstraintLayout itemDynamicMessage, @NonNull ConstraintLayout itemGuildCenter,
      @NonNull ConstraintLayout itemHiGreeting, @NonNull ConstraintLayout itemLanguage,
      @NonNull ConstraintLayout itemLogout, @NonNull ConstraintLayout itemPrivateChat,
      @NonNull ConstraintLayout itemShare, @NonNull ConstraintLayout itemSvip,
      @NonNull ConstraintLayout itemUnlockList, @NonNull ConstraintLayout itemUpgrade,
      @NonNull ConstraintLayout itemUploadRtcLog, @NonNull ConstraintLayout itemVersion,
      @NonNull ImageView ivSubmitFeedback, @NonNull View line1, @NonNull View line2,
      @NonNull NestedScrollView scrollView, @NonNull TopBarView topBar,
      @NonNull TextView tvAccountManage, @NonNull TextView tvCacheSize,
      @NonNull TextView tvFeedbackVersion, @NonNull TextView tvLanguage,
      @NonNull TextView tvUnlockText, @NonNull TextView tvUpgradeDesc, @NonNull TextView tvVerName,
      @NonNull TextView tvVersion, @NonNull View vAccountManageDot, @NonNull View vLanguage,
      @NonNull View vUnlockDot, @NonNull View vUpgradeDot) {
    this.rootView = rootView;
    this.imgAccountSafeRightarrow = imgAccountSafeRightarrow;
    this.imgDynamicMessageRightArrow = imgDynamicMessageRightArrow;
    this.imgLanguageRightarrow = imgLanguageRightarrow;
    this.imgUpgradeRightarrow = imgUpgradeRightarrow;
    this.itemAboutUs = itemAboutUs;
    this.itemAccountDelete = itemAccountDelete;
    this.itemBeauty = itemBeauty;
    this.itemBlackList = itemBlackList;
    this.itemChatSetting = itemChatSetting;
    this.itemClearCache = itemClearCache;
    this.itemDynamicMessage = itemDynamicMessage;
    this.itemGuildCenter = itemGuildCenter;
    this.itemHiGreeting = itemHiGreeting;
    this.itemLanguage = itemLanguage;
    this.itemLogout = itemLogout;
    this.itemPrivateChat = itemPrivateChat;
    this.itemShare = itemShare;
    this.itemSvip = itemSvip;
    this.itemUnlockList = itemUnlockList;
    this.itemUpgrade = itemUpgrade;
    this.itemUploadRtcLog = itemUploadRtcLog;
    this.itemVersion = itemVersion;
    this.ivSubmitFeedback = ivSubmitFeedback;
    this.line1 = line1;
    this.line2 = line2;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvAccountManage = tvAccountManage;
    this.tvCacheSize = tvCacheSize;
    this.tvFeedbackVersion = tvFeedbackVersion;
    this.tvLanguage = tvLanguage;
    this.tvUnlockText = tvUnlockText;
    this.tvUpgradeDesc = tvUpgradeDesc;
    this.tvVerName = tvVerName;
    this.tvVersion = tvVersion;
    this.vAccountManageDot = vAccountManageDot;
    this.vLanguage = vLanguage;
    this.vUnlockDot = vUnlockDot;
    this.vUpgradeDot = vUpgradeDot;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into layout params.
   * The caller supplies those when it attaches the root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is done by the explicit addView below.
    // So attachToParent true with a null parent fails with a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from activity_setting, not only one built by inflate. It makes
   * 39 lookups and constructs the binding only when every one of them succeeds.
   */
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break skips the constructor call and falls through to the error path with id still naming
    // the lookup that failed. For example, if item_logout is absent while the 14 lookups before it
    // succeed, item_logout is reported and nothing after it is tried.
    missingId: {
      // Lookups follow alphabetical id order, so the img_ arrows come before the item_ rows and
      // v_upgrade_dot is checked last.
      id = R.id.img_account_safe_rightarrow;
      ImageView imgAccountSafeRightarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAccountSafeRightarrow == null) {
        break missingId;
      }

      id = R.id.img_dynamic_message_right_arrow;
      ImageView imgDynamicMessageRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicMessageRightArrow == null) {
        break missingId;
      }

      id = R.id.img_language_rightarrow;
      ImageView imgLanguageRightarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageRightarrow == null) {
        break missingId;
      }

      id = R.id.img_upgrade_rightarrow;
      ImageView imgUpgradeRightarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgUpgradeRightarrow == null) {
        break missingId;
      }

      // The cast applies only to a non-null result. A wrong widget class under an item_ id
      // therefore throws ClassCastException here instead of taking the missing-id path.
      id = R.id.item_about_us;
      ConstraintLayout itemAboutUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_account_delete;
      ConstraintLayout itemAccountDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAccountDelete == null) {
        break missingId;
      }

      id = R.id.item_beauty;
      ConstraintLayout itemBeauty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemBeauty == null) {
        break missingId;
      }

      id = R.id.item_black_list;
      ConstraintLayout itemBlackList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemBlackList == null) {
        break missingId;
      }

      id = R.id.item_chat_setting;
      ConstraintLayout itemChatSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemChatSetting == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      ConstraintLayout itemClearCache = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_dynamic_message;
      ConstraintLayout itemDynamicMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicMessage == null) {
        break missingId;
      }

      id = R.id.item_guild_center;
      ConstraintLayout itemGuildCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGuildCenter == null) {
        break missingId;
      }

      id = R.id.item_hi_greeting;
      ConstraintLayout itemHiGreeting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHiGreeting == null) {
        break missingId;
      }

      id = R.id.item_language;
      ConstraintLayout itemLanguage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.item_logout;
      ConstraintLayout itemLogout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLogout == null) {
        break missingId;
      }

      id = R.id.item_private_chat;
      ConstraintLayout itemPrivateChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateChat == null) {
        break missingId;
      }

      id = R.id.item_share;
      ConstraintLayout itemShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_svip;
      ConstraintLayout itemSvip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSvip == null) {
        break missingId;
      }

      id = R.id.item_unlock_list;
      ConstraintLayout itemUnlockList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemUnlockList == null) {
        break missingId;
      }

      id = R.id.item_upgrade;
      ConstraintLayout itemUpgrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemUpgrade == null) {
        break missingId;
      }

      id = R.id.item_upload_rtc_log;
      ConstraintLayout itemUploadRtcLog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemUploadRtcLog == null) {
        break missingId;
      }

      id = R.id.item_version;
      ConstraintLayout itemVersion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.iv_submit_feedback;
      ImageView ivSubmitFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // ScrollView is not a subclass of NestedScrollView, so a plain ScrollView under scroll_view
      // fails this cast.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // R.id values are shared across layouts, and top_bar is also used in the search-all layout.
      // The search here stays inside this root, so it only finds the view in this tree.
      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_account_manage;
      TextView tvAccountManage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManage == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_feedback_version;
      TextView tvFeedbackVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackVersion == null) {
        break missingId;
      }

      // tv_language, v_language and item_language are three separate ids, each looked up on its
      // own, so all three must exist.
      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_unlock_text;
      TextView tvUnlockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_desc;
      TextView tvUpgradeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      id = R.id.tv_ver_name;
      TextView tvVerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_account_manage_dot;
      View vAccountManageDot = ViewBindings.findChildViewById(rootView, id);
      if (vAccountManageDot == null) {
        break missingId;
      }

      id = R.id.v_language;
      View vLanguage = ViewBindings.findChildViewById(rootView, id);
      if (vLanguage == null) {
        break missingId;
      }

      id = R.id.v_unlock_dot;
      View vUnlockDot = ViewBindings.findChildViewById(rootView, id);
      if (vUnlockDot == null) {
        break missingId;
      }

      id = R.id.v_upgrade_dot;
      View vUpgradeDot = ViewBindings.findChildViewById(rootView, id);
      if (vUpgradeDot == null) {
        break missingId;
      }

      // The root cast requires the layout's own root to be a ConstraintLayout. findChildViewById
      // looks only beneath the root, so the root could never be matched as one of the children.
      return new ActivitySettingBinding((ConstraintLayout) rootView, imgAccountSafeRightarrow,
          imgDynamicMessageRightArrow, imgLanguageRightarrow, imgUpgradeRightarrow, itemAboutUs,
          itemAccountDelete, itemBeauty, itemBlackList, itemChatSetting, itemClearCache,
          itemDynamicMessage, itemGuildCenter, itemHiGreeting, itemLanguage, itemLogout,
          itemPrivateChat, itemShare, itemSvip, itemUnlockList, itemUpgrade, itemUploadRtcLog,
          itemVersion, ivSubmitFeedback, line1, line2, scrollView, topBar, tvAccountManage,
          tvCacheSize, tvFeedbackVersion, tvLanguage, tvUnlockText, tvUpgradeDesc, tvVerName,
          tvVersion, vAccountManageDot, vLanguage, vUnlockDot, vUpgradeDot);
    }
    // The message joins the fixed prefix with the package:type/entry name, for example one ending
    // in id/v_upgrade_dot when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}
