/*
 * Binds the room_join_effect layout, whose root FrameLayout is also exposed as flContent. Neither
 * inflate overload searches for any child; bind just casts the root and wraps it, so getRoot and
 * flContent return the same FrameLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomJoinEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Private; bind is the only way to create an instance.
   */
  private RoomJoinEffectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomJoinEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomJoinEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own FrameLayout rather than the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.room_join_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomJoinEffectBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, which check child lookups, this one checks only the root, because
    // there are no child lookups to fail.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // flContent is the root itself; a root that is not a FrameLayout fails this cast with
    // ClassCastException.
    FrameLayout flContent = (FrameLayout) rootView;

    return new RoomJoinEffectBinding((FrameLayout) rootView, flContent);
  }
}
