/*
 * Gives typed access to the views of the dialog_gender_verify layout. Inflation goes through
 * inflate, which delegates to bind. bind checks eleven ids one after another, and the first one
 * absent from the view tree stops the process and is reported by resource name. When all are
 * found, a single immutable object holds the root and every view for the dialog code to fill in.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogGenderVerifyBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so changing the layout's top-level element type
   * breaks bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space draws nothing, but it is still a required lookup, so removing it from the layout makes
   * bind fail.
   */
  @NonNull
  public final Space cardBottomAnchor;

  /**
   * Declared as plain View, so bind accepts any view type carrying this id without a cast.
   */
  @NonNull
  public final View cardSurface;

  /**
   * Typed as RoundRectImageView, so the layout must use that exact class, or a subclass, for this
   * id.
   */
  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView ivVerifiedIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvGenderLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogGenderVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space cardBottomAnchor, @NonNull View cardSurface, @NonNull RoundRectImageView ivAvatar,
      @NonNull AppCompatImageView ivBottomBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGender, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatImageView ivVerifiedIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvGenderLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBottomAnchor = cardBottomAnchor;
    this.cardSurface = cardSurface;
    this.ivAvatar = ivAvatar;
    this.ivBottomBg = ivBottomBg;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivTopBg = ivTopBg;
    this.ivVerifiedIcon = ivVerifiedIcon;
    this.tvDescription = tvDescription;
    this.tvGenderLabel = tvGenderLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the resulting root has no layout params until
    // a container gives it some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root view, not the parent, is returned and handed to bind.
    // Any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_gender_verify, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderVerifyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Every lookup breaks out of this block on null. id keeps the last id tried, which is the
    // missing one. For example, if only iv_gender is absent, the first five lookups succeed and
    // the message names iv_gender.
    missingId: {
      id = R.id.card_bottom_anchor;
      Space cardBottomAnchor = (Space) ViewBindings.findChildViewById(rootView, id);
      if (cardBottomAnchor == null) {
        break missingId;
      }

      id = R.id.card_surface;
      // No cast here, matching the plain View field type.
      View cardSurface = ViewBindings.findChildViewById(rootView, id);
      if (cardSurface == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById walks the views below rootView. A view with this id but another class
      // makes this cast throw ClassCastException.
      RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      AppCompatImageView ivBottomBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView ivGender = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_verified_icon;
      AppCompatImageView ivVerifiedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      AppCompatTextView tvGenderLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out. Adding a view means extending the
      // fields, the constructor and this argument list together, in the same order.
      return new DialogGenderVerifyBinding((ConstraintLayout) rootView, cardBottomAnchor, cardSurface,
          ivAvatar, ivBottomBg, ivClose, ivGender, ivTopBg, ivVerifiedIcon, tvDescription,
          tvGenderLabel, tvTitle);
    }
    // The int id is turned into its resource name through rootView's Resources, so the error names
    // the missing view.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
