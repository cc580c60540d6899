/*
 * Binds the views of the activity_user_detail layout to typed final fields, so callers reach each
 * view without doing their own lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a root already inflated from
 * that layout. bind looks up each required child by resource id in a fixed order. The private
 * constructor runs only after every lookup has found its view, so each field of a returned object
 * holds a non-null view. The root must be a ConstraintLayout; it is kept as rootView and is also
 * exposed as userDetailContainer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;
import chat.bithouse.kachi.main.my.views.ImgPagerView;
import chat.bithouse.kachi.widget.NiceNumberView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds one reference per id-bearing view of the layout. Instances are immutable: every field is
 * final and is set once in the private constructor. The only way to build one is through bind,
 * directly or through inflate. Keeping one binding per inflated root lets the screen read and
 * update its views without calling findViewById again.
 */
public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Private so that callers read the root through getRoot, the ViewBinding contract. It refers to
   * the same object as the public userDetailContainer field, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundRectImageView avatarIV;

  @NonNull
  public final LinearLayout bottomActionsContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomGradientView;

  @NonNull
  public final ConstraintLayout btnFollow;

  @NonNull
  public final ConstraintLayout btnPublishDynamic;

  @NonNull
  public final RoundRectFrameLayout callBtn;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clSexLevelLine;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final ImageView goImView;

  @NonNull
  public final AppCompatImageView idIV;

  @NonNull
  public final ImageView imgPublishIcon;

  @NonNull
  public final ImageView imgTopbarBack;

  @NonNull
  public final ImageView imgTopbarBack2;

  @NonNull
  public final AppCompatImageView ivLevelBroker;

  @NonNull
  public final LivePowerRoundedView ivLiving;

  @NonNull
  public final AppCompatImageView ivMedalRightArrow;

  @NonNull
  public final ConstraintLayout ivOneBtn;

  @NonNull
  public final AppCompatImageView ivSexVerified;

  @NonNull
  public final AppCompatImageView ivVerified;

  @NonNull
  public final RecyclerView labelLayout;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final MainPagerSlidingTabStrip mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final NiceNumberView niceNumber;

  @NonNull
  public final ImageView onlineIV;

  @NonNull
  public final SVGAImageView perBgSVGAImage;

  /**
   * A ConstraintLayout Group does not draw anything itself. It applies visibility and elevation
   * changes to the views it references, so toggling this one field can show or hide several views
   * together.
   */
  @NonNull
  public final Group photoUploadGroup;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final ConstraintLayout rlUploadTip;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final ImageView sayHiIV;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final Space spaceAvatar;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View topBarBg;

  @NonNull
  public final View topGradientView;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvMyNickname;

  @NonNull
  public final TextView tvPhotoUpload;

  @NonNull
  public final TextView tvPhotoUploadTip;

  @NonNull
  public final TextView tvPublishTip;

  @NonNull
  public final ImageView tvTopbarRighttext;

  @NonNull
  public final ImageView tvTopbarRighttext2;

  @NonNull
  public final AppCompatTextView tvUid;

  @NonNull
  public final ConstraintLayout userDetail;

  /**
   * Not looked up by id. bind fills it with the root view itself, so it is the identical object
   * that getRoot returns. Changing its layout params or visibility therefore changes the whole
   * inflated hierarchy.
   */
  @NonNull
  public final ConstraintLayout userDetailContainer;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final ConstraintLayout userNameView;

  @NonNull
  public final ImageView userVehicleArrowIV;

  @NonNull
  public final AppCompatImageView userVehicleIV;

  @NonNull
  public final FrameLayout vehicleFL;

  @NonNull
  public final ImgPagerView vpPhoto;

  private ActivityUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull AppBarLayout appBarLayout,
      @NonNull RoundRectImageView avatarIV, @NonNull LinearLayout bottomActionsContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull View bottomGradientView,
      @NonNull ConstraintLayout btnFollow, @NonNull ConstraintLayout btnPublishDynamic,
      @NonNull RoundRectFrameLayout callBtn, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clSexLevelLine, @NonNull ConstraintLayout clUserId,
      @NonNull ImageView goImView, @NonNull AppCompatImageView idIV,
      @NonNull ImageView imgPublishIcon, @NonNull ImageView imgTopbarBack,
      @NonNull ImageView imgTopbarBack2, @NonNull AppCompatImageView ivLevelBroker,
      @NonNull LivePowerRoundedView ivLiving, @NonNull AppCompatImageView ivMedalRightArrow,
      @NonNull ConstraintLayout ivOneBtn, @NonNull AppCompatImageView ivSexVerified,
      @NonNull AppCompatImageView ivVerified, @NonNull RecyclerView labelLayout,
      @NonNull TextView locationTV, @NonNull SVGAImageView mSVGAImage,
      @NonNull MainPagerSlidingTabStrip mTabLayout, @NonNull ViewPager mViewPager,
      @NonNull NiceNumberView niceNumber, @NonNull ImageView onlineIV,
      @NonNull SVGAImageView perBgSVGAImage, @NonNull Group photoUploadGroup,
      @NonNull TextView remarkTV, @NonNull ConstraintLayout rlUploadTip,
      @NonNull RecyclerView rvMedal, @NonNull ImageView sayHiIV, @NonNull SexView sexView,
      @NonNull Space spaceAvatar, @NonNull View tabDivider, @NonNull ConstraintLayout topBar,
      @NonNull View topBarBg, @NonNull View topGradientView, @NonNull TextView tvFollowStatus,
      @NonNull TextView tvMyNickname, @NonNull TextView tvPhotoUpload,
      @NonNull TextView tvPhotoUploadTip, @NonNull TextView tvPublishTip,
      @NonNull ImageView tvTopbarRighttext, @NonNull ImageView tvTopbarRighttext2,
      @NonNull AppCompatTextView tvUid, @NonNull ConstraintLayout userDetail,
      @NonNull ConstraintLayout userDetailContainer, @NonNull ConstraintLayout userInfoContainer,
      @NonNull ConstraintLayout userNameView, @NonNull ImageView userVehicleArrowIV,
      @NonNull AppCompatImageView userVehicleIV, @NonNull FrameLayout vehicleFL,
      @NonNull ImgPagerView vpPhoto) {
    // Plain one-to-one assignments. No view is checked, copied or configured here, so all
    // validation depends on bind having run first.
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.appBarLayout = appBarLayout;
    this.avatarIV = avatarIV;
    this.bottomActionsContainer = bottomActionsContainer;
    this.bottomContainer = bottomContainer;
    this.bottomGradientView = bottomGradientView;
    this.btnFollow = btnFollow;
    this.btnPublishDynamic = btnPublishDynamic;
    this.callBtn = callBtn;
    this.clName = clName;
    this.clSexLevelLine = clSexLevelLine;
    this.clUserId = clUserId;
    this.goImView = goImView;
    this.idIV = idIV;
    this.imgPublishIcon = imgPublishIcon;
    this.imgTopbarBack = imgTopbarBack;
    this.imgTopbarBack2 = imgTopbarBack2;
    this.ivLevelBroker = ivLevelBroker;
    this.ivLiving = ivLiving;
    this.ivMedalRightArrow = ivMedalRightArrow;
    this.ivOneBtn = ivOneBtn;
    this.ivSexVerified = ivSexVerified;
    this.ivVerified = ivVerified;
    this.labelLayout = labelLayout;
    this.locationTV = locationTV;
    this.mSVGAImage = mSVGAImage;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.niceNumber = niceNumber;
    this.onlineIV = onlineIV;
    this.perBgSVGAImage = perBgSVGAImage;
    this.photoUploadGroup = photoUploadGroup;
    this.remarkTV = remarkTV;
    this.rlUploadTip = rlUploadTip;
    this.rvMedal = rvMedal;
    this.sayHiIV = sayHiIV;
    this.sexView = sexView;
    this.spaceAvatar = spaceAvatar;
    this.tabDivider = tabDivider;
    this.topBar = topBar;
    this.topBarBg = topBarBg;
    this.topGradientView = topGradientView;
    this.tvFollowStatus = tvFollowStatus;
    this.tvMyNickname = tvMyNickname;
    this.tvPhotoUpload = tvPhotoUpload;
    this.tvPhotoUploadTip = tvPhotoUploadTip;
    this.tvPublishTip = tvPublishTip;
    this.tvTopbarRighttext = tvTopbarRighttext;
    this.tvTopbarRighttext2 = tvTopbarRighttext2;
    this.tvUid = tvUid;
    this.userDetail = userDetail;
    this.userDetailContainer = userDetailContainer;
    this.userInfoContainer = userInfoContainer;
    this.userNameView = userNameView;
    this.userVehicleArrowIV = userVehicleArrowIV;
    this.userVehicleIV = userVehicleIV;
    this.vehicleFL = vehicleFL;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind. Code that uses this binding as an
    // activity's content view passes this value to setContentView.
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the parent is null, the inflater cannot build
   * parent-specific LayoutParams for the root, so the root's layout_* attributes are not turned
   * into LayoutParams here. The usual fit is an activity that hands getRoot to setContentView.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is never added to any
    // container by this call.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent and optionally attaches the result. The flow is
   * inflate, then attach if asked, then bind. A failed lookup in bind surfaces only after
   * inflation, and after attachment when attachToParent is true.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root instead of
    // the parent. When a parent is given, the inflater still uses it to generate LayoutParams for
    // that root, so the sizes and margins set on the root are honoured.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // Attachment is done by hand after inflation so that root above always refers to the layout
    // root. That is the view bind expects and the one stored as rootView, whether or not the
    // binding is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout root, never from parent. As a result, lookups search
    // only inside this inflated hierarchy, even when the parent holds other views with the same
    // ids.
    return bind(root);
  }

  /**
   * Validates a root that was inflated from activity_user_detail and wraps it. The checks run in
   * field order. The first id that cannot be found stops the search, and any lookups after it are
   * never attempted. The root is cast to ConstraintLayout, so a root of any other type fails with
   * a ClassCastException when the binding is built.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Each lookup first stores its id in the shared variable. When a lookup fails, the id it
      // just stored stays there and is the one reported after the block. For example, if only
      // R.id.btn_follow is missing, id still holds R.id.btn_follow when the code breaks out of the
      // block.
      id = R.id.anim_living;
      // findChildViewById searches the descendants of rootView and never matches rootView itself.
      // Its generic return type is inferred from the declared local type, so a view with this id
      // but of a different class fails with a ClassCastException, not with the missing-view
      // message.
      LottieAnimationView animLiving = ViewBindings.findChildViewById(rootView, id);
      if (animLiving == null) {
        // Breaking out of the labelled block skips every remaining lookup and the constructor
        // call. Control goes straight to the error path with id still set to this view's id.
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      RoundRectImageView avatarIV = ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      // Ids are written as they appear in the layout, in snake_case or camelCase. Each local name
      // is the camelCase form of its id, and that name becomes the public field.
      id = R.id.bottom_actions_container;
      LinearLayout bottomActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomGradientView;
      View bottomGradientView = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientView == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      ConstraintLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_publish_dynamic;
      ConstraintLayout btnPublishDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishDynamic == null) {
        break missingId;
      }

      id = R.id.callBtn;
      RoundRectFrameLayout callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_sex_level_line;
      ConstraintLayout clSexLevelLine = ViewBindings.findChildViewById(rootView, id);
      if (clSexLevelLine == null) {
        break missingId;
      }

      id = R.id.cl_user_id;
      ConstraintLayout clUserId = ViewBindings.findChildViewById(rootView, id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.go_im_view;
      ImageView goImView = ViewBindings.findChildViewById(rootView, id);
      if (goImView == null) {
        break missingId;
      }

      id = R.id.idIV;
      AppCompatImageView idIV = ViewBindings.findChildViewById(rootView, id);
      if (idIV == null) {
        break missingId;
      }

      id = R.id.img_publish_icon;
      ImageView imgPublishIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPublishIcon == null) {
        break missingId;
      }

      id = R.id.img_topbar_back;
      ImageView imgTopbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTopbarBack == null) {
        break missingId;
      }

      id = R.id.img_topbar_back2;
      ImageView imgTopbarBack2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopbarBack2 == null) {
        break missingId;
      }

      id = R.id.iv_level_broker;
      AppCompatImageView ivLevelBroker = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBroker == null) {
        break missingId;
      }

      id = R.id.iv_living;
      LivePowerRoundedView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.iv_medal_right_arrow;
      AppCompatImageView ivMedalRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_one_btn;
      ConstraintLayout ivOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivOneBtn == null) {
        break missingId;
      }

      id = R.id.iv_sex_verified;
      AppCompatImageView ivSexVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivSexVerified == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      AppCompatImageView ivVerified = ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.labelLayout;
      RecyclerView labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      MainPagerSlidingTabStrip mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.nice_number;
      NiceNumberView niceNumber = ViewBindings.findChildViewById(rootView, id);
      if (niceNumber == null) {
        break missingId;
      }

      id = R.id.onlineIV;
      ImageView onlineIV = ViewBindings.findChildViewById(rootView, id);
      if (onlineIV == null) {
        break missingId;
      }

      id = R.id.perBgSVGAImage;
      SVGAImageView perBgSVGAImage = ViewBindings.findChildViewById(rootView, id);
      if (perBgSVGAImage == null) {
        break missingId;
      }

      // The Group is found by id like any other view. It is stored as a reference and is not
      // applied to anything during binding.
      id = R.id.photo_upload_group;
      Group photoUploadGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadGroup == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = ViewBindings.findChildViewById(rootView, id);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.rl_upload_tip;
      ConstraintLayout rlUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadTip == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.sayHiIV;
      ImageView sayHiIV = ViewBindings.findChildViewById(rootView, id);
      if (sayHiIV == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.space_avatar;
      Space spaceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (spaceAvatar == null) {
        break missingId;
      }

      id = R.id.tabDivider;
      View tabDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_bar_bg;
      View topBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topBarBg == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      View topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_my_nickname;
      TextView tvMyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNickname == null) {
        break missingId;
      }

      id = R.id.tv_photo_upload;
      TextView tvPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUpload == null) {
        break missingId;
      }

      id = R.id.tv_photo_upload_tip;
      TextView tvPhotoUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUploadTip == null) {
        break missingId;
      }

      id = R.id.tv_publish_tip;
      TextView tvPublishTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTip == null) {
        break missingId;
      }

      id = R.id.tv_topbar_righttext;
      ImageView tvTopbarRighttext = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarRighttext == null) {
        break missingId;
      }

      id = R.id.tv_topbar_righttext2;
      ImageView tvTopbarRighttext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarRighttext2 == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      AppCompatTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // This is the last id checked before the root is taken. If several views are missing, the
      // one that comes first in this sequence is reported. For example, a root missing both
      // user_detail and vp_photo yields a message naming user_detail.
      id = R.id.user_detail;
      ConstraintLayout userDetail = ViewBindings.findChildViewById(rootView, id);
      if (userDetail == null) {
        break missingId;
      }

      // The container is the root itself rather than a child, so there is no id lookup and no null
      // check to make for it. A child search would not return the root, so the root view is used
      // directly.
      ConstraintLayout userDetailContainer = (ConstraintLayout) rootView;

      // Lookups continue after the root is assigned. This keeps the field order, which follows the
      // constructor's parameter order.
      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userNameView;
      ConstraintLayout userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.userVehicleArrowIV;
      ImageView userVehicleArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (userVehicleArrowIV == null) {
        break missingId;
      }

      id = R.id.userVehicleIV;
      AppCompatImageView userVehicleIV = ViewBindings.findChildViewById(rootView, id);
      if (userVehicleIV == null) {
        break missingId;
      }

      id = R.id.vehicleFL;
      FrameLayout vehicleFL = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFL == null) {
        break missingId;
      }

      // This is the final required view. Reaching the return below proves that every lookup in the
      // sequence returned a view.
      id = R.id.vp_photo;
      ImgPagerView vpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vpPhoto == null) {
        break missingId;
      }

      // The cast root is passed as the first argument, which becomes rootView.
      // userDetailContainer, the same object, is passed later in its field position. The argument
      // order must match the constructor's parameter order exactly, because several parameters
      // share a type, such as ConstraintLayout, ImageView or TextView, and a swap would still
      // compile.
      return new ActivityUserDetailBinding((ConstraintLayout) rootView, animLiving, appBarLayout,
          avatarIV, bottomActionsContainer, bottomContainer, bottomGradientView, btnFollow,
          btnPublishDynamic, callBtn, clName, clSexLevelLine, clUserId, goImView, idIV,
          imgPublishIcon, imgTopbarBack, imgTopbarBack2, ivLevelBroker, ivLiving, ivMedalRightArrow,
          ivOneBtn, ivSexVerified, ivVerified, labelLayout, locationTV, mSVGAImage, mTabLayout,
          mViewPager, niceNumber, onlineIV, perBgSVGAImage, photoUploadGroup, remarkTV,
          rlUploadTip, rvMedal, sayHiIV, sexView, spaceAvatar, tabDivider, topBar, topBarBg,
          topGradientView, tvFollowStatus, tvMyNickname, tvPhotoUpload, tvPhotoUploadTip,
          tvPublishTip, tvTopbarRighttext, tvTopbarRighttext2, tvUid, userDetail, userDetailContainer,
          userInfoContainer, userNameView, userVehicleArrowIV, userVehicleIV, vehicleFL, vpPhoto);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name, so the message names the exact view that is absent rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name and is handed to
    // ThrowHelperAdapter.throwNullPointer. Callers see which required view in the layout is
    // absent, not just a null result at some later use.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
