/*
 * Binds the sound message layout, whose root is a LinearLayout, to a Lottie animation view and a
 * title text view. The inflate overloads inflate the layout and send the root to bind. bind finds
 * both children by id in order and builds the binding only if both exist. The root is stored both
 * as rootView and as soundContainer. A missing child passes the failed id's resource name to
 * ThrowHelperAdapter.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderSoundBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LottieAnimationView playAnimAV;

  public final LinearLayout soundContainer;

  public final TextView titleTV;

  private BizImHolderSoundBinding(LinearLayout rootView,
      LottieAnimationView playAnimAV, LinearLayout soundContainer,
      TextView titleTV) {
    this.rootView = rootView;
    this.playAnimAV = playAnimAV;
    this.soundContainer = soundContainer;
    this.titleTV = titleTV;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root.
   */
  public static BizImHolderSoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the inflater returns the layout root, not the parent; a null parent
   * with attachToParent true fails at addView.
   */
  public static BizImHolderSoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_holder_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if playAnimAV is missing, the break comes before id moves on, so the message names
   * playAnimAV and titleTV is never searched.
   */
  public static BizImHolderSoundBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.playAnimAV;
      LottieAnimationView playAnimAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (playAnimAV == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById looks only below it. If the root is not a
      // LinearLayout, the cast throws before the missing-id path.
      LinearLayout soundContainer = (LinearLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new BizImHolderSoundBinding((LinearLayout) rootView, playAnimAV, soundContainer,
          titleTV);
    }
    // Only a break reaches this line, so id always holds the id of the last search.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}
