/*
 * Wraps the activity_certification_sex layout in an object that holds a typed reference to each of
 * its named views. The layout is either inflated and then bound, or an existing view tree is bound
 * directly. bind looks up each required child by id, in a fixed order, and builds the object only
 * when every one is present. The five included sub-layouts are each wrapped in their own
 * LayoutCertificationCenterContentBinding, so callers reach their inner views through these
 * fields. No state is shared between instances, and each binding only keeps references to views
 * that already exist.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityCertificationSexBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as clRoot, since bind takes both from the view it was
   * given; getRoot hands this reference out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottomBt;

  @NonNull
  public final Barrier barrierImageContent;

  @NonNull
  public final CardView cardReview;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group, whose visibility and elevation settings are applied to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupCase;

  /**
   * Each of the five include fields wraps a different included subtree, found by its own include
   * id, but all five share one binding class. This means any view inside that shared layout
   * appears once per include, under a different field.
   */
  @NonNull
  public final LayoutCertificationCenterContentBinding includeAuditFail;

  @NonNull
  public final LayoutCertificationCenterContentBinding includeFaceAuditFail;

  @NonNull
  public final LayoutCertificationCenterContentBinding includeFaceAuditSuccess;

  @NonNull
  public final LayoutCertificationCenterContentBinding includeInitial;

  @NonNull
  public final LayoutCertificationCenterContentBinding includeUnderReview;

  @NonNull
  public final AppCompatImageView ivAuditFailFace;

  @NonNull
  public final AppCompatImageView ivCase1;

  @NonNull
  public final AppCompatImageView ivCase1State;

  @NonNull
  public final AppCompatImageView ivCase2;

  @NonNull
  public final AppCompatImageView ivCase2State;

  @NonNull
  public final AppCompatImageView ivCase3;

  @NonNull
  public final AppCompatImageView ivCase3State;

  @NonNull
  public final AppCompatImageView ivCerIcon;

  @NonNull
  public final AppCompatImageView ivEditPhone;

  @NonNull
  public final RoundRectImageView ivFace;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView tvCase1Msg;

  @NonNull
  public final AppCompatTextView tvCase2Msg;

  @NonNull
  public final AppCompatTextView tvCase3Msg;

  @NonNull
  public final AppCompatTextView tvCaseTitle;

  @NonNull
  public final AppCompatTextView tvCerMsgTitle;

  @NonNull
  public final AppCompatTextView tvCerStartMsg;

  @NonNull
  public final AppCompatTextView tvCerText;

  @NonNull
  public final AppCompatTextView tvFaceMsg;

  @NonNull
  public final View vCerTagBg;

  @NonNull
  public final View vEditPhone;

  @NonNull
  public final View vReviewStatue;

  /**
   * Private, so bind is the only path that creates instances. It stores the given references
   * without checking them, because bind has already rejected nulls.
   */
  private ActivityCertificationSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottomBt, @NonNull Barrier barrierImageContent,
      @NonNull CardView cardReview, @NonNull ConstraintLayout clRoot, @NonNull Group groupCase,
      @NonNull LayoutCertificationCenterContentBinding includeAuditFail,
      @NonNull LayoutCertificationCenterContentBinding includeFaceAuditFail,
      @NonNull LayoutCertificationCenterContentBinding includeFaceAuditSuccess,
      @NonNull LayoutCertificationCenterContentBinding includeInitial,
      @NonNull LayoutCertificationCenterContentBinding includeUnderReview,
      @NonNull AppCompatImageView ivAuditFailFace, @NonNull AppCompatImageView ivCase1,
      @NonNull AppCompatImageView ivCase1State, @NonNull AppCompatImageView ivCase2,
      @NonNull AppCompatImageView ivCase2State, @NonNull AppCompatImageView ivCase3,
      @NonNull AppCompatImageView ivCase3State, @NonNull AppCompatImageView ivCerIcon,
      @NonNull AppCompatImageView ivEditPhone, @NonNull RoundRectImageView ivFace,
      @NonNull Space spaceCenter, @NonNull Space spaceRight, @NonNull TopBarView topBar,
      @NonNull AppCompatTextView tvCase1Msg, @NonNull AppCompatTextView tvCase2Msg,
      @NonNull AppCompatTextView tvCase3Msg, @NonNull AppCompatTextView tvCaseTitle,
      @NonNull AppCompatTextView tvCerMsgTitle, @NonNull AppCompatTextView tvCerStartMsg,
      @NonNull AppCompatTextView tvCerText, @NonNull AppCompatTextView tvFaceMsg,
      @NonNull View vCerTagBg, @NonNull View vEditPhone, @NonNull View vReviewStatue) {
    this.rootView = rootView;
    this.barrierBottomBt = barrierBottomBt;
    this.barrierImageContent = barrierImageContent;
    this.cardReview = cardReview;
    this.clRoot = clRoot;
    this.groupCase = groupCase;
    this.includeAuditFail = includeAuditFail;
    this.includeFaceAuditFail = includeFaceAuditFail;
    this.includeFaceAuditSuccess = includeFaceAuditSuccess;
    this.includeInitial = includeInitial;
    this.includeUnderReview = includeUnderReview;
    this.ivAuditFailFace = ivAuditFailFace;
    this.ivCase1 = ivCase1;
    this.ivCase1State = ivCase1State;
    this.ivCase2 = ivCase2;
    this.ivCase2State = ivCase2State;
    this.ivCase3 = ivCase3;
    this.ivCase3State = ivCase3State;
    this.ivCerIcon = ivCerIcon;
    this.ivEditPhone = ivEditPhone;
    this.ivFace = ivFace;
    this.spaceCenter = spaceCenter;
    this.spaceRight = spaceRight;
    this.topBar = topBar;
    this.tvCase1Msg = tvCase1Msg;
    this.tvCase2Msg = tvCase2Msg;
    this.tvCase3Msg = tvCase3Msg;
    this.tvCaseTitle = tvCaseTitle;
    this.tvCerMsgTitle = tvCerMsgTitle;
    this.tvCerStartMsg = tvCerStartMsg;
    this.tvCerText = tvCerText;
    this.tvFaceMsg = tvFaceMsg;
    this.vCerTagBg = vCerTagBg;
    this.vEditPhone = vEditPhone;
    this.vReviewStatue = vReviewStatue;
  }

  /**
   * Returns the view bind was given, cast to ConstraintLayout, not a parent that inflate may have
   * added it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root's layout_* attributes have no parent to resolve
   * against. The caller must set layout params or use this as a content view.
   */
  @NonNull
  public static ActivityCertificationSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root itself rather
    // than the parent. That root is what bind needs and what getRoot later returns; attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_certification_sex, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, or if a found child is not of
   * the expected class. Each cast runs on the result of findChildViewById before its null check,
   * while a null result passes the cast and is caught by that check.
   */
  @NonNull
  public static ActivityCertificationSexBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when control leaves the labelled block early it still names
    // the id whose view was missing.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below the block, and only a
    // run with no missing view reaches the return inside it. Lookups run in field order and stop
    // at the first miss. For example, if both iv_face and top_bar were absent, iv_face is checked
    // first, so the message names iv_face.
    missingId: {
      id = R.id.barrier_bottom_bt;
      // findChildViewById searches only the descendants of rootView, never rootView itself. A
      // child that happens to carry the root's id would be the one found.
      Barrier barrierBottomBt = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottomBt == null) {
        break missingId;
      }

      id = R.id.barrier_image_content;
      Barrier barrierImageContent = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierImageContent == null) {
        break missingId;
      }

      id = R.id.card_review;
      CardView cardReview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardReview == null) {
        break missingId;
      }

      // The root is not looked up by id, because the child search cannot return rootView. It is
      // cast directly and can never be missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.group_case;
      Group groupCase = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCase == null) {
        break missingId;
      }

      id = R.id.include_audit_fail;
      // Included layouts are first found as plain Views, because their root type is fixed by the
      // included file, not by this layout.
      View includeAuditFail = ViewBindings.findChildViewById(rootView, id);
      if (includeAuditFail == null) {
        break missingId;
      }
      // The nested binding is built right after its include is found. It is created before any
      // later lookup can fail, and if a later view turns out to be missing, this partial result is
      // simply discarded.
      LayoutCertificationCenterContentBinding binding_includeAuditFail = LayoutCertificationCenterContentBinding.bind(includeAuditFail);

      id = R.id.include_face_audit_fail;
      View includeFaceAuditFail = ViewBindings.findChildViewById(rootView, id);
      if (includeFaceAuditFail == null) {
        break missingId;
      }
      LayoutCertificationCenterContentBinding binding_includeFaceAuditFail = LayoutCertificationCenterContentBinding.bind(includeFaceAuditFail);

      id = R.id.include_face_audit_success;
      View includeFaceAuditSuccess = ViewBindings.findChildViewById(rootView, id);
      if (includeFaceAuditSuccess == null) {
        break missingId;
      }
      LayoutCertificationCenterContentBinding binding_includeFaceAuditSuccess = LayoutCertificationCenterContentBinding.bind(includeFaceAuditSuccess);

      id = R.id.include_initial;
      View includeInitial = ViewBindings.findChildViewById(rootView, id);
      if (includeInitial == null) {
        break missingId;
      }
      LayoutCertificationCenterContentBinding binding_includeInitial = LayoutCertificationCenterContentBinding.bind(includeInitial);

      id = R.id.include_under_review;
      View includeUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (includeUnderReview == null) {
        break missingId;
      }
      LayoutCertificationCenterContentBinding binding_includeUnderReview = LayoutCertificationCenterContentBinding.bind(includeUnderReview);

      // From here on, the image, space, bar and text lookups follow the same find, cast and
      // null-check pattern. Each result is held in a local until the constructor call at the end.
      id = R.id.iv_audit_fail_face;
      AppCompatImageView ivAuditFailFace = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAuditFailFace == null) {
        break missingId;
      }

      id = R.id.iv_case_1;
      AppCompatImageView ivCase1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCase1 == null) {
        break missingId;
      }

      id = R.id.iv_case_1_state;
      AppCompatImageView ivCase1State = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCase1State == null) {
        break missingId;
      }

      id = R.id.iv_case_2;
      AppCompatImageView ivCase2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCase2 == null) {
        break missingId;
      }

      id = R.id.iv_case_2_state;
      AppCompatImageView ivCase2State = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCase2State == null) {
        break missingId;
      }

      id = R.id.iv_case_3;
      AppCompatImageView ivCase3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCase3 == null) {
        break missingId;
      }

      id = R.id.iv_case_3_state;
      AppCompatImageView ivCase3State = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCase3State == null) {
        break missingId;
      }

      id = R.id.iv_cer_icon;
      AppCompatImageView ivCerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCerIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit_phone;
      AppCompatImageView ivEditPhone = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhone == null) {
        break missingId;
      }

      id = R.id.iv_face;
      // RoundRectImageView is a project view class. The cast only checks that the found view is of
      // that class or a subclass.
      RoundRectImageView ivFace = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      // TopBarView is a project view class, found and checked like the platform views around it.
      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_case_1_msg;
      AppCompatTextView tvCase1Msg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCase1Msg == null) {
        break missingId;
      }

      id = R.id.tv_case_2_msg;
      AppCompatTextView tvCase2Msg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCase2Msg == null) {
        break missingId;
      }

      id = R.id.tv_case_3_msg;
      AppCompatTextView tvCase3Msg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCase3Msg == null) {
        break missingId;
      }

      id = R.id.tv_case_title;
      AppCompatTextView tvCaseTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_cer_msg_title;
      AppCompatTextView tvCerMsgTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCerMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_cer_start_msg;
      AppCompatTextView tvCerStartMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCerStartMsg == null) {
        break missingId;
      }

      id = R.id.tv_cer_text;
      AppCompatTextView tvCerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCerText == null) {
        break missingId;
      }

      id = R.id.tv_face_msg;
      AppCompatTextView tvFaceMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaceMsg == null) {
        break missingId;
      }

      id = R.id.v_cer_tag_bg;
      // The last three lookups are kept as plain Views with no cast, so any view class in the
      // layout is accepted for these ids.
      View vCerTagBg = ViewBindings.findChildViewById(rootView, id);
      if (vCerTagBg == null) {
        break missingId;
      }

      id = R.id.v_edit_phone;
      View vEditPhone = ViewBindings.findChildViewById(rootView, id);
      if (vEditPhone == null) {
        break missingId;
      }

      id = R.id.v_review_statue;
      View vReviewStatue = ViewBindings.findChildViewById(rootView, id);
      if (vReviewStatue == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root cast here repeats the one that
      // produced clRoot, so rootView and clRoot end up as the same object.
      return new ActivityCertificationSexBinding((ConstraintLayout) rootView, barrierBottomBt,
          barrierImageContent, cardReview, clRoot, groupCase, binding_includeAuditFail,
          binding_includeFaceAuditFail, binding_includeFaceAuditSuccess, binding_includeInitial,
          binding_includeUnderReview, ivAuditFailFace, ivCase1, ivCase1State, ivCase2, ivCase2State,
          ivCase3, ivCase3State, ivCerIcon, ivEditPhone, ivFace, spaceCenter, spaceRight, topBar,
          tvCase1Msg, tvCase2Msg, tvCase3Msg, tvCaseTitle, tvCerMsgTitle, tvCerStartMsg, tvCerText,
          tvFaceMsg, vCerTagBg, vEditPhone, vReviewStatue);
    }
    // The local String shares its name with the block label; Java keeps labels and variables in
    // separate namespaces, so they do not clash. getResourceName gives the full package:type/entry
    // form, for example a name ending in id/iv_face.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first missing id, for
    // example "Missing required view with ID: " plus that package:id/iv_face name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This line is reached only if the call above returns normally. In that case the caller gets
    // null despite the NonNull annotation on bind.
    return null;
  }
}
