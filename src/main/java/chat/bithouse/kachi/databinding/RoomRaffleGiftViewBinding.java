/*
 * Wraps the room_raffle_gift_view layout, whose only required child is the FrameLayout
 * fl_play_content. inflate builds the view tree and hands its root to bind, which looks up that
 * child and either returns a binding or reports the missing id by resource name.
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

public final class RoomRaffleGiftViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root rather than being the root; views added to it sit inside the
   * ConstraintLayout returned by getRoot().
   */
  @NonNull
  public final FrameLayout flPlayContent;

  private RoomRaffleGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPlayContent) {
    this.rootView = rootView;
    this.flPlayContent = flPlayContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRaffleGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRaffleGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_raffle_gift_view, parent, false);
    // As in each inflate here, attachToParent true needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRaffleGiftViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.fl_play_content;
      FrameLayout flPlayContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPlayContent == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root of another type throws ClassCastException here
      // only after fl_play_content has been found.
      return new RoomRaffleGiftViewBinding((ConstraintLayout) rootView, flPlayContent);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
