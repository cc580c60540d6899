/*
 * Binds the biz_say_hi layout, whose ConstraintLayout root holds a Lottie animation view and an
 * AppCompatImageView. inflate builds the tree and passes its root to bind, which finds both
 * children by ID and reports the first one that is absent.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class BizSayHiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animSayHi;

  @NonNull
  public final AppCompatImageView ivSayHi;

  private BizSayHiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSayHi, @NonNull AppCompatImageView ivSayHi) {
    this.rootView = rootView;
    this.animSayHi = animSayHi;
    this.ivSayHi = ivSayHi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSayHiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the inflater returns the new root for bind. When attachToParent
    // is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSayHiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the missing view. anim_say_hi is
    // checked first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.anim_say_hi;
      LottieAnimationView animSayHi = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animSayHi == null) {
        break missingId;
      }

      id = R.id.iv_say_hi;
      AppCompatImageView ivSayHi = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new BizSayHiBinding((ConstraintLayout) rootView, animSayHi, ivSayHi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
