/*
 * Binds the dialog_cer_edit_avatar layout: under a ConstraintLayout root it exposes a content
 * ConstraintLayout, three AppCompatImageViews and four AppCompatTextViews. bind looks up all eight
 * children by id in field order and passes them to the private constructor, or stops at the first
 * missing one and reports its resource name. Unlike the cancel dialog binding, clContent here is a
 * separate child found by id, not the root itself.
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

import unnamed.ThrowHelperAdapter;

public final class DialogCerEditAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found under cl_content, distinct from rootView. A layout where the root carries that
   * id would fail the lookup, since only descendants are searched.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivFace;

  @NonNull
  public final AppCompatTextView tvAvatarTitle;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  /**
   * Only bind constructs this, so every argument has already passed its null check.
   */
  private DialogCerEditAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView closeIV,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivFace,
      @NonNull AppCompatTextView tvAvatarTitle, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEditTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.closeIV = closeIV;
    this.ivAvatar = ivAvatar;
    this.ivFace = ivFace;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEditTitle = tvEditTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); the root then has no layout params from a parent
   * until something adds it to one.
   */
  @NonNull
  public static DialogCerEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCerEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cer_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCerEditAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run, cl_content first and tv_edit_title last. If closeIV and tv_confirm are
    // both missing, id is left at closeIV and that is the name reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_face;
      AppCompatImageView ivFace = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      AppCompatTextView tvAvatarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      AppCompatTextView tvEditTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      // The root cast means rootView must be a ConstraintLayout; a different root class throws
      // here even though every child was found.
      return new DialogCerEditAvatarBinding((ConstraintLayout) rootView, clContent, closeIV, ivAvatar,
          ivFace, tvAvatarTitle, tvCancel, tvConfirm, tvEditTitle);
    }
    // Builds the message from the resource name of id, which still names the failed lookup.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
