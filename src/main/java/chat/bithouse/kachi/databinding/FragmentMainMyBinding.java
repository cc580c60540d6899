/*
 * Binds the views of the fragment_main_my layout to typed final fields, so callers reach them
 * without their own findViewById calls. The two inflate methods turn the layout resource into a
 * view tree and hand its root to bind. bind looks up each required id under that root in a fixed
 * order, casts the result to the declared class, and stops at the first id that has no matching
 * view. When every lookup succeeds, bind passes the views to the private constructor, which only
 * stores them. Otherwise bind builds a message naming the missing resource and passes it to
 * ThrowHelperAdapter. getRoot returns the root layout, which is also exposed as the container
 * field.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;
import chat.bithouse.kachi.widget.NiceNumberView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainMyBinding implements ViewBinding {
  /**
   * Root of the bound tree as passed to bind. It is private and reached through getRoot, and it is
   * the same object that bind also stores in the public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with id bottom_container and cast to ConstraintLayout. Like the other public fields it
   * is final and assigned once, so binding a new tree means building a new binding object.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Looked up with id btn_profile_edit. The cast is to ImageView, so the layout may declare
   * ImageView or any subclass there, but any other class fails the cast in bind.
   */
  @NonNull
  public final ImageView btnProfileEdit;

  /**
   * Comes from id cl_super_gift_dot. bind checks it third, so it is reported as missing only when
   * bottom_container and btn_profile_edit were both found.
   */
  @NonNull
  public final ConstraintLayout clSuperGiftDot;

  /**
   * Comes from id cl_user_id, the fourth lookup in bind and the last one before the root is cast
   * into container.
   */
  @NonNull
  public final ConstraintLayout clUserId;

  /**
   * TextView under id coinTipsTV. This id is camelCase in the resource table, unlike the
   * snake_case ids around it, and the field name matches it as written.
   */
  @NonNull
  public final TextView coinTipsTV;

  @NonNull
  public final TextView coinTitleTV;

  /**
   * Not looked up by id: bind casts the root view itself into this field. As a result, container
   * and getRoot() return the same ConstraintLayout, and a change made through either reference
   * affects both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Comes from id container_features, the first lookup after the root has been cast into
   * container.
   */
  @NonNull
  public final ConstraintLayout containerFeatures;

  @NonNull
  public final TextView diamondTV;

  @NonNull
  public final TextView diamondTitleTV;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view under id idIV must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView idIV;

  @NonNull
  public final ImageView imgBrokerIcon;

  @NonNull
  public final ImageView imgCheckInIcon;

  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final ImageView imgDiamondIcon;

  @NonNull
  public final ImageView imgFaceVerifyIcon;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final ImageView imgGradeIcon;

  @NonNull
  public final ImageView imgGuildCenterIcon;

  @NonNull
  public final ImageView imgHelpFeedbackIcon;

  /**
   * Comes from id img_level_treasure. Like every ImageView field here, it only needs to be an
   * ImageView or a subclass in the layout.
   */
  @NonNull
  public final ImageView imgLevelTreasure;

  @NonNull
  public final ImageView imgLevelUser;

  @NonNull
  public final ImageView imgMallIcon;

  @NonNull
  public final ImageView imgMedalIcon;

  /**
   * Declared as the app's RoundRectImageView, so bind's cast fails unless the layout uses that
   * class or a subclass under id img_my_avatar.
   */
  @NonNull
  public final RoundRectImageView imgMyAvatar;

  /**
   * Comes from id img_my_avatar_frame. Only a plain ImageView cast is applied, unlike the avatar
   * field above it, which needs the custom class.
   */
  @NonNull
  public final ImageView imgMyAvatarFrame;

  @NonNull
  public final ImageView imgMyUidCopy;

  @NonNull
  public final ImageView imgRatingIcon;

  @NonNull
  public final ImageView imgSettingsIcon;

  @NonNull
  public final ImageView imgSettingsRightarrow;

  @NonNull
  public final ImageView imgShareIcon;

  @NonNull
  public final ImageView imgSvipIcon;

  @NonNull
  public final ImageView imgTaskCenterIcon;

  /**
   * ConstraintLayout under id item_broker. The ConstraintLayout fields from item_broker down to
   * item_task_center are checked in alphabetical order of their ids in bind.
   */
  @NonNull
  public final ConstraintLayout itemBroker;

  @NonNull
  public final ConstraintLayout itemCheckIn;

  @NonNull
  public final ConstraintLayout itemFaceVerify;

  @NonNull
  public final ConstraintLayout itemGame;

  /**
   * Held as plain View: bind stores whatever view carries id itemGameRedDotView with no cast. Its
   * class in the layout can therefore change without this file failing at runtime.
   */
  @NonNull
  public final View itemGameRedDotView;

  @NonNull
  public final ConstraintLayout itemGrade;

  @NonNull
  public final ConstraintLayout itemGuildCenter;

  @NonNull
  public final ConstraintLayout itemHelpFeedback;

  @NonNull
  public final ConstraintLayout itemMall;

  @NonNull
  public final ConstraintLayout itemMedal;

  /**
   * TextView under id itemMedalNameTV, found between the item_medal container and the
   * itemMedalRedDotView lookups.
   */
  @NonNull
  public final TextView itemMedalNameTV;

  /**
   * Plain View under id itemMedalRedDotView. Like the other View-typed fields, it can only fail
   * binding by being absent.
   */
  @NonNull
  public final View itemMedalRedDotView;

  @NonNull
  public final ConstraintLayout itemRating;

  /**
   * Plain View under id itemSettingRedDotView. It is checked between the item_rating and
   * item_settings lookups.
   */
  @NonNull
  public final View itemSettingRedDotView;

  @NonNull
  public final ConstraintLayout itemSettings;

  @NonNull
  public final ConstraintLayout itemShare;

  @NonNull
  public final ConstraintLayout itemSvip;

  @NonNull
  public final ConstraintLayout itemTaskCenter;

  @NonNull
  public final ImageView itemTaskCenterAddIV;

  @NonNull
  public final ImageView itemTaskCenterRewardIV;

  @NonNull
  public final TextView itemTaskCenterRewardTV;

  /**
   * Plain View under id itemTaskRedDotView. No cast is applied when bind looks it up.
   */
  @NonNull
  public final View itemTaskRedDotView;

  /**
   * A ConstraintLayout Group, a helper that draws nothing itself. In ConstraintLayout, visibility
   * and elevation set on a Group are applied to the views it references, so one call on this field
   * changes several views at once.
   */
  @NonNull
  public final Group itemTaskRewardLayout;

  /**
   * Second RoundRectImageView field, under id iv_avatar_min. It is bound separately from
   * imgMyAvatar, and bind requires both.
   */
  @NonNull
  public final RoundRectImageView ivAvatarMin;

  @NonNull
  public final ImageView ivBigImage;

  /**
   * AppCompatImageView under id iv_dot_gold. bind casts it to that class rather than ImageView.
   */
  @NonNull
  public final AppCompatImageView ivDotGold;

  @NonNull
  public final ImageView ivMyTreasureLevel;

  @NonNull
  public final ImageView ivMyUserLevel;

  @NonNull
  public final ImageView ivMyVip;

  /**
   * AppCompatImageView under id iv_small_image, while iv_big_image above is only cast to
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView ivSmallImage;

  /**
   * SVGAImageView from the svgaplayer library, a view that plays SVGA animations. bind requires
   * that class under id mSVGAImage.
   */
  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final ConstraintLayout myCoinContainer;

  @NonNull
  public final ConstraintLayout myDiamondContainer;

  @NonNull
  public final TextView myItemNameTV;

  @NonNull
  public final ConstraintLayout myLevelTreasureContainer;

  @NonNull
  public final ConstraintLayout myLevelUserContainer;

  /**
   * The app's NiceNumberView under id nice_number. bind's cast ties this layout entry to that
   * exact class or a subclass.
   */
  @NonNull
  public final NiceNumberView niceNumber;

  @NonNull
  public final ConstraintLayout profileMarksContainer;

  /**
   * NestedScrollView under id scroll_view. Because it is found by id, it is a descendant of the
   * root, not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout settingContainer;

  /**
   * The app's SexView under id sexView. This id is camelCase in the resource table, like
   * coinTipsTV and walletContainer.
   */
  @NonNull
  public final SexView sexView;

  /**
   * An android.widget.Space, which takes up layout room but draws nothing. bind still requires it,
   * so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Space spaceHVisitorTop5;

  /**
   * Space under id space_top_title. It is required in the same way as the other two Space fields.
   */
  @NonNull
  public final Space spaceTopTitle;

  @NonNull
  public final Space spaceWVisitor4;

  /**
   * Bound as a TextView under id stub_edit, so the layout entry must be a TextView or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final TextView stubEdit;

  /**
   * ConstraintLayout under id top_container, found by id and distinct from the root stored in
   * container.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvFaceVerifyName;

  @NonNull
  public final TextView tvFollowersNum;

  @NonNull
  public final TextView tvFollowersTip;

  @NonNull
  public final TextView tvFollowingsNum;

  @NonNull
  public final TextView tvFollowingsTip;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGroupsNum;

  @NonNull
  public final TextView tvGroupsTip;

  @NonNull
  public final TextView tvGuildCenterName;

  @NonNull
  public final TextView tvHelpFeedbackName;

  @NonNull
  public final TextView tvMyNickname;

  /**
   * AppCompatTextView under id tv_my_uid. A view of a plain TextView class under this id would
   * fail the cast.
   */
  @NonNull
  public final AppCompatTextView tvMyUid;

  @NonNull
  public final TextView tvMyUserLevel;

  @NonNull
  public final TextView tvNameMin;

  @NonNull
  public final TextView tvRatingName;

  @NonNull
  public final TextView tvSettingsName;

  @NonNull
  public final TextView tvShareName;

  /**
   * AppCompatTextView under id tv_super_gift_count, cast to the AppCompat class like tv_my_uid and
   * tv_user_title.
   */
  @NonNull
  public final AppCompatTextView tvSuperGiftCount;

  @NonNull
  public final AppCompatTextView tvUserTitle;

  @NonNull
  public final TextView tvVisitorNum;

  /**
   * TextView under id tv_visitor_num_placeholder, checked right after tv_visitor_num.
   */
  @NonNull
  public final TextView tvVisitorNumPlaceholder;

  @NonNull
  public final TextView tvVisitorTip;

  @NonNull
  public final TextView tvVisitorUnreadCount;

  @NonNull
  public final ConstraintLayout userFollowNum;

  /**
   * Plain View under id user_followers_line, stored without a cast.
   */
  @NonNull
  public final View userFollowersLine;

  @NonNull
  public final ConstraintLayout userFollowersNum;

  /**
   * Plain View under id user_followings_line, stored without a cast.
   */
  @NonNull
  public final View userFollowingsLine;

  @NonNull
  public final ConstraintLayout userFollowingsNum;

  @NonNull
  public final ConstraintLayout userGroupsNum;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Plain View under id user_visitor_line, stored without a cast.
   */
  @NonNull
  public final View userVisitorLine;

  @NonNull
  public final ConstraintLayout userVisitorNum;

  /**
   * Plain View under id v_settings_dot, stored without a cast.
   */
  @NonNull
  public final View vSettingsDot;

  /**
   * Plain View under id v_top_placeholder, stored without a cast.
   */
  @NonNull
  public final View vTopPlaceholder;

  @NonNull
  public final ConstraintLayout viewTitleMask;

  /**
   * ConstraintLayout under camelCase id walletContainer. As bind's last lookup, it is reported as
   * missing only when every earlier id was found.
   */
  @NonNull
  public final ConstraintLayout walletContainer;

  /**
   * Private, so bind is the only way to get an instance. It receives views that have all passed
   * bind's null checks, plus the root itself, so every field ends up non-null. Many parameters
   * share a type (ConstraintLayout, TextView, ImageView, View), so the type checker cannot catch
   * two of them being swapped. The argument order in bind's call must match this list position by
   * position.
   */
  private FragmentMainMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView btnProfileEdit,
      @NonNull ConstraintLayout clSuperGiftDot, @NonNull ConstraintLayout clUserId,
      @NonNull TextView coinTipsTV, @NonNull TextView coinTitleTV,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerFeatures,
      @NonNull TextView diamondTV, @NonNull TextView diamondTitleTV,
      @NonNull AppCompatImageView idIV, @NonNull ImageView imgBrokerIcon,
      @NonNull ImageView imgCheckInIcon, @NonNull ImageView imgCoinIcon,
      @NonNull ImageView imgDiamondIcon, @NonNull ImageView imgFaceVerifyIcon,
      @NonNull ImageView imgGameIcon, @NonNull ImageView imgGradeIcon,
      @NonNull ImageView imgGuildCenterIcon, @NonNull ImageView imgHelpFeedbackIcon,
      @NonNull ImageView imgLevelTreasure, @NonNull ImageView imgLevelUser,
      @NonNull ImageView imgMallIcon, @NonNull ImageView imgMedalIcon,
      @NonNull RoundRectImageView imgMyAvatar, @NonNull ImageView imgMyAvatarFrame,
      @NonNull ImageView imgMyUidCopy, @NonNull ImageView imgRatingIcon,
      @NonNull ImageView imgSettingsIcon, @NonNull ImageView imgSettingsRightarrow,
      @NonNull ImageView imgShareIcon, @NonNull ImageView imgSvipIcon,
      @NonNull ImageView imgTaskCenterIcon, @NonNull ConstraintLayout itemBroker,
      @NonNull ConstraintLayout itemCheckIn, @NonNull ConstraintLayout itemFaceVerify,
      @NonNull ConstraintLayout itemGame, @NonNull View itemGameRedDotView,
      @NonNull ConstraintLayout itemGrade, @NonNull ConstraintLayout itemGuildCenter,
      @NonNull ConstraintLayout itemHelpFeedback, @NonNull ConstraintLayout itemMall,
      @NonNull ConstraintLayout itemMedal, @NonNull TextView itemMedalNameTV,
      @NonNull View itemMedalRedDotView, @NonNull ConstraintLayout itemRating,
      @NonNull View itemSettingRedDotView, @NonNull ConstraintLayout itemSettings,
      @NonNull ConstraintLayout itemShare, @NonNull ConstraintLayout itemSvip,
      @NonNull ConstraintLayout itemTaskCenter, @NonNull ImageView itemTaskCenterAddIV,
      @NonNull ImageView itemTaskCenterRewardIV, @NonNull TextView itemTaskCenterRewardTV,
      @NonNull View itemTaskRedDotView, @NonNull Group itemTaskRewardLayout,
      @NonNull RoundRectImageView ivAvatarMin, @NonNull ImageView ivBigImage,
      @NonNull AppCompatImageView ivDotGold, @NonNull ImageView ivMyTreasureLevel,
      @NonNull ImageView ivMyUserLevel, @NonNull ImageView ivMyVip,
      @NonNull AppCompatImageView ivSmallImage, @NonNull SVGAImageView mSVGAImage,
      @NonNull ConstraintLayout myCoinContainer, @NonNull ConstraintLayout myDiamondContainer,
      @NonNull TextView myItemNameTV, @NonNull ConstraintLayout myLevelTreasureContainer,
      @NonNull ConstraintLayout myLevelUserContainer, @NonNull NiceNumberView niceNumber,
      @NonNull ConstraintLayout profileMarksContainer, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout settingContainer, @NonNull SexView sexView,
      @NonNull Space spaceHVisitorTop5, @NonNull Space spaceTopTitle,
      @NonNull Space spaceWVisitor4, @NonNull TextView stubEdit,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvFaceVerifyName,
      @NonNull TextView tvFollowersNum, @NonNull TextView tvFollowersTip,
      @NonNull TextView tvFollowingsNum, @NonNull TextView tvFollowingsTip,
      @NonNull TextView tvGameName, @NonNull TextView tvGroupsNum, @NonNull TextView tvGroupsTip,
      @NonNull TextView tvGuildCenterName, @NonNull TextView tvHelpFeedbackName,
      @NonNull TextView tvMyNickname, @NonNull AppCompatTextView tvMyUid,
      @NonNull TextView tvMyUserLevel, @NonNull TextView tvNameMin,
      @NonNull TextView tvRatingName, @NonNull TextView tvSettingsName,
      @NonNull TextView tvShareName, @NonNull AppCompatTextView tvSuperGiftCount,
      @NonNull AppCompatTextView tvUserTitle, @NonNull TextView tvVisitorNum,
      @NonNull TextView tvVisitorNumPlaceholder, @NonNull TextView tvVisitorTip,
      @NonNull TextView tvVisitorUnreadCount, @NonNull ConstraintLayout userFollowNum,
      @NonNull View userFollowersLine, @NonNull ConstraintLayout userFollowersNum,
      @NonNull View userFollowingsLine, @NonNull ConstraintLayout userFollowingsNum,
      @NonNull ConstraintLayout userGroupsNum, @NonNull ConstraintLayout userInfoContainer,
      @NonNull View userVisitorLine, @NonNull ConstraintLayout userVisitorNum,
      @NonNull View vSettingsDot, @NonNull View vTopPlaceholder,
      @NonNull ConstraintLayout viewTitleMask, @NonNull ConstraintLayout walletContainer) {
    // The assignments only copy references; the constructor does no lookups or checks of its own.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnProfileEdit = btnProfileEdit;
    this.clSuperGiftDot = clSuperGiftDot;
    this.clUserId = clUserId;
    this.coinTipsTV = coinTipsTV;
    this.coinTitleTV = coinTitleTV;
    // bind passes the root here as well, so container and rootView hold the same reference.
    this.container = container;
    this.containerFeatures = containerFeatures;
    this.diamondTV = diamondTV;
    this.diamondTitleTV = diamondTitleTV;
    this.idIV = idIV;
    this.imgBrokerIcon = imgBrokerIcon;
    this.imgCheckInIcon = imgCheckInIcon;
    this.imgCoinIcon = imgCoinIcon;
    this.imgDiamondIcon = imgDiamondIcon;
    this.imgFaceVerifyIcon = imgFaceVerifyIcon;
    this.imgGameIcon = imgGameIcon;
    this.imgGradeIcon = imgGradeIcon;
    this.imgGuildCenterIcon = imgGuildCenterIcon;
    this.imgHelpFeedbackIcon = imgHelpFeedbackIcon;
    this.imgLevelTreasure = imgLevelTreasure;
    this.imgLevelUser = imgLevelUser;
    this.imgMallIcon = imgMallIcon;
    this.imgMedalIcon = imgMedalIcon;
    this.imgMyAvatar = imgMyAvatar;
    this.imgMyAvatarFrame = imgMyAvatarFrame;
    this.imgMyUidCopy = imgMyUidCopy;
    this.imgRatingIcon = imgRatingIcon;
    this.imgSettingsIcon = imgSettingsIcon;
    this.imgSettingsRightarrow = imgSettingsRightarrow;
    this.imgShareIcon = imgShareIcon;
    this.imgSvipIcon = imgSvipIcon;
    this.imgTaskCenterIcon = imgTaskCenterIcon;
    this.itemBroker = itemBroker;
    this.itemCheckIn = itemCheckIn;
    this.itemFaceVerify = itemFaceVerify;
    this.itemGame = itemGame;
    this.itemGameRedDotView = itemGameRedDotView;
    this.itemGrade = itemGrade;
    this.itemGuildCenter = itemGuildCenter;
    this.itemHelpFeedback = itemHelpFeedback;
    this.itemMall = itemMall;
    this.itemMedal = itemMedal;
    this.itemMedalNameTV = itemMedalNameTV;
    this.itemMedalRedDotView = itemMedalRedDotView;
    this.itemRating = itemRating;
    this.itemSettingRedDotView = itemSettingRedDotView;
    this.itemSettings = itemSettings;
    this.itemShare = itemShare;
    this.itemSvip = itemSvip;
    this.itemTaskCenter = itemTaskCenter;
    this.itemTaskCenterAddIV = itemTaskCenterAddIV;
    this.itemTaskCenterRewardIV = itemTaskCenterRewardIV;
    this.itemTaskCenterRewardTV = itemTaskCenterRewardTV;
    this.itemTaskRedDotView = itemTaskRedDotView;
    this.itemTaskRewardLayout = itemTaskRewardLayout;
    this.ivAvatarMin = ivAvatarMin;
    this.ivBigImage = ivBigImage;
    this.ivDotGold = ivDotGold;
    this.ivMyTreasureLevel = ivMyTreasureLevel;
    this.ivMyUserLevel = ivMyUserLevel;
    this.ivMyVip = ivMyVip;
    this.ivSmallImage = ivSmallImage;
    this.mSVGAImage = mSVGAImage;
    this.myCoinContainer = myCoinContainer;
    this.myDiamondContainer = myDiamondContainer;
    this.myItemNameTV = myItemNameTV;
    this.myLevelTreasureContainer = myLevelTreasureContainer;
    this.myLevelUserContainer = myLevelUserContainer;
    this.niceNumber = niceNumber;
    this.profileMarksContainer = profileMarksContainer;
    this.scrollView = scrollView;
    this.settingContainer = settingContainer;
    this.sexView = sexView;
    this.spaceHVisitorTop5 = spaceHVisitorTop5;
    this.spaceTopTitle = spaceTopTitle;
    this.spaceWVisitor4 = spaceWVisitor4;
    this.stubEdit = stubEdit;
    this.topContainer = topContainer;
    this.tvFaceVerifyName = tvFaceVerifyName;
    this.tvFollowersNum = tvFollowersNum;
    this.tvFollowersTip = tvFollowersTip;
    this.tvFollowingsNum = tvFollowingsNum;
    this.tvFollowingsTip = tvFollowingsTip;
    this.tvGameName = tvGameName;
    this.tvGroupsNum = tvGroupsNum;
    this.tvGroupsTip = tvGroupsTip;
    this.tvGuildCenterName = tvGuildCenterName;
    this.tvHelpFeedbackName = tvHelpFeedbackName;
    this.tvMyNickname = tvMyNickname;
    this.tvMyUid = tvMyUid;
    this.tvMyUserLevel = tvMyUserLevel;
    this.tvNameMin = tvNameMin;
    this.tvRatingName = tvRatingName;
    this.tvSettingsName = tvSettingsName;
    this.tvShareName = tvShareName;
    this.tvSuperGiftCount = tvSuperGiftCount;
    this.tvUserTitle = tvUserTitle;
    this.tvVisitorNum = tvVisitorNum;
    this.tvVisitorNumPlaceholder = tvVisitorNumPlaceholder;
    this.tvVisitorTip = tvVisitorTip;
    this.tvVisitorUnreadCount = tvVisitorUnreadCount;
    this.userFollowNum = userFollowNum;
    this.userFollowersLine = userFollowersLine;
    this.userFollowersNum = userFollowersNum;
    this.userFollowingsLine = userFollowingsLine;
    this.userFollowingsNum = userFollowingsNum;
    this.userGroupsNum = userGroupsNum;
    this.userInfoContainer = userInfoContainer;
    this.userVisitorLine = userVisitorLine;
    this.userVisitorNum = userVisitorNum;
    this.vSettingsDot = vSettingsDot;
    this.vTopPlaceholder = vTopPlaceholder;
    this.viewTitleMask = viewTitleMask;
    this.walletContainer = walletContainer;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower ConstraintLayout return type, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent from which to build layout params for
   * the root. It delegates with null and false, so the addView branch never runs on this path.
   */
  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the root is added to parent after inflation. The returned
   * binding is the same either way and wraps the inflated layout root.
   */
  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root rather than parent, which bind
    // relies on because it casts that root to ConstraintLayout. A non-null parent still lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_main_my, parent, false);
    // A true flag needs a non-null parent; with parent null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so with attachToParent true the root is already inside
    // parent when the id checks happen.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, as long as its root is a ConstraintLayout that contains every
   * required id. Each lookup follows three steps: set id, find the view and cast it, then break
   * out of the missingId block on null.
   */
  @NonNull
  public static FragmentMainMyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and names the
    // view that was not found.
    int id;
    // Labels the block so that a break skips the return and falls through to the error code after
    // it. Labels and local variables live in separate namespaces, so the String named missingId
    // below does not clash. Example: if bottom_container and btn_profile_edit exist but
    // cl_super_gift_dot does not, id holds R.id.cl_super_gift_dot at the break, and the later ids
    // are never checked.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById returns null when no view under rootView has the id. A view that exists
      // but has another class makes the cast throw ClassCastException instead, which skips the
      // missing-id message.
      ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        // Leaves the block with id still set to R.id.bottom_container, the first entry in the
        // lookup order.
        break missingId;
      }

      id = R.id.btn_profile_edit;
      ImageView btnProfileEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnProfileEdit == null) {
        break missingId;
      }

      id = R.id.cl_super_gift_dot;
      ConstraintLayout clSuperGiftDot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSuperGiftDot == null) {
        break missingId;
      }

      id = R.id.cl_user_id;
      ConstraintLayout clUserId = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.coinTipsTV;
      TextView coinTipsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinTipsTV == null) {
        break missingId;
      }

      id = R.id.coinTitleTV;
      TextView coinTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinTitleTV == null) {
        break missingId;
      }

      // The root itself fills container, with no id lookup or null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the six earlier lookups have
      // succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume from here in the same pattern. Their order decides which id is reported
      // when more than one is missing.
      id = R.id.container_features;
      ConstraintLayout containerFeatures = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFeatures == null) {
        break missingId;
      }

      id = R.id.diamondTV;
      TextView diamondTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondTV == null) {
        break missingId;
      }

      id = R.id.diamondTitleTV;
      TextView diamondTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondTitleTV == null) {
        break missingId;
      }

      id = R.id.idIV;
      // Cast to AppCompatImageView, which is stricter than the ImageView casts around it.
      AppCompatImageView idIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (idIV == null) {
        break missingId;
      }

      id = R.id.img_broker_icon;
      ImageView imgBrokerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBrokerIcon == null) {
        break missingId;
      }

      id = R.id.img_check_in_icon;
      ImageView imgCheckInIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCheckInIcon == null) {
        break missingId;
      }

      id = R.id.img_coin_icon;
      ImageView imgCoinIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIcon == null) {
        break missingId;
      }

      id = R.id.img_diamond_icon;
      ImageView imgDiamondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDiamondIcon == null) {
        break missingId;
      }

      id = R.id.img_face_verify_icon;
      ImageView imgFaceVerifyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFaceVerifyIcon == null) {
        break missingId;
      }

      id = R.id.img_game_icon;
      ImageView imgGameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGameIcon == null) {
        break missingId;
      }

      id = R.id.img_grade_icon;
      ImageView imgGradeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGradeIcon == null) {
        break missingId;
      }

      id = R.id.img_guild_center_icon;
      ImageView imgGuildCenterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGuildCenterIcon == null) {
        break missingId;
      }

      id = R.id.img_help_feedback_icon;
      ImageView imgHelpFeedbackIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHelpFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.img_level_treasure;
      ImageView imgLevelTreasure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLevelTreasure == null) {
        break missingId;
      }

      id = R.id.img_level_user;
      ImageView imgLevelUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLevelUser == null) {
        break missingId;
      }

      id = R.id.img_mall_icon;
      ImageView imgMallIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMallIcon == null) {
        break missingId;
      }

      id = R.id.img_medal_icon;
      ImageView imgMedalIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMedalIcon == null) {
        break missingId;
      }

      id = R.id.img_my_avatar;
      // Cast to the app's RoundRectImageView; a plain ImageView under img_my_avatar would throw
      // here.
      RoundRectImageView imgMyAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMyAvatar == null) {
        break missingId;
      }

      id = R.id.img_my_avatar_frame;
      ImageView imgMyAvatarFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMyAvatarFrame == null) {
        break missingId;
      }

      id = R.id.img_my_uid_copy;
      ImageView imgMyUidCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMyUidCopy == null) {
        break missingId;
      }

      id = R.id.img_rating_icon;
      ImageView imgRatingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRatingIcon == null) {
        break missingId;
      }

      id = R.id.img_settings_icon;
      ImageView imgSettingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsIcon == null) {
        break missingId;
      }

      id = R.id.img_settings_rightarrow;
      ImageView imgSettingsRightarrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsRightarrow == null) {
        break missingId;
      }

      id = R.id.img_share_icon;
      ImageView imgShareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareIcon == null) {
        break missingId;
      }

      id = R.id.img_svip_icon;
      ImageView imgSvipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSvipIcon == null) {
        break missingId;
      }

      id = R.id.img_task_center_icon;
      ImageView imgTaskCenterIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTaskCenterIcon == null) {
        break missingId;
      }

      id = R.id.item_broker;
      ConstraintLayout itemBroker = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemBroker == null) {
        break missingId;
      }

      id = R.id.item_check_in;
      ConstraintLayout itemCheckIn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemCheckIn == null) {
        break missingId;
      }

      id = R.id.item_face_verify;
      ConstraintLayout itemFaceVerify = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemFaceVerify == null) {
        break missingId;
      }

      id = R.id.item_game;
      ConstraintLayout itemGame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGame == null) {
        break missingId;
      }

      id = R.id.itemGameRedDotView;
      // Plain View lookup with no cast, so only the absence of the id can fail this step.
      View itemGameRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (itemGameRedDotView == null) {
        break missingId;
      }

      id = R.id.item_grade;
      ConstraintLayout itemGrade = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGrade == null) {
        break missingId;
      }

      id = R.id.item_guild_center;
      ConstraintLayout itemGuildCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemGuildCenter == null) {
        break missingId;
      }

      id = R.id.item_help_feedback;
      ConstraintLayout itemHelpFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHelpFeedback == null) {
        break missingId;
      }

      id = R.id.item_mall;
      ConstraintLayout itemMall = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMall == null) {
        break missingId;
      }

      id = R.id.item_medal;
      ConstraintLayout itemMedal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemMedal == null) {
        break missingId;
      }

      id = R.id.itemMedalNameTV;
      TextView itemMedalNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMedalNameTV == null) {
        break missingId;
      }

      id = R.id.itemMedalRedDotView;
      View itemMedalRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (itemMedalRedDotView == null) {
        break missingId;
      }

      id = R.id.item_rating;
      ConstraintLayout itemRating = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.itemSettingRedDotView;
      View itemSettingRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingRedDotView == null) {
        break missingId;
      }

      id = R.id.item_settings;
      ConstraintLayout itemSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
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

      id = R.id.item_task_center;
      ConstraintLayout itemTaskCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCenter == null) {
        break missingId;
      }

      id = R.id.itemTaskCenterAddIV;
      ImageView itemTaskCenterAddIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCenterAddIV == null) {
        break missingId;
      }

      id = R.id.itemTaskCenterRewardIV;
      ImageView itemTaskCenterRewardIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCenterRewardIV == null) {
        break missingId;
      }

      id = R.id.itemTaskCenterRewardTV;
      TextView itemTaskCenterRewardTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTaskCenterRewardTV == null) {
        break missingId;
      }

      id = R.id.itemTaskRedDotView;
      View itemTaskRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskRedDotView == null) {
        break missingId;
      }

      id = R.id.itemTaskRewardLayout;
      // Group is itself a View in the tree, so findChildViewById finds it the same way as any
      // other view.
      Group itemTaskRewardLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (itemTaskRewardLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar_min;
      RoundRectImageView ivAvatarMin = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarMin == null) {
        break missingId;
      }

      id = R.id.iv_big_image;
      ImageView ivBigImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBigImage == null) {
        break missingId;
      }

      id = R.id.iv_dot_gold;
      AppCompatImageView ivDotGold = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDotGold == null) {
        break missingId;
      }

      id = R.id.iv_my_treasure_level;
      ImageView ivMyTreasureLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyTreasureLevel == null) {
        break missingId;
      }

      id = R.id.iv_my_user_level;
      ImageView ivMyUserLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyUserLevel == null) {
        break missingId;
      }

      id = R.id.iv_my_vip;
      ImageView ivMyVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyVip == null) {
        break missingId;
      }

      id = R.id.iv_small_image;
      AppCompatImageView ivSmallImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImage == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      // Cast to SVGAImageView; the layout must declare that library class under mSVGAImage.
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.my_coin_container;
      ConstraintLayout myCoinContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myCoinContainer == null) {
        break missingId;
      }

      id = R.id.my_diamond_container;
      ConstraintLayout myDiamondContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myDiamondContainer == null) {
        break missingId;
      }

      id = R.id.myItemNameTV;
      TextView myItemNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myItemNameTV == null) {
        break missingId;
      }

      id = R.id.my_level_treasure_container;
      ConstraintLayout myLevelTreasureContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myLevelTreasureContainer == null) {
        break missingId;
      }

      id = R.id.my_level_user_container;
      ConstraintLayout myLevelUserContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (myLevelUserContainer == null) {
        break missingId;
      }

      id = R.id.nice_number;
      // Cast to NiceNumberView; the layout must declare that class or a subclass under
      // nice_number.
      NiceNumberView niceNumber = (NiceNumberView) ViewBindings.findChildViewById(rootView, id);
      if (niceNumber == null) {
        break missingId;
      }

      id = R.id.profile_marks_container;
      ConstraintLayout profileMarksContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileMarksContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Found under the root like the other views; the root itself is never the NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting_container;
      ConstraintLayout settingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.sexView;
      // Cast to SexView; the layout must declare that class or a subclass under sexView.
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.space_h_visitor_top_5;
      // Space entries are checked and required like visible views.
      Space spaceHVisitorTop5 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceHVisitorTop5 == null) {
        break missingId;
      }

      id = R.id.space_top_title;
      Space spaceTopTitle = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTopTitle == null) {
        break missingId;
      }

      id = R.id.space_w_visitor_4;
      Space spaceWVisitor4 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceWVisitor4 == null) {
        break missingId;
      }

      id = R.id.stub_edit;
      TextView stubEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stubEdit == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_face_verify_name;
      TextView tvFaceVerifyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaceVerifyName == null) {
        break missingId;
      }

      id = R.id.tv_followers_num;
      TextView tvFollowersNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersNum == null) {
        break missingId;
      }

      id = R.id.tv_followers_tip;
      TextView tvFollowersTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersTip == null) {
        break missingId;
      }

      id = R.id.tv_followings_num;
      TextView tvFollowingsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingsNum == null) {
        break missingId;
      }

      id = R.id.tv_followings_tip;
      TextView tvFollowingsTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingsTip == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_groups_num;
      TextView tvGroupsNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsNum == null) {
        break missingId;
      }

      id = R.id.tv_groups_tip;
      TextView tvGroupsTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupsTip == null) {
        break missingId;
      }

      id = R.id.tv_guild_center_name;
      TextView tvGuildCenterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuildCenterName == null) {
        break missingId;
      }

      id = R.id.tv_help_feedback_name;
      TextView tvHelpFeedbackName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpFeedbackName == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname;
      TextView tvMyNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyNickname == null) {
        break missingId;
      }

      id = R.id.tv_my_uid;
      // AppCompatTextView cast, stricter than the TextView casts on the neighbouring ids.
      AppCompatTextView tvMyUid = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyUid == null) {
        break missingId;
      }

      id = R.id.tv_my_user_level;
      TextView tvMyUserLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_name_min;
      TextView tvNameMin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameMin == null) {
        break missingId;
      }

      id = R.id.tv_rating_name;
      TextView tvRatingName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingName == null) {
        break missingId;
      }

      id = R.id.tv_settings_name;
      TextView tvSettingsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_super_gift_count;
      AppCompatTextView tvSuperGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuperGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      AppCompatTextView tvUserTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num;
      TextView tvVisitorNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_num_placeholder;
      TextView tvVisitorNumPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_visitor_tip;
      TextView tvVisitorTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTip == null) {
        break missingId;
      }

      id = R.id.tv_visitor_unread_count;
      TextView tvVisitorUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorUnreadCount == null) {
        break missingId;
      }

      id = R.id.user_follow_num;
      ConstraintLayout userFollowNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userFollowNum == null) {
        break missingId;
      }

      id = R.id.user_followers_line;
      // Plain View lookup; the layout may use any view class under user_followers_line.
      View userFollowersLine = ViewBindings.findChildViewById(rootView, id);
      if (userFollowersLine == null) {
        break missingId;
      }

      id = R.id.user_followers_num;
      ConstraintLayout userFollowersNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userFollowersNum == null) {
        break missingId;
      }

      id = R.id.user_followings_line;
      View userFollowingsLine = ViewBindings.findChildViewById(rootView, id);
      if (userFollowingsLine == null) {
        break missingId;
      }

      id = R.id.user_followings_num;
      ConstraintLayout userFollowingsNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userFollowingsNum == null) {
        break missingId;
      }

      id = R.id.user_groups_num;
      ConstraintLayout userGroupsNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userGroupsNum == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.user_visitor_line;
      View userVisitorLine = ViewBindings.findChildViewById(rootView, id);
      if (userVisitorLine == null) {
        break missingId;
      }

      id = R.id.user_visitor_num;
      ConstraintLayout userVisitorNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userVisitorNum == null) {
        break missingId;
      }

      id = R.id.v_settings_dot;
      // Plain View lookup; the layout may use any view class under v_settings_dot.
      View vSettingsDot = ViewBindings.findChildViewById(rootView, id);
      if (vSettingsDot == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_title_mask;
      ConstraintLayout viewTitleMask = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTitleMask == null) {
        break missingId;
      }

      id = R.id.walletContainer;
      // Last lookup. Once it passes, every required id has been found and cast.
      ConstraintLayout walletContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (walletContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again for the rootView parameter,
      // and container carries the same reference, so the root fills two slots. Arguments follow
      // the constructor's parameter order.
      return new FragmentMainMyBinding((ConstraintLayout) rootView, bottomContainer, btnProfileEdit,
          clSuperGiftDot, clUserId, coinTipsTV, coinTitleTV, container, containerFeatures,
          diamondTV, diamondTitleTV, idIV, imgBrokerIcon, imgCheckInIcon, imgCoinIcon,
          imgDiamondIcon, imgFaceVerifyIcon, imgGameIcon, imgGradeIcon, imgGuildCenterIcon,
          imgHelpFeedbackIcon, imgLevelTreasure, imgLevelUser, imgMallIcon, imgMedalIcon,
          imgMyAvatar, imgMyAvatarFrame, imgMyUidCopy, imgRatingIcon, imgSettingsIcon,
          imgSettingsRightarrow, imgShareIcon, imgSvipIcon, imgTaskCenterIcon, itemBroker,
          itemCheckIn, itemFaceVerify, itemGame, itemGameRedDotView, itemGrade, itemGuildCenter,
          itemHelpFeedback, itemMall, itemMedal, itemMedalNameTV, itemMedalRedDotView, itemRating,
          itemSettingRedDotView, itemSettings, itemShare, itemSvip, itemTaskCenter,
          itemTaskCenterAddIV, itemTaskCenterRewardIV, itemTaskCenterRewardTV, itemTaskRedDotView,
          itemTaskRewardLayout, ivAvatarMin, ivBigImage, ivDotGold, ivMyTreasureLevel, ivMyUserLevel,
          ivMyVip, ivSmallImage, mSVGAImage, myCoinContainer, myDiamondContainer, myItemNameTV,
          myLevelTreasureContainer, myLevelUserContainer, niceNumber, profileMarksContainer,
          scrollView, settingContainer, sexView, spaceHVisitorTop5, spaceTopTitle, spaceWVisitor4,
          stubEdit, topContainer, tvFaceVerifyName, tvFollowersNum, tvFollowersTip, tvFollowingsNum,
          tvFollowingsTip, tvGameName, tvGroupsNum, tvGroupsTip, tvGuildCenterName,
          tvHelpFeedbackName, tvMyNickname, tvMyUid, tvMyUserLevel, tvNameMin, tvRatingName,
          tvSettingsName, tvShareName, tvSuperGiftCount, tvUserTitle, tvVisitorNum,
          tvVisitorNumPlaceholder, tvVisitorTip, tvVisitorUnreadCount, userFollowNum,
          userFollowersLine, userFollowersNum, userFollowingsLine, userFollowingsNum,
          userGroupsNum, userInfoContainer, userVisitorLine, userVisitorNum, vSettingsDot,
          vTopPlaceholder, viewTitleMask, walletContainer);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName returns it
    // in package:type/entry form; for example, an entry of bottom_container gives a name ending in
    // id/bottom_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Joins the fixed prefix and that resource name with String.concat, then hands the finished
    // text to ThrowHelperAdapter.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This line runs only if the helper call returns.
    return null;
  }
}
