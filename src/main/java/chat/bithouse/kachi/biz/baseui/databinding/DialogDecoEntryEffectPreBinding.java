/*
 * Binds the dialog_deco_entry_effect_pre layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the one required child by id and then constructs the
 * binding. The root ConstraintLayout fills two roles, rootView and container, so mainLayout is the
 * only view that can be reported missing.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class DialogDecoEntryEffectPreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout mainLayout;

  private DialogDecoEntryEffectPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.container = container;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecoEntryEffectPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters for the root, then
   * adds the root to parent itself when asked. Passing true with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static DialogDecoEntryEffectPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deco_entry_effect_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecoEntryEffectPreBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error report below.
    int id;
    missingId: {
      // No lookup happens here: the root itself is the container, so container and getRoot()
      // return the same view and this step can never break out.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mainLayout;
      FrameLayout mainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new DialogDecoEntryEffectPreBinding((ConstraintLayout) rootView, container, mainLayout
      );
    }
    // id still holds the id whose lookup returned null, here always R.id.mainLayout, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
