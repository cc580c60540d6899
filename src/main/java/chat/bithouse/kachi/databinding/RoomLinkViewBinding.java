/*
 * Binds the room_link_view layout, whose only bound view is the root ConstraintLayout itself. No
 * child lookups are made, so bind succeeds for any non-null ConstraintLayout root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomLinkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  private RoomLinkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot) {
    this.rootView = rootView;
    this.clRoot = clRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // attaching it. Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.room_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewBinding bind(@NonNull View rootView) {
    // This bind looks up no children, so the only thing it can reject is a null root. The message
    // names the parameter rather than a resource id.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // The root layout doubles as clRoot.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // Both fields end up holding the same ConstraintLayout, so getRoot() and clRoot can be used
    // interchangeably.
    return new RoomLinkViewBinding((ConstraintLayout) rootView, clRoot);
  }
}
