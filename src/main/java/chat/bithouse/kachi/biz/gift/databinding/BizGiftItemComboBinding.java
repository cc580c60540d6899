/*
 * Binds the three required children of the biz_gift_item_combo layout, an image view, a Lottie
 * animation view and a GiftMultiplyView, to typed fields. inflate creates the layout without
 * attaching it, adds it to the parent afterwards if asked, and passes the root to bind, which
 * looks each child up in a fixed order and stops at the first one that is missing.
 */
package chat.bithouse.kachi.biz.gift.databinding;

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
import chat.bithouse.kachi.biz.gift.smallgift.view.GiftMultiplyView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class BizGiftItemComboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageGiftIcon;

  @NonNull
  public final LottieAnimationView lottieComboButton;

  @NonNull
  public final GiftMultiplyView tvComboMulti;

  private BizGiftItemComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageGiftIcon,
      @NonNull LottieAnimationView lottieComboButton, @NonNull GiftMultiplyView tvComboMulti) {
    this.rootView = rootView;
    this.imageGiftIcon = imageGiftIcon;
    this.lottieComboButton = lottieComboButton;
    this.tvComboMulti = tvComboMulti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftItemComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftItemComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_gift_item_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGiftItemComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_gift_icon;
      AppCompatImageView imageGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGiftIcon == null) {
        break missingId;
      }

      id = R.id.lottie_combo_button;
      LottieAnimationView lottieComboButton = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieComboButton == null) {
        break missingId;
      }

      id = R.id.tv_combo_multi;
      // The cast needs the view with this id to be a GiftMultiplyView or a subclass, or it throws
      // ClassCastException.
      GiftMultiplyView tvComboMulti = (GiftMultiplyView) ViewBindings.findChildViewById(rootView, id);
      if (tvComboMulti == null) {
        break missingId;
      }

      // The root is cast here, so bind also requires the layout root to be a ConstraintLayout.
      return new BizGiftItemComboBinding((ConstraintLayout) rootView, imageGiftIcon,
          lottieComboButton, tvComboMulti);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
