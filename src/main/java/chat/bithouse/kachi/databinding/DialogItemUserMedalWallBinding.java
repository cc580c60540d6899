/*
 * Inflates dialog_item_user_medal_wall and binds its single child, the AppCompatImageView iconIV,
 * under a ConstraintLayout root. inflate passes the new root to bind, which looks up iconIV once.
 * If it is found, the private constructor stores both views; otherwise the error path names
 * R.id.iconIV.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogItemUserMedalWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconIV;

  private DialogItemUserMedalWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconIV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogItemUserMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogItemUserMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here defers attaching; parent is used only for layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_item_user_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogItemUserMedalWallBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    // With one lookup, a break can only mean iconIV was missing, so id is always R.id.iconIV on
    // the error path.
    missingId: {
      id = R.id.iconIV;
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      return new DialogItemUserMedalWallBinding((ConstraintLayout) rootView, iconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Returned only if the call above returns normally.
    return null;
  }
}
