/*
 * Collects the six required child views of dialog_room_input_password, including a CodeInputView
 * and several AppCompat text and image views, under a ConstraintLayout root. A caller obtains an
 * instance only through inflate or bind, and both end in bind. bind searches for each id in
 * declaration order and constructs the binding once all six are found. A missing child stops the
 * search at that id and triggers an error message built from its resource name, so the private
 * constructor never receives a null view.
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
import chat.bithouse.kachi.widget.CodeInputView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfoContent;

  @NonNull
  public final CodeInputView inputCode;

  @NonNull
  public final AppCompatImageView ivRoomOpenClose;

  @NonNull
  public final AppCompatTextView tvInputError;

  @NonNull
  public final AppCompatTextView tvInputTitle;

  @NonNull
  public final AppCompatTextView tvSubmitPassword;

  private DialogRoomInputPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfoContent, @NonNull CodeInputView inputCode,
      @NonNull AppCompatImageView ivRoomOpenClose, @NonNull AppCompatTextView tvInputError,
      @NonNull AppCompatTextView tvInputTitle, @NonNull AppCompatTextView tvSubmitPassword) {
    this.rootView = rootView;
    this.clInfoContent = clInfoContent;
    this.inputCode = inputCode;
    this.ivRoomOpenClose = ivRoomOpenClose;
    this.tvInputError = tvInputError;
    this.tvInputTitle = tvInputTitle;
    this.tvSubmitPassword = tvSubmitPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; the explicit addView below is the only place attaching happens.
    View root = inflater.inflate(R.layout.dialog_room_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomInputPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: each break skips the
    // constructor call and lands on the error code after the block, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.cl_info_content;
      ConstraintLayout clInfoContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clInfoContent == null) {
        break missingId;
      }

      id = R.id.input_code;
      CodeInputView inputCode = (CodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.iv_room_open_close;
      // Each cast expects the found view to be an instance of the field's type; a view of an
      // unrelated class under this id would throw ClassCastException rather than take the
      // missing-id path.
      AppCompatImageView ivRoomOpenClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomOpenClose == null) {
        break missingId;
      }

      id = R.id.tv_input_error;
      AppCompatTextView tvInputError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      AppCompatTextView tvInputTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_password;
      AppCompatTextView tvSubmitPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPassword == null) {
        break missingId;
      }

      return new DialogRoomInputPasswordBinding((ConstraintLayout) rootView, clInfoContent,
          inputCode, ivRoomOpenClose, tvInputError, tvInputTitle, tvSubmitPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
