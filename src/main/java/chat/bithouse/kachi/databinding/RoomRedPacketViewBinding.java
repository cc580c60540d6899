/*
 * Gives typed access to the room_red_packet_view layout: a root ConstraintLayout and five required
 * children, among them a Lottie animation view, an image, two text views and a FrameLayout.
 * inflate creates the tree and defers to bind, which checks the children in declaration order and
 * reports the first id not found through the helper. A binding is built only from a complete tree,
 * so each public field is non-null once an instance exists.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class RoomRedPacketViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, so container and getRoot() are one object; nothing named container
   * is looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView goLogoIV;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AppCompatTextView numTV;

  @NonNull
  public final FrameLayout redPacketView;

  @NonNull
  public final TextView timeTV;

  private RoomRedPacketViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView goLogoIV,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatTextView numTV,
      @NonNull FrameLayout redPacketView, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.container = container;
    this.goLogoIV = goLogoIV;
    this.lottieView = lottieView;
    this.numTV = numTV;
    this.redPacketView = redPacketView;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_red_packet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRedPacketViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // container is taken from the root without a lookup, so the ClassCastException for a root
      // that is not a ConstraintLayout happens before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order goLogoIV, lottieView, numTV, redPacketView, timeTV decides which id is
      // reported when several are absent: with both numTV and timeTV missing, the message names
      // numTV.
      id = R.id.goLogoIV;
      ImageView goLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goLogoIV == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // A view with this id but of another class is not treated as missing: the cast throws
      // ClassCastException instead of reaching the missing-id message.
      LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.numTV;
      AppCompatTextView numTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numTV == null) {
        break missingId;
      }

      id = R.id.redPacketView;
      FrameLayout redPacketView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (redPacketView == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      return new RoomRedPacketViewBinding((ConstraintLayout) rootView, container, goLogoIV,
          lottieView, numTV, redPacketView, timeTV);
    }
    // Builds the message from the id left by the last assignment, which belongs to the lookup that
    // returned null.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
