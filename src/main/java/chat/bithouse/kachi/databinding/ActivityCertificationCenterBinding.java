/*
 * Binds the certification center layout: a ConstraintLayout root with 41 required children,
 * including ConstraintLayout helpers (a Barrier and two Groups), nested containers, two
 * RecyclerViews, a Space and a top bar. inflate() expands R.layout.activity_certification_center,
 * optionally adds it to the parent, then passes the root to bind(). bind() resolves each child by
 * id in the same order as the fields, stops at the first one that is absent and reports its
 * resource name. Only when all are found does it cast the root and call the private constructor,
 * so every public field of a returned binding is set and final.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityCertificationCenterBinding implements ViewBinding {
  /**
   * The inflated root; it is not searched by id but cast in bind() once every child lookup has
   * succeeded.
   */
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but still a View with an id, so findChildViewById
   * locates it like any other child.
   */
  public final Barrier barrierTopBottom;

  /**
   * One of seven nested ConstraintLayouts, from clAvatarAuthCard through clGoToSexSettings; each
   * is a separate required child, distinct from the root.
   */
  public final ConstraintLayout clAvatarAuthCard;

  public final ConstraintLayout clCard;

  public final ConstraintLayout clCerFinish;

  public final ConstraintLayout clCerSexFinish;

  public final ConstraintLayout clGenderAuthCard;

  public final ConstraintLayout clGoToSettings;

  public final ConstraintLayout clGoToSexSettings;

  /**
   * flLoading and flProgress are only stored; the binding changes neither their visibility nor
   * their content.
   */
  public final FrameLayout flLoading;

  public final FrameLayout flProgress;

  /**
   * Group helpers, like the Barrier, must exist as views with these ids; the binding keeps the
   * references but does not touch the views they reference.
   */
  public final Group groupFinishMsg;

  public final Group groupUnderFinishMsg;

  /**
   * First of nine AppCompatImageView fields; bind() casts each lookup result, so an id reused on a
   * view of another type throws ClassCastException instead of producing the missing-id message.
   */
  public final AppCompatImageView ivAvatarAuth;

  public final AppCompatImageView ivAvatarTitleBg;

  public final AppCompatImageView ivBg;

  public final AppCompatImageView ivCerFinishState;

  public final AppCompatImageView ivCerSexFinishState;

  public final AppCompatImageView ivGenderAuth;

  public final AppCompatImageView ivGoToSettingsArrow;

  public final AppCompatImageView ivGoToSexSettingsArrow;

  public final AppCompatImageView ivSexTitleBg;

  /**
   * Both RecyclerViews are stored without an adapter or layout manager, since bind() sets neither.
   */
  public final RecyclerView rvAvatarAuthRights;

  public final RecyclerView rvGenderAuthRights;

  /**
   * A Space takes layout room without drawing, yet it is still required: removing it from the XML
   * makes bind() fail on space_top_bottom.
   */
  public final Space spaceTopBottom;

  public final TopBarView topBar;

  /**
   * First of fifteen required AppCompatTextView fields; bind() checks them in field order, so
   * tvAvatarAuthDesc is tried first and tvTitle last.
   */
  public final AppCompatTextView tvAvatarAuthDesc;

  public final AppCompatTextView tvAvatarAuthTitle;

  public final AppCompatTextView tvCerFinish;

  public final AppCompatTextView tvCerSexFinish;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvFinishDesc;

  public final AppCompatTextView tvFinishTitle;

  public final AppCompatTextView tvGenderAuthDesc;

  public final AppCompatTextView tvGenderAuthTitle;

  public final AppCompatTextView tvGoToSettings;

  public final AppCompatTextView tvGoToSexSettings;

  public final AppCompatTextView tvPrivacyDesc;

  public final AppCompatTextView tvProgress;

  public final AppCompatTextView tvRecommend;

  public final AppCompatTextView tvTitle;

  /**
   * Typed as a plain View, so bind() keeps the lookup result without a cast, and a view of any
   * type with id v_pb_center satisfies it.
   */
  public final View vPbCenter;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching.
   */
  public static ActivityCertificationCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Private, so instances come only from bind(), which passes only found views; the parameters
   * follow the field order one to one.
   */
  private ActivityCertificationCenterBinding(ConstraintLayout rootView,
      Barrier barrierTopBottom, ConstraintLayout clAvatarAuthCard,
      ConstraintLayout clCard, ConstraintLayout clCerFinish,
      ConstraintLayout clCerSexFinish, ConstraintLayout clGenderAuthCard,
      ConstraintLayout clGoToSettings, ConstraintLayout clGoToSexSettings,
      FrameLayout flLoading, FrameLayout flProgress,
      Group groupFinishMsg, Group groupUnderFinishMsg,
      AppCompatImageView ivAvatarAuth, AppCompatImageView ivAvatarTitleBg,
      AppCompatImageView ivBg, AppCompatImageView ivCerFinishState,
      AppCompatImageView ivCerSexFinishState, AppCompatImageView ivGenderAuth,
      AppCompatImageView ivGoToSettingsArrow,
      AppCompatImageView ivGoToSexSettingsArrow, AppCompatImageView ivSexTitleBg,
      RecyclerView rvAvatarAuthRights, RecyclerView rvGenderAuthRights,
      Space spaceTopBottom, TopBarView topBar,
      AppCompatTextView tvAvatarAuthDesc, AppCompatTextView tvAvatarAuthTitle,
      AppCompatTextView tvCerFinish, AppCompatTextView tvCerSexFinish,
      AppCompatTextView tvDesc, AppCompatTextView tvFinishDesc,
      AppCompatTextView tvFinishTitle, AppCompatTextView tvGenderAuthDesc,
      AppCompatTextView tvGenderAuthTitle, AppCompatTextView tvGoToSettings,
      AppCompatTextView tvGoToSexSettings, AppCompatTextView tvPrivacyDesc,
      AppCompatTextView tvProgress, AppCompatTextView tvRecommend,
      AppCompatTextView tvTitle, View vPbCenter) {
    this.rootView = rootView;
    this.barrierTopBottom = barrierTopBottom;
    this.clAvatarAuthCard = clAvatarAuthCard;
    this.clCard = clCard;
    this.clCerFinish = clCerFinish;
    this.clCerSexFinish = clCerSexFinish;
    this.clGenderAuthCard = clGenderAuthCard;
    this.clGoToSettings = clGoToSettings;
    this.clGoToSexSettings = clGoToSexSettings;
    this.flLoading = flLoading;
    this.flProgress = flProgress;
    this.groupFinishMsg = groupFinishMsg;
    this.groupUnderFinishMsg = groupUnderFinishMsg;
    this.ivAvatarAuth = ivAvatarAuth;
    this.ivAvatarTitleBg = ivAvatarTitleBg;
    this.ivBg = ivBg;
    this.ivCerFinishState = ivCerFinishState;
    this.ivCerSexFinishState = ivCerSexFinishState;
    this.ivGenderAuth = ivGenderAuth;
    this.ivGoToSettingsArrow = ivGoToSettingsArrow;
    this.ivGoToSexSettingsArrow = ivGoToSexSettingsArrow;
    this.ivSexTitleBg = ivSexTitleBg;
    this.rvAvatarAuthRights = rvAvatarAuthRights;
    this.rvGenderAuthRights = rvGenderAuthRights;
    this.spaceTopBottom = spaceTopBottom;
    this.topBar = topBar;
    this.tvAvatarAuthDesc = tvAvatarAuthDesc;
    this.tvAvatarAuthTitle = tvAvatarAuthTitle;
    this.tvCerFinish = tvCerFinish;
    this.tvCerSexFinish = tvCerSexFinish;
    this.tvDesc = tvDesc;
    this.tvFinishDesc = tvFinishDesc;
    this.tvFinishTitle = tvFinishTitle;
    this.tvGenderAuthDesc = tvGenderAuthDesc;
    this.tvGenderAuthTitle = tvGenderAuthTitle;
    this.tvGoToSettings = tvGoToSettings;
    this.tvGoToSexSettings = tvGoToSexSettings;
    this.tvPrivacyDesc = tvPrivacyDesc;
    this.tvProgress = tvProgress;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.vPbCenter = vPbCenter;
  }

  /**
   * Uses a labeled block: each null lookup breaks out with id holding the id just tried, skipping
   * the constructor and all later lookups.
   */
  public static ActivityCertificationCenterBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters for the error message: with barrier_top_bottom present but
      // cl_avatar_auth_card missing, the failure names cl_avatar_auth_card and no later id is
      // checked.
      id = R.id.barrier_top_bottom;
      Barrier barrierTopBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTopBottom == null) {
        break missingId;
      }

      id = R.id.cl_avatar_auth_card;
      ConstraintLayout clAvatarAuthCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAvatarAuthCard == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_cer_finish;
      ConstraintLayout clCerFinish = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCerFinish == null) {
        break missingId;
      }

      id = R.id.cl_cer_sex_finish;
      ConstraintLayout clCerSexFinish = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCerSexFinish == null) {
        break missingId;
      }

      id = R.id.cl_gender_auth_card;
      ConstraintLayout clGenderAuthCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGenderAuthCard == null) {
        break missingId;
      }

      id = R.id.cl_go_to_settings;
      ConstraintLayout clGoToSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGoToSettings == null) {
        break missingId;
      }

      id = R.id.cl_go_to_sex_settings;
      ConstraintLayout clGoToSexSettings = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGoToSexSettings == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.group_finish_msg;
      Group groupFinishMsg = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFinishMsg == null) {
        break missingId;
      }

      id = R.id.group_under_finish_msg;
      Group groupUnderFinishMsg = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupUnderFinishMsg == null) {
        break missingId;
      }

      id = R.id.iv_avatar_auth;
      AppCompatImageView ivAvatarAuth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAuth == null) {
        break missingId;
      }

      id = R.id.iv_avatar_title_bg;
      AppCompatImageView ivAvatarTitleBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cer_finish_state;
      AppCompatImageView ivCerFinishState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCerFinishState == null) {
        break missingId;
      }

      id = R.id.iv_cer_sex_finish_state;
      AppCompatImageView ivCerSexFinishState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCerSexFinishState == null) {
        break missingId;
      }

      id = R.id.iv_gender_auth;
      AppCompatImageView ivGenderAuth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGenderAuth == null) {
        break missingId;
      }

      id = R.id.iv_go_to_settings_arrow;
      AppCompatImageView ivGoToSettingsArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoToSettingsArrow == null) {
        break missingId;
      }

      id = R.id.iv_go_to_sex_settings_arrow;
      AppCompatImageView ivGoToSexSettingsArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoToSexSettingsArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex_title_bg;
      AppCompatImageView ivSexTitleBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSexTitleBg == null) {
        break missingId;
      }

      id = R.id.rv_avatar_auth_rights;
      RecyclerView rvAvatarAuthRights = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarAuthRights == null) {
        break missingId;
      }

      id = R.id.rv_gender_auth_rights;
      RecyclerView rvGenderAuthRights = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGenderAuthRights == null) {
        break missingId;
      }

      id = R.id.space_top_bottom;
      Space spaceTopBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTopBottom == null) {
        break missingId;
      }

      // This layout's top bar uses id top_bar, while the billing binding looks for topBar, so each
      // binding only accepts its own layout.
      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_auth_desc;
      AppCompatTextView tvAvatarAuthDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarAuthDesc == null) {
        break missingId;
      }

      id = R.id.tv_avatar_auth_title;
      AppCompatTextView tvAvatarAuthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_cer_finish;
      AppCompatTextView tvCerFinish = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCerFinish == null) {
        break missingId;
      }

      id = R.id.tv_cer_sex_finish;
      AppCompatTextView tvCerSexFinish = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCerSexFinish == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish_desc;
      AppCompatTextView tvFinishDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish_title;
      AppCompatTextView tvFinishTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender_auth_desc;
      AppCompatTextView tvGenderAuthDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAuthDesc == null) {
        break missingId;
      }

      id = R.id.tv_gender_auth_title;
      AppCompatTextView tvGenderAuthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAuthTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_to_settings;
      AppCompatTextView tvGoToSettings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSettings == null) {
        break missingId;
      }

      id = R.id.tv_go_to_sex_settings;
      AppCompatTextView tvGoToSexSettings = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSexSettings == null) {
        break missingId;
      }

      id = R.id.tv_privacy_desc;
      AppCompatTextView tvPrivacyDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      AppCompatTextView tvRecommend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 41 children were found.
      id = R.id.v_pb_center;
      View vPbCenter = ViewBindings.findChildViewById(rootView, id);
      if (vPbCenter == null) {
        break missingId;
      }

      // Because the root is cast only here, a wrong root type surfaces after the full lookup pass,
      // as a ClassCastException rather than the missing-id message.
      return new ActivityCertificationCenterBinding((ConstraintLayout) rootView, barrierTopBottom,
          clAvatarAuthCard, clCard, clCerFinish, clCerSexFinish, clGenderAuthCard, clGoToSettings,
          clGoToSexSettings, flLoading, flProgress, groupFinishMsg, groupUnderFinishMsg,
          ivAvatarAuth, ivAvatarTitleBg, ivBg, ivCerFinishState, ivCerSexFinishState, ivGenderAuth,
          ivGoToSettingsArrow, ivGoToSexSettingsArrow, ivSexTitleBg, rvAvatarAuthRights,
          rvGenderAuthRights, spaceTopBottom, topBar, tvAvatarAuthDesc, tvAvatarAuthTitle,
          tvCerFinish, tvCerSexFinish, tvDesc, tvFinishDesc, tvFinishTitle, tvGenderAuthDesc,
          tvGenderAuthTitle, tvGoToSettings, tvGoToSexSettings, tvPrivacyDesc, tvProgress,
          tvRecommend, tvTitle, vPbCenter);
    }
    // Builds a message such as "Missing required view with ID: " followed by a name ending in
    // id/tv_progress, using the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper returns without throwing; bind() then returns null instead of a
    // binding.
    return null;
  }

  public static ActivityCertificationCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; a null parent is allowed
    // here, but then attachToParent must be false because addView is called on it.
    View root = inflater.inflate(R.layout.activity_certification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs whether or not the root was attached, so a missing id fails after the view has
    // already been added to parent.
    return bind(root);
  }
}
