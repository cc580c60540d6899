/*
 * Inflates dialog_login_email_confirm and binds a close icon, an email icon and four text views
 * under a ConstraintLayout root. The root is stored twice, as rootView and as clRoot: bind takes
 * clRoot by casting the root rather than by a lookup, so only the other six children can be
 * missing. Either inflate overload ends in bind, and bind is the only place that calls the private
 * constructor.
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

public final class DialogLoginEmailConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCloseEmailConfirm;

  @NonNull
  public final AppCompatImageView ivEmailIcon;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailMsg;

  @NonNull
  public final AppCompatTextView tvEmailTitle;

  /**
   * clRoot and rootView are the same object in every instance, since bind passes the cast root for
   * both.
   */
  private DialogLoginEmailConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivCloseEmailConfirm,
      @NonNull AppCompatImageView ivEmailIcon, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvEmailMsg,
      @NonNull AppCompatTextView tvEmailTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCloseEmailConfirm = ivCloseEmailConfirm;
    this.ivEmailIcon = ivEmailIcon;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvEmailMsg = tvEmailMsg;
    this.tvEmailTitle = tvEmailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLoginEmailConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  public static DialogLoginEmailConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_email_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoginEmailConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Checks run in the order close icon, email icon, confirm, email, message, title. With
      // tv_confirm and tv_email_title both missing, only tv_confirm is named.
      id = R.id.iv_close_email_confirm;
      AppCompatImageView ivCloseEmailConfirm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEmailConfirm == null) {
        break missingId;
      }

      id = R.id.iv_email_icon;
      AppCompatImageView ivEmailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      AppCompatTextView tvEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_msg;
      AppCompatTextView tvEmailMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMsg == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      AppCompatTextView tvEmailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      // This is the same cast of rootView as for clRoot; it cannot fail here, because it already
      // succeeded above.
      return new DialogLoginEmailConfirmBinding((ConstraintLayout) rootView, clRoot,
          ivCloseEmailConfirm, ivEmailIcon, tvConfirm, tvEmail, tvEmailMsg, tvEmailTitle);
    }
    // For a missing tv_email_msg, getResourceName yields a name of the form
    // package:id/tv_email_msg, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
