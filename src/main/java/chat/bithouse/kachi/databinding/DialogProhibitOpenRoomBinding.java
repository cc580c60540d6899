/*
 * Binds the dialog_prohibit_open_room layout to final fields for a content container, a confirm
 * text, a close icon, a second icon, a title and a message. Either inflate overload builds the
 * tree and hands its root to bind. bind finds the six required children by ID in a fixed order and
 * calls the constructor only when all are present. On the first missing ID, bind passes that ID's
 * resource name to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogProhibitOpenRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A plain TextView, while the title and message are AppCompatTextView. Each field's class must
   * match what bind casts to, or binding throws ClassCastException.
   */
  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvProhibitMsg;

  @NonNull
  public final AppCompatTextView tvProhibitTitle;

  /**
   * Called only from bind after all six lookups returned non-null views.
   */
  private DialogProhibitOpenRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TextView confirmTV,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvProhibitMsg, @NonNull AppCompatTextView tvProhibitTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.confirmTV = confirmTV;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvProhibitMsg = tvProhibitMsg;
    this.tvProhibitTitle = tvProhibitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogProhibitOpenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DialogProhibitOpenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root, and a given
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_prohibit_open_room, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits on the first null lookup with id still set to that view's ID. Example:
   * if cl_content, confirmTV and iv_close are found but iv_icon is missing, the message names
   * iv_icon and the two text lookups are skipped.
   */
  public static DialogProhibitOpenRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_prohibit_msg;
      AppCompatTextView tvProhibitMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_prohibit_msg);
      if (tvProhibitMsg == null) {
        break missingId;
      }

      id = R.id.tv_prohibit_title;
      AppCompatTextView tvProhibitTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_prohibit_title);
      if (tvProhibitTitle == null) {
        break missingId;
      }

      // Reached only when nothing was missing. The cast requires the root view to be a
      // ConstraintLayout.
      return new DialogProhibitOpenRoomBinding((ConstraintLayout) rootView, clContent, confirmTV,
          ivClose, ivIcon, tvProhibitMsg, tvProhibitTitle);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, and then the caller gets null.
    return null;
  }
}
