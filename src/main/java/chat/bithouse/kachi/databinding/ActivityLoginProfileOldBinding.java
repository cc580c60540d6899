/*
 * Wraps one inflated login-profile screen layout in an object whose public fields point at its
 * child views, so callers can skip repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods, which then call bind, or pass an already inflated root straight
 * to bind. bind searches the root for each required id in a fixed order and fills the private
 * constructor only when all of them are found. If any is missing, it throws and names the first
 * missing id, so a caller never receives a binding with an absent view.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;

import com.galbedex.widget.GLoadingView;

/**
 * Instances are created only through bind, so after construction every public field holds a view
 * found under the same root.
 */
public final class ActivityLoginProfileOldBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it is given, so the layout's top-level
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final AppCompatImageView genderMale;

  /**
   * Each Group is a ConstraintLayout helper, so setting its visibility also applies to the views
   * it references within the same parent layout.
   */
  @NonNull
  public final Group groupGender;

  @NonNull
  public final Group groupInvite;

  @NonNull
  public final Group groupNameAvatar;

  @NonNull
  public final EditText inviteET;

  @NonNull
  public final ImageView ivAgeArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivNameRefresh;

  @NonNull
  public final RoundRectFrameLayout layoutAvatar;

  /**
   * Declared as plain View, so bind accepts any view class for this id and the next; only presence
   * is checked.
   */
  @NonNull
  public final View step1View;

  @NonNull
  public final View step2View;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final AppCompatTextView tvGenderFemale;

  @NonNull
  public final AppCompatTextView tvGenderMale;

  @NonNull
  public final TextView tvInviteTips;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvLabelTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and free of checks: bind has already confirmed that every argument is non-null before
   * it calls here.
   */
  private ActivityLoginProfileOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAge, @NonNull ConstraintLayout containerNickname,
      @NonNull AppCompatEditText etNickname, @NonNull GLoadingView gLoadView,
      @NonNull AppCompatImageView genderFemale, @NonNull AppCompatImageView genderMale,
      @NonNull Group groupGender, @NonNull Group groupInvite, @NonNull Group groupNameAvatar,
      @NonNull EditText inviteET, @NonNull ImageView ivAgeArrow, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivNameRefresh,
      @NonNull RoundRectFrameLayout layoutAvatar, @NonNull View step1View, @NonNull View step2View,
      @NonNull TextView tvAge, @NonNull AppCompatButton tvConfirm,
      @NonNull AppCompatTextView tvGenderFemale, @NonNull AppCompatTextView tvGenderMale,
      @NonNull TextView tvInviteTips, @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvLabelTip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.containerAge = containerAge;
    this.containerNickname = containerNickname;
    this.etNickname = etNickname;
    this.gLoadView = gLoadView;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.groupGender = groupGender;
    this.groupInvite = groupInvite;
    this.groupNameAvatar = groupNameAvatar;
    this.inviteET = inviteET;
    this.ivAgeArrow = ivAgeArrow;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivNameRefresh = ivNameRefresh;
    this.layoutAvatar = layoutAvatar;
    this.step1View = step1View;
    this.step2View = step2View;
    this.tvAge = tvAge;
    this.tvConfirm = tvConfirm;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvInviteTips = tvInviteTips;
    this.tvLabel = tvLabel;
    this.tvLabelTip = tvLabelTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root bind received, cast to ConstraintLayout, so it can be added to a window
   * or parent as-is.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own
   * layout_ sizing attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityLoginProfileOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginProfileOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the inflated root rather than
    // the parent, and bind gets the right view; the parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.e0, parent, false);
    // attachToParent true needs a non-null parent, because the root is then added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before the lookups, but bind only searches below the root, so attaching
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Binds an existing view tree, for example one inflated by a fragment or adapter, without
   * inflating anything itself.
   */
  @NonNull
  public static ActivityLoginProfileOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported: if both the A9 and ZZ views were absent, the
    // loop exits at the first check and the error names A9's resource.
    missingId: {
      id = R.id.A9;
      // Each lookup searches the views beneath rootView for the id; every id here is required, so
      // any null ends the search at once.
      ConstraintLayout containerAge = ViewBindings.findChildViewById(rootView, id);
      if (containerAge == null) {
        break missingId;
      }

      id = R.id.H9;
      ConstraintLayout containerNickname = ViewBindings.findChildViewById(rootView, id);
      if (containerNickname == null) {
        break missingId;
      }

      id = R.id.Gd;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.qf;
      GLoadingView gLoadView = ViewBindings.findChildViewById(rootView, id);
      if (gLoadView == null) {
        break missingId;
      }

      id = R.id.vf;
      AppCompatImageView genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.xf;
      AppCompatImageView genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.kh;
      Group groupGender = ViewBindings.findChildViewById(rootView, id);
      if (groupGender == null) {
        break missingId;
      }

      id = R.id.uh;
      Group groupInvite = ViewBindings.findChildViewById(rootView, id);
      if (groupInvite == null) {
        break missingId;
      }

      id = R.id.Th;
      Group groupNameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupNameAvatar == null) {
        break missingId;
      }

      id = R.id.Nm;
      EditText inviteET = ViewBindings.findChildViewById(rootView, id);
      if (inviteET == null) {
        break missingId;
      }

      id = R.id.Yn;
      ImageView ivAgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeArrow == null) {
        break missingId;
      }

      id = R.id.qo;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.uo;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.Ts;
      ImageView ivNameRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivNameRefresh == null) {
        break missingId;
      }

      id = R.id.Iw;
      RoundRectFrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.rM;
      View step1View = ViewBindings.findChildViewById(rootView, id);
      if (step1View == null) {
        break missingId;
      }

      id = R.id.sM;
      View step2View = ViewBindings.findChildViewById(rootView, id);
      if (step2View == null) {
        break missingId;
      }

      id = R.id.kQ;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.iS;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.uT;
      AppCompatTextView tvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFemale == null) {
        break missingId;
      }

      id = R.id.vT;
      AppCompatTextView tvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMale == null) {
        break missingId;
      }

      id = R.id.FU;
      TextView tvInviteTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTips == null) {
        break missingId;
      }

      id = R.id.LU;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.MU;
      AppCompatTextView tvLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTip == null) {
        break missingId;
      }

      id = R.id.ZZ;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast fails with ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityLoginProfileOldBinding((ConstraintLayout) rootView, containerAge,
          containerNickname, etNickname, gLoadView, genderFemale, genderMale, groupGender,
          groupInvite, groupNameAvatar, inviteET, ivAgeArrow, ivAvatar, ivBack, ivNameRefresh,
          layoutAvatar, step1View, step2View, tvAge, tvConfirm, tvGenderFemale, tvGenderMale,
          tvInviteTips, tvLabel, tvLabelTip, tvTitle);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers need no null checks on the binding or its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
