/*
 * Binds the layout_guide_hand_up layout and exposes its handAnim LottieAnimationView. The inflate
 * overloads create the tree under an optional parent, and bind checks for that one child. bind
 * returns a holder only when the child exists; otherwise it reports the missing id by resource
 * name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class LayoutGuideHandUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView handAnim;

  private LayoutGuideHandUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView handAnim) {
    this.rootView = rootView;
    this.handAnim = handAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideHandUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true makes parent mandatory because addView is invoked on it; false leaves
   * parent optional.
   */
  @NonNull
  public static LayoutGuideHandUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the attach decision in this
    // method while still giving the root layout params for parent.
    View root = inflater.inflate(R.layout.layout_guide_hand_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideHandUpBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this block early always means handAnim is absent, since it is the only
    // lookup.
    missingId: {
      id = R.id.handAnim;
      // The found view must be a LottieAnimationView; any other type under handAnim throws
      // ClassCastException.
      LottieAnimationView handAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (handAnim == null) {
        break missingId;
      }

      return new LayoutGuideHandUpBinding((ConstraintLayout) rootView, handAnim);
    }
    // Resolves R.id.handAnim to its package:type/entry name, e.g. text ending in id/handAnim.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
