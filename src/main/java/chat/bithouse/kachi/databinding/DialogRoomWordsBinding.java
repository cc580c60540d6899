/*
 * Binds the nine required child views of the dialog_room_words layout to public final fields so
 * callers reach them without their own lookups. Both inflate overloads inflate the layout, attach
 * it to a parent only on request, and pass the root to bind. bind looks the children up by ID in a
 * fixed order and builds the binding only when every lookup succeeds. The first ID that finds
 * nothing ends the search and is named in the "Missing required view" message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnStartComment;

  @NonNull
  public final ImageView ivCommentBg;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final ImageView ivPixelLeft;

  @NonNull
  public final ImageView ivPixelRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final TextView tvStartCommentTip;

  @NonNull
  public final View vSplit;

  /**
   * Private, so an instance only comes from bind after every lookup has found its view; nothing is
   * checked here.
   */
  private DialogRoomWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnStartComment, @NonNull ImageView ivCommentBg,
      @NonNull ImageView ivEmoticon, @NonNull ImageView ivPixelLeft,
      @NonNull ImageView ivPixelRight, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCommon, @NonNull TextView tvStartCommentTip, @NonNull View vSplit) {
    this.rootView = rootView;
    this.btnStartComment = btnStartComment;
    this.ivCommentBg = ivCommentBg;
    this.ivEmoticon = ivEmoticon;
    this.ivPixelLeft = ivPixelLeft;
    this.ivPixelRight = ivPixelRight;
    this.recyclerView = recyclerView;
    this.rvCommon = rvCommon;
    this.tvStartCommentTip = tvStartCommentTip;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent, if any, only supplies LayoutParams for the
    // root; attaching is left to the next step so it happens at most once.
    View root = inflater.inflate(R.layout.dialog_room_words, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, so a caller
      // asking to attach must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the ID that failed; when
      // several views are absent, only the first in this order is reported.
      id = R.id.btn_start_comment;
      ConstraintLayout btnStartComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.btn_start_comment);
      if (btnStartComment == null) {
        break missingId;
      }

      id = R.id.iv_comment_bg;
      ImageView ivCommentBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_comment_bg);
      if (ivCommentBg == null) {
        break missingId;
      }

      id = R.id.iv_emoticon;
      ImageView ivEmoticon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_emoticon);
      if (ivEmoticon == null) {
        break missingId;
      }

      id = R.id.iv_pixel_left;
      ImageView ivPixelLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pixel_left);
      if (ivPixelLeft == null) {
        break missingId;
      }

      id = R.id.iv_pixel_right;
      ImageView ivPixelRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pixel_right);
      if (ivPixelRight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_common);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.tv_start_comment_tip;
      TextView tvStartCommentTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_comment_tip);
      if (tvStartCommentTip == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, R.id.v_split);
      if (vSplit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, since the root
      // itself is never looked up by ID.
      return new DialogRoomWordsBinding((ConstraintLayout) rootView, btnStartComment, ivCommentBg,
          ivEmoticon, ivPixelLeft, ivPixelRight, recyclerView, rvCommon, tvStartCommentTip, vSplit);
    }
    // Reached only through a break. The resource name of the missing view is passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if no child has ID iv_emoticon, the first two lookups succeed and the third
    // breaks with id = R.id.iv_emoticon. The message then ends with a name of the form
    // package:id/iv_emoticon.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
