/*
 * Binds the room_combo_view layout. inflate builds it and passes the root to bind, which casts the
 * root to ConstraintLayout and looks up one child, lottie_combo_button. The private constructor
 * stores both. The root is exposed through getRoot and as clRoomComboRoot. A missing Lottie child
 * is reported by its resource name instead of producing a binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class RoomComboViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoomComboRoot;

  @NonNull
  public final LottieAnimationView lottieComboButton;

  private RoomComboViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoomComboRoot,
      @NonNull LottieAnimationView lottieComboButton) {
    this.rootView = rootView;
    this.clRoomComboRoot = clRoomComboRoot;
    this.lottieComboButton = lottieComboButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RoomComboViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomComboViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. A given parent only
    // supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.room_combo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomComboViewBinding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // The root itself, not a looked-up child; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout clRoomComboRoot = (ConstraintLayout) rootView;

      id = R.id.lottie_combo_button;
      // Searches below the root; a view of another class under this ID fails the assignment rather
      // than yielding null.
      LottieAnimationView lottieComboButton = ViewBindings.findChildViewById(rootView, R.id.lottie_combo_button);
      if (lottieComboButton == null) {
        break missingId;
      }

      return new RoomComboViewBinding((ConstraintLayout) rootView, clRoomComboRoot,
          lottieComboButton);
    }
    // id names the only lookup that can fail, turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
