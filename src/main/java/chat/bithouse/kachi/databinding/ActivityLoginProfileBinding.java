/*
 * Builds typed references to the views of the activity_login_profile layout so callers never look
 * each one up by id. The inflate methods create the view tree from that layout and hand its root
 * to bind. bind finds the twenty-seven required children under that root, stops at the first one
 * that is absent, and otherwise passes them all to the private constructor. getRoot returns the
 * LinearLayout root. Every field is final and set once, so a binding reflects the tree as it stood
 * when bind ran.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import com.galbedex.widget.GLoadingView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds the root plus one final reference per required child. Instances come only from bind, since
 * the constructor is private.
 */
public final class ActivityLoginProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to LinearLayout, not a looked-up
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageHintTV;

  @NonNull
  public final LinearLayout avatarRandomLayout;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ConstraintLayout containerAge;

  @NonNull
  public final ConstraintLayout containerNickname;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final GLoadingView gLoadView;

  @NonNull
  public final AppCompatImageView genderFemale;

  @NonNull
  public final LinearLayout genderFemaleLayout;

  @NonNull
  public final AppCompatImageView genderMale;

  @NonNull
  public final LinearLayout genderMaleLayout;

  @NonNull
  public final ImageView inviteCloseIV;

  @NonNull
  public final TextView inviteCodeArrowTV;

  @NonNull
  public final ConstraintLayout inviteCodeLayout;

  @NonNull
  public final TextView inviteDescTV;

  @NonNull
  public final EditText inviteET;

  @NonNull
  public final ImageView ivAgeArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNameRefresh;

  @NonNull
  public final RoundRectFrameLayout layoutAvatar;

  @NonNull
  public final ImageView nameCloseIV;

  /**
   * Typed as plain View, so bind stores its lookup result without a cast and accepts any view
   * class that carries this id.
   */
  @NonNull
  public final View nameRandomLine;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final AppCompatTextView tvGenderFemale;

  @NonNull
  public final AppCompatTextView tvGenderMale;

  @NonNull
  public final TextView tvInviteTips;

  /**
   * Arguments are assigned in parameter order. Many of them share a type (TextView, ImageView,
   * ConstraintLayout), so swapping two of them in the call from bind would still compile but wire
   * the wrong views into the fields.
   */
  private ActivityLoginProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView ageHintTV,
      @NonNull LinearLayout avatarRandomLayout, @NonNull TextView confirmBtn,
      @NonNull ConstraintLayout containerAge, @NonNull ConstraintLayout containerNickname,
      @NonNull AppCompatEditText etNickname, @NonNull GLoadingView gLoadView,
      @NonNull AppCompatImageView genderFemale, @NonNull LinearLayout genderFemaleLayout,
      @NonNull AppCompatImageView genderMale, @NonNull LinearLayout genderMaleLayout,
      @NonNull ImageView inviteCloseIV, @NonNull TextView inviteCodeArrowTV,
      @NonNull ConstraintLayout inviteCodeLayout, @NonNull TextView inviteDescTV,
      @NonNull EditText inviteET, @NonNull ImageView ivAgeArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivNameRefresh, @NonNull RoundRectFrameLayout layoutAvatar,
      @NonNull ImageView nameCloseIV, @NonNull View nameRandomLine, @NonNull TopBarView topBar,
      @NonNull TextView tvAge, @NonNull AppCompatTextView tvGenderFemale,
      @NonNull AppCompatTextView tvGenderMale, @NonNull TextView tvInviteTips) {
    this.rootView = rootView;
    this.ageHintTV = ageHintTV;
    this.avatarRandomLayout = avatarRandomLayout;
    this.confirmBtn = confirmBtn;
    this.containerAge = containerAge;
    this.containerNickname = containerNickname;
    this.etNickname = etNickname;
    this.gLoadView = gLoadView;
    this.genderFemale = genderFemale;
    this.genderFemaleLayout = genderFemaleLayout;
    this.genderMale = genderMale;
    this.genderMaleLayout = genderMaleLayout;
    this.inviteCloseIV = inviteCloseIV;
    this.inviteCodeArrowTV = inviteCodeArrowTV;
    this.inviteCodeLayout = inviteCodeLayout;
    this.inviteDescTV = inviteDescTV;
    this.inviteET = inviteET;
    this.ivAgeArrow = ivAgeArrow;
    this.ivAvatar = ivAvatar;
    this.ivNameRefresh = ivNameRefresh;
    this.layoutAvatar = layoutAvatar;
    this.nameCloseIV = nameCloseIV;
    this.nameRandomLine = nameRandomLine;
    this.topBar = topBar;
    this.tvAge = tvAge;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvInviteTips = tvInviteTips;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout attributes
   * have no container to build params from, and nothing is attached.
   */
  public static ActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * directly to add the root.
   */
  public static ActivityLoginProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never lets the inflater attach, so layout params can come from parent
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_login_profile, parent, false);
    // The root is added before bind runs, so if bind then fails, the root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in field order. ViewBindings.findChildViewById
   * searches the children of rootView, not rootView itself. Each cast throws ClassCastException if
   * the view found has a different class.
   */
  public static ActivityLoginProfileBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the lookup that
    // failed.
    int id;
    // Any null lookup breaks out of this labeled block to the error path below. Success never
    // falls through, because the block ends in a return.
    missingId: {
      // Example: if the first five views are found but et_nickname is absent, id equals
      // R.id.et_nickname when the break fires, the message names that entry, and later ids are
      // never looked up.
      id = R.id.ageHintTV;
      TextView ageHintTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageHintTV == null) {
        break missingId;
      }

      id = R.id.avatarRandomLayout;
      LinearLayout avatarRandomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarRandomLayout == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.container_age;
      ConstraintLayout containerAge = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAge == null) {
        break missingId;
      }

      id = R.id.container_nickname;
      ConstraintLayout containerNickname = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      AppCompatEditText etNickname = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.gLoadView;
      GLoadingView gLoadView = (GLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (gLoadView == null) {
        break missingId;
      }

      id = R.id.gender_female;
      AppCompatImageView genderFemale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_female_layout;
      LinearLayout genderFemaleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleLayout == null) {
        break missingId;
      }

      id = R.id.gender_male;
      AppCompatImageView genderMale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.gender_male_layout;
      LinearLayout genderMaleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderMaleLayout == null) {
        break missingId;
      }

      id = R.id.inviteCloseIV;
      ImageView inviteCloseIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inviteCloseIV == null) {
        break missingId;
      }

      id = R.id.inviteCodeArrowTV;
      TextView inviteCodeArrowTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeArrowTV == null) {
        break missingId;
      }

      id = R.id.inviteCodeLayout;
      ConstraintLayout inviteCodeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.inviteDescTV;
      TextView inviteDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteDescTV == null) {
        break missingId;
      }

      id = R.id.inviteET;
      EditText inviteET = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inviteET == null) {
        break missingId;
      }

      id = R.id.iv_age_arrow;
      ImageView ivAgeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgeArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_name_refresh;
      ImageView ivNameRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNameRefresh == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RoundRectFrameLayout layoutAvatar = (RoundRectFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.nameCloseIV;
      ImageView nameCloseIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameCloseIV == null) {
        break missingId;
      }

      id = R.id.nameRandomLine;
      // The only lookup without a cast, matching the field's plain View type.
      View nameRandomLine = ViewBindings.findChildViewById(rootView, id);
      if (nameRandomLine == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_gender_female;
      AppCompatTextView tvGenderFemale = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFemale == null) {
        break missingId;
      }

      id = R.id.tv_gender_male;
      AppCompatTextView tvGenderMale = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMale == null) {
        break missingId;
      }

      id = R.id.tv_invite_tips;
      TextView tvInviteTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root cast still throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new ActivityLoginProfileBinding((LinearLayout) rootView, ageHintTV, avatarRandomLayout,
          confirmBtn, containerAge, containerNickname, etNickname, gLoadView, genderFemale,
          genderFemaleLayout, genderMale, genderMaleLayout, inviteCloseIV, inviteCodeArrowTV,
          inviteCodeLayout, inviteDescTV, inviteET, ivAgeArrow, ivAvatar, ivNameRefresh, layoutAvatar,
          nameCloseIV, nameRandomLine, topBar, tvAge, tvGenderFemale, tvGenderMale, tvInviteTips);
    }
    // Turns the numeric id left by the failing lookup into the package:type/entry name that
    // Resources.getResourceName returns, so the message shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Hands the finished message to ThrowHelperAdapter.throwNullPointer, so no binding is built
    // with a required view missing.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, and then the caller gets no binding.
    return null;
  }
}
