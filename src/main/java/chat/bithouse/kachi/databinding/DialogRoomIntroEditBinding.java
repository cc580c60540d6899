/*
 * Binds the seven required child views of dialog_room_intro_edit (an EditText plus AppCompat text
 * and image views) under a ConstraintLayout root. Callers inflate with or without a parent, or
 * hand an existing root to bind, and every route reaches bind. bind looks up each id in turn and
 * builds the binding only when every one is found. The first id not found ends the lookups and
 * becomes part of an error message, so no field is ever left null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomIntroEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final EditText editIntroContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRoomIntroIcon;

  @NonNull
  public final AppCompatTextView tvInputCount;

  @NonNull
  public final AppCompatTextView tvIntroDisplay;

  @NonNull
  public final AppCompatTextView tvRoomIntroTitle;

  private DialogRoomIntroEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull EditText editIntroContent,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivRoomIntroIcon,
      @NonNull AppCompatTextView tvInputCount, @NonNull AppCompatTextView tvIntroDisplay,
      @NonNull AppCompatTextView tvRoomIntroTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editIntroContent = editIntroContent;
    this.ivClose = ivClose;
    this.ivRoomIntroIcon = ivRoomIntroIcon;
    this.tvInputCount = tvInputCount;
    this.tvIntroDisplay = tvIntroDisplay;
    this.tvRoomIntroTitle = tvRoomIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout cast in bind, which is the same view that inflate adds to
    // parent when attaching.
    return rootView;
  }

  @NonNull
  public static DialogRoomIntroEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomIntroEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_intro_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomIntroEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned right before each lookup so that on any break it holds the id just searched
    // for; reading it after the block gives the first missing view.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_intro_content;
      // editIntroContent is cast to EditText: any subclass of EditText passes the cast, while a
      // non-EditText view throws ClassCastException.
      EditText editIntroContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editIntroContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_room_intro_icon;
      AppCompatImageView ivRoomIntroIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIntroIcon == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      AppCompatTextView tvInputCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_intro_display;
      AppCompatTextView tvIntroDisplay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroDisplay == null) {
        break missingId;
      }

      id = R.id.tv_room_intro_title;
      AppCompatTextView tvRoomIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIntroTitle == null) {
        break missingId;
      }

      // This return is the block's only normal exit; every path that leaves the block by break
      // goes to the error code below instead.
      return new DialogRoomIntroEditBinding((ConstraintLayout) rootView, btnConfirm,
          editIntroContent, ivClose, ivRoomIntroIcon, tvInputCount, tvIntroDisplay,
          tvRoomIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
