/*
 * Binds the dialog_room_add_admin layout's six child views to typed fields. inflate creates the
 * view tree and forwards its root to bind. bind finds each view by id, stops at the first one
 * missing, and otherwise builds the binding. Unlike the root, the admin_uid_container layout is an
 * ordinary child here, found by id and checked like the rest.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Immutable after construction. Each public field points into the tree returned by getRoot.
 */
public final class DialogRoomAddAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout adminUidContainer;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSure;

  /**
   * Declared as a plain EditText, so the cast in bind also accepts subclasses such as
   * AppCompatEditText.
   */
  @NonNull
  public final EditText editUidContent;

  @NonNull
  public final AppCompatTextView tvFriendTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, after all six lookups returned non-null views.
   */
  private DialogRoomAddAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adminUidContainer, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatTextView btnSure, @NonNull EditText editUidContent,
      @NonNull AppCompatTextView tvFriendTag, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adminUidContainer = adminUidContainer;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.editUidContent = editUidContent;
    this.tvFriendTag = tvFriendTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAddAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomAddAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the return value. The manual
    // addView, which needs a non-null parent, attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_room_add_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomAddAdminBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if tv_friend_tag is absent, id is R.id.tv_friend_tag when the block is left,
    // and tv_title is never looked up.
    missingId: {
      id = R.id.admin_uid_container;
      ConstraintLayout adminUidContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminUidContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatTextView btnSure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.edit_uid_content;
      EditText editUidContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editUidContent == null) {
        break missingId;
      }

      id = R.id.tv_friend_tag;
      AppCompatTextView tvFriendTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, which throws ClassCastException if the layout's
      // top element is of another class.
      return new DialogRoomAddAdminBinding((ConstraintLayout) rootView, adminUidContainer,
          btnCancel, btnSure, editUidContent, tvFriendTag, tvTitle);
    }
    // getResourceName expands the numeric id into its package:id/entry form for the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
