/*
 * Binds room_lucky_gift_view, exposing its ConstraintLayout root, a FrameLayout flPlayContent and
 * a plain View vShadow. bind looks the two children up in that order and builds the holder only
 * when both exist. Otherwise it reports the first missing id by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomLuckyGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a FrameLayout container; what goes into it is decided by callers.
   */
  @NonNull
  public final FrameLayout flPlayContent;

  /**
   * Typed as plain View, so any widget class under v_shadow passes the lookup.
   */
  @NonNull
  public final View vShadow;

  private RoomLuckyGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayContent, @NonNull View vShadow) {
    this.rootView = rootView;
    this.flPlayContent = flPlayContent;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckyGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_lucky_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLuckyGiftViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_play_content;
      FrameLayout flPlayContent = ViewBindings.findChildViewById(rootView, id);
      if (flPlayContent == null) {
        break missingId;
      }

      // Reached only after fl_play_content has been found, so when both ids are missing the
      // message names fl_play_content, not v_shadow.
      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than with the missing-id message.
      return new RoomLuckyGiftViewBinding((ConstraintLayout) rootView, flPlayContent, vShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
