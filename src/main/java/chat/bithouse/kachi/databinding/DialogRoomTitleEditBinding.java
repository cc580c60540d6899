/*
 * Binds the room-title-edit dialog layout to typed view fields. inflate builds the layout from its
 * resource and passes the root to bind, which looks up six required children in a fixed order and
 * constructs the binding only when all are found; getRoot then returns the top ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomTitleEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editTitleContent;

  @NonNull
  public final ImageView imgClearTitleInput;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout roomTitleContainer;

  @NonNull
  public final View vBlank;

  private DialogRoomTitleEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText editTitleContent,
      @NonNull ImageView imgClearTitleInput, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout roomTitleContainer, @NonNull View vBlank) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editTitleContent = editTitleContent;
    this.imgClearTitleInput = imgClearTitleInput;
    this.imgClose = imgClose;
    this.roomTitleContainer = roomTitleContainer;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomTitleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomTitleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // happens in the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_title_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomTitleEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id on the first missing view
    // in this order; for example, if btn_confirm and edit_title_content are found but
    // img_clear_title_input is not, the message carries the resource name of
    // R.id.img_clear_title_input and the later views are never looked up.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_title_content;
      EditText editTitleContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTitleContent == null) {
        break missingId;
      }

      id = R.id.img_clear_title_input;
      ImageView imgClearTitleInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClearTitleInput == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.room_title_container;
      ConstraintLayout roomTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomTitleContainer == null) {
        break missingId;
      }

      id = R.id.v_blank;
      // Unlike the other children, vBlank is kept as a plain View with no cast, so the layout may
      // use any view type for it.
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so the layout's top element must
      // be a ConstraintLayout.
      return new DialogRoomTitleEditBinding((ConstraintLayout) rootView, btnConfirm, editTitleContent,
          imgClearTitleInput, imgClose, roomTitleContainer, vBlank);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
