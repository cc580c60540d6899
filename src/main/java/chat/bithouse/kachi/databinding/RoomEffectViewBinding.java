/*
 * Binds the room_effect_view layout: inflate creates it, and bind looks up its two required
 * children, fl_play_content and v_shadow, failing on the first one that is absent.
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

public final class RoomEffectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPlayContent;

  @NonNull
  public final View vShadow;

  private RoomEffectViewBinding(@NonNull ConstraintLayout rootView,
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
  public static RoomEffectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEffectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than parent; attaching is left
    // to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_effect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEffectViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error below names whichever view was missing first;
    // v_shadow is not looked up at all if fl_play_content is missing.
    missingId: {
      id = R.id.fl_play_content;
      FrameLayout flPlayContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_play_content);
      if (flPlayContent == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, R.id.v_shadow);
      if (vShadow == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout, the
      // type getRoot promises.
      return new RoomEffectViewBinding((ConstraintLayout) rootView, flPlayContent, vShadow);
    }
    // Reached only through a break from the block above.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
