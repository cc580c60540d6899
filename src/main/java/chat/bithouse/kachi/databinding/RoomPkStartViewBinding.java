/*
 * Binds room_pk_start_view, exposing two image views, a text view and a plain View alongside the
 * ConstraintLayout root. bind looks up iv_count_down, iv_start_msg, tv_start_msg and v_start_mask
 * in that order and builds the binding only when all four are found. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and then call bind.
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

public final class RoomPkStartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCountDown;

  @NonNull
  public final AppCompatImageView ivStartMsg;

  @NonNull
  public final AppCompatTextView tvStartMsg;

  /**
   * Typed as plain View, so bind does no cast for it and any view class with this id is accepted.
   */
  @NonNull
  public final View vStartMask;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPkStartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomPkStartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCountDown, @NonNull AppCompatImageView ivStartMsg,
      @NonNull AppCompatTextView tvStartMsg, @NonNull View vStartMask) {
    this.rootView = rootView;
    this.ivCountDown = ivCountDown;
    this.ivStartMsg = ivStartMsg;
    this.tvStartMsg = tvStartMsg;
    this.vStartMask = vStartMask;
  }

  @NonNull
  public static RoomPkStartViewBinding bind(@NonNull View view) {
    // Set to each id before its lookup, so the error path reports the first id that was not found.
    int id;
    missingId: {
      id = R.id.iv_count_down;
      AppCompatImageView ivCountDown = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_count_down);
      if (ivCountDown == null) {
        break missingId;
      }

      id = R.id.iv_start_msg;
      AppCompatImageView ivStartMsg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_start_msg);
      if (ivStartMsg == null) {
        break missingId;
      }

      // Example: if iv_count_down and iv_start_msg are found but tv_start_msg is not, id equals
      // R.id.tv_start_msg at the break, and that id is reported even when v_start_mask is absent
      // too.
      id = R.id.tv_start_msg;
      AppCompatTextView tvStartMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_start_msg);
      if (tvStartMsg == null) {
        break missingId;
      }

      id = R.id.v_start_mask;
      View vStartMask = ViewBindings.findChildViewById(view, R.id.v_start_mask);
      if (vStartMask == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root class fails here with
      // a ClassCastException.
      return new RoomPkStartViewBinding((ConstraintLayout) view, ivCountDown, ivStartMsg, tvStartMsg,
          vStartMask);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static RoomPkStartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false gives the root parent-based
    // LayoutParams without adding it; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.room_pk_start_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
