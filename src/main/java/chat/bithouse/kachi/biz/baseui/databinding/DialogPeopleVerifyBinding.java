/*
 * Bundles the root of the dialog_people_verify layout with eleven required child views: a Space, a
 * plain View, a RoundRectImageView, four AppCompatImageViews and four AppCompatTextViews. inflate
 * builds R.layout.dialog_people_verify and passes the root to bind. bind looks up each ID in turn
 * and fails on the first one missing, so a binding exists only when the whole set is present.
 * Fields are final, so holders of a binding can rely on the references staying the same for its
 * lifetime.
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

public final class DialogPeopleVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space cardBottomAnchor;

  @NonNull
  public final View cardSurface;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBottomBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatImageView ivVerifiedIcon;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPeopleVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space cardBottomAnchor, @NonNull View cardSurface,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivBottomBg,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatImageView ivVerifiedIcon, @NonNull AppCompatTextView tvAge,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBottomAnchor = cardBottomAnchor;
    this.cardSurface = cardSurface;
    this.ivAvatar = ivAvatar;
    this.ivBottomBg = ivBottomBg;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.ivVerifiedIcon = ivVerifiedIcon;
    this.tvAge = tvAge;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeopleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeopleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching happens separately and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_people_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeopleVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so breaking out on a null leaves the failing ID for
    // the message. With eleven checks in sequence, only the first absent view is reported.
    missingId: {
      id = R.id.card_bottom_anchor;
      // Space is a plain framework widget, so the cast needs the layout to declare exactly a Space
      // or a subclass under this ID.
      Space cardBottomAnchor = (Space) ViewBindings.findChildViewById(rootView, id);
      if (cardBottomAnchor == null) {
        break missingId;
      }

      id = R.id.card_surface;
      // Stored as a plain View with no cast, so this lookup accepts any view class under
      // card_surface and only fails if the ID is absent.
      View cardSurface = ViewBindings.findChildViewById(rootView, id);
      if (cardSurface == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // RoundRectImageView is this app's own view class; the layout must use it or a subclass
      // under iv_avatar, or the cast throws ClassCastException.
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

      id = R.id.tv_age;
      AppCompatTextView tvAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; the root must be a ConstraintLayout for the
      // cast, and the arguments follow the order the constructor expects.
      return new DialogPeopleVerifyBinding((ConstraintLayout) rootView, cardBottomAnchor,
          cardSurface, ivAvatar, ivBottomBg, ivClose, ivTopBg, ivVerifiedIcon, tvAge, tvMsg, tvName,
          tvTitle);
    }
    // For example, if tv_name is absent, id holds R.id.tv_name here, and its full resource name is
    // put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
