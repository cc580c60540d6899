/*
 * Holds typed references to the views of the room_edit_input layout, so callers can reach them
 * without doing their own lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind finds each required child by ID and builds the binding when all are found; on the
 * first missing child it calls the throw helper with that child's resource name. Each field is set
 * once in the private constructor, so a binding only ever points into the one view tree it was
 * built from.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadLayout;

import unnamed.ThrowHelperAdapter;

public final class RoomEditInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final AppCompatEditText editComment;

  @NonNull
  public final ConstraintLayout editInputBar;

  @NonNull
  public final AppCompatImageView ivSendEmoticon;

  /**
   * Typed as the app's KeyBroadLayout, so the cast in bind throws ClassCastException if the layout
   * declares another class under keybroadlayout.
   */
  @NonNull
  public final KeyBroadLayout keybroadlayout;

  @NonNull
  public final ConstraintLayout toolLayout;

  /**
   * The same object as rootView and getRoot(), not a child; bind assigns it by casting the root
   * instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private RoomEditInputBinding(@NonNull ConstraintLayout rootView, @NonNull View blank,
      @NonNull AppCompatTextView btnSend, @NonNull AppCompatEditText editComment,
      @NonNull ConstraintLayout editInputBar, @NonNull AppCompatImageView ivSendEmoticon,
      @NonNull KeyBroadLayout keybroadlayout, @NonNull ConstraintLayout toolLayout,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.blank = blank;
    this.btnSend = btnSend;
    this.editComment = editComment;
    this.editInputBar = editInputBar;
    this.ivSendEmoticon = ivSendEmoticon;
    this.keybroadlayout = keybroadlayout;
    this.toolLayout = toolLayout;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the inflated root rather than
    // parent; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.room_edit_input, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEditInputBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and landing on
    // the error call below; the IDs after the failed one are never checked.
    missingId: {
      id = R.id.blank;
      // findChildViewById searches only below rootView, so an ID set on the root itself would not
      // be found here.
      View blank = ViewBindings.findChildViewById(rootView, R.id.blank);
      if (blank == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatTextView btnSend = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_send);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      AppCompatEditText editComment = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.edit_comment);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_input_bar;
      ConstraintLayout editInputBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.edit_input_bar);
      if (editInputBar == null) {
        break missingId;
      }

      id = R.id.iv_send_emoticon;
      AppCompatImageView ivSendEmoticon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_send_emoticon);
      if (ivSendEmoticon == null) {
        break missingId;
      }

      id = R.id.keybroadlayout;
      KeyBroadLayout keybroadlayout = (KeyBroadLayout) ViewBindings.findChildViewById(rootView, R.id.keybroadlayout);
      if (keybroadlayout == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      ConstraintLayout toolLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tool_layout);
      if (toolLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up because viewRoot is the root; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all seven lookups have succeeded.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new RoomEditInputBinding((ConstraintLayout) rootView, blank, btnSend, editComment,
          editInputBar, ivSendEmoticon, keybroadlayout, toolLayout, viewRoot);
    }
    // Reached only by a break; the message appends the resource name of id, e.g. a layout lacking
    // tool_layout reports a name ending in id/tool_layout.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Runs only if throwNullPointer returns normally, in which case bind yields null.
    return null;
  }
}
