/*
 * Exposes the ten required child views of dialog_room_intro_display under a ConstraintLayout root,
 * among them a RoundRectImageView, an SVGAImageView from the svgaplayer library and several
 * AppCompat image and text views. Instances come only from bind, reached directly or through
 * either inflate overload. bind resolves each id in field order and passes the results to the
 * private constructor. When any lookup yields null, bind abandons the rest and reports the missing
 * id by resource name, so a binding never holds a partial set of views.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomIntroDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoContent;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVerified;

  @NonNull
  public final SVGAImageView svgaAvatarFrame;

  @NonNull
  public final AppCompatTextView tvIntroContent;

  @NonNull
  public final AppCompatTextView tvIntroTitle;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserName;

  private DialogRoomIntroDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoContent, @NonNull RoundRectImageView ivAvatar,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSex,
      @NonNull AppCompatImageView ivVerified, @NonNull SVGAImageView svgaAvatarFrame,
      @NonNull AppCompatTextView tvIntroContent, @NonNull AppCompatTextView tvIntroTitle,
      @NonNull AppCompatTextView tvUserId, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.clInfoContent = clInfoContent;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivSex = ivSex;
    this.ivVerified = ivVerified;
    this.svgaAvatarFrame = svgaAvatarFrame;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTitle = tvIntroTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomIntroDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the root is inflated detached and any layout_
    // attributes on it are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomIntroDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build matching layout params for the
    // root; the actual attach, if requested, is the addView call below.
    View root = inflater.inflate(R.layout.dialog_room_intro_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomIntroDisplayBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, this order decides which id is reported when several are missing: if both
    // iv_sex and tv_user_name are absent, the search stops at iv_sex and the message names it.
    missingId: {
      id = R.id.cl_info_content;
      ConstraintLayout clInfoContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInfoContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_verified;
      AppCompatImageView ivVerified = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerified == null) {
        break missingId;
      }

      id = R.id.svga_avatar_frame;
      // The SVGAImageView cast ties this binding to that library's view class; a different view
      // under svga_avatar_frame throws ClassCastException here instead of reaching the missing-id
      // path.
      SVGAImageView svgaAvatarFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_intro_content;
      AppCompatTextView tvIntroContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      AppCompatTextView tvIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order;
      // swapping two same-typed ones such as tvUserId and tvUserName would still compile but bind
      // the wrong views.
      return new DialogRoomIntroDisplayBinding((ConstraintLayout) rootView, clInfoContent, ivAvatar,
          ivClose, ivSex, ivVerified, svgaAvatarFrame, tvIntroContent, tvIntroTitle, tvUserId,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
