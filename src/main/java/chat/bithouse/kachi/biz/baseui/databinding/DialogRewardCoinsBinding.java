/*
 * Holds typed references to the views of the dialog_reward_coins layout: a FrameLayout root with
 * two Lottie animations, a close image, three text views and a gradient title. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id, then either constructs the binding or reports the first id it could not find. Once built,
 * the binding exposes the views through public final fields and getRoot, and nothing in it changes
 * afterwards.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * A binding is only made by bind, so every field it holds is a view that was found under the root.
 */
public final class DialogRewardCoinsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animFlowers;

  @NonNull
  public final LottieAnimationView animStar;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView coinsTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final GradientTextView titleTV;

  /**
   * Private so that instances come only from bind, after all seven lookups have succeeded.
   */
  private DialogRewardCoinsBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animFlowers, @NonNull LottieAnimationView animStar,
      @NonNull ImageView closeIV, @NonNull TextView coinsTV, @NonNull TextView confirmTV,
      @NonNull TextView contentTV, @NonNull GradientTextView titleTV) {
    this.rootView = rootView;
    this.animFlowers = animFlowers;
    this.animStar = animStar;
    this.closeIV = closeIV;
    this.coinsTV = coinsTV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
    this.titleTV = titleTV;
  }

  /**
   * Returns the view bind received, already cast to FrameLayout there.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view tree is inflated detached, and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still lets a non-null parent
    // supply layout params; when attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.dialog_reward_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCoinsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported, animFlowers before animStar and so on, and later lookups are skipped.
    missingId: {
      id = R.id.animFlowers;
      // The cast throws ClassCastException if the layout puts a different view type under this id.
      LottieAnimationView animFlowers = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animFlowers == null) {
        break missingId;
      }

      id = R.id.animStar;
      LottieAnimationView animStar = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animStar == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      GradientTextView titleTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new DialogRewardCoinsBinding((FrameLayout) rootView, animFlowers, animStar, closeIV,
          coinsTV, confirmTV, contentTV, titleTV);
    }
    // Reached only through a break, while id still holds the failed lookup; a missing close image
    // gives a resource name of the form package:id/closeIV in the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
