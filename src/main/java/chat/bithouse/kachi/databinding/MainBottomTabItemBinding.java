/*
 * Binds the main_bottom_tab_item resource: a ConstraintLayout root holding a Lottie animation
 * view, an icon, a count text and three views typed only as View. inflate creates the tree and
 * hands it to bind. bind searches each of the six IDs and builds the binding only when all were
 * found. Otherwise the first missing ID is named in the failure message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class MainBottomTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final ImageView imgTabIcon;

  /**
   * Typed as plain View, so any widget class placed under space_position is accepted without a
   * cast.
   */
  @NonNull
  public final View spacePosition;

  @NonNull
  public final TextView tvReddotNum;

  /**
   * Plain View like spacePosition and vUnreadDot. bind applies no cast here, so only the view's
   * presence is checked.
   */
  @NonNull
  public final View vRedDot;

  @NonNull
  public final View vUnreadDot;

  private MainBottomTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull ImageView imgTabIcon,
      @NonNull View spacePosition, @NonNull TextView tvReddotNum, @NonNull View vRedDot,
      @NonNull View vUnreadDot) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.imgTabIcon = imgTabIcon;
    this.spacePosition = spacePosition;
    this.tvReddotNum = tvReddotNum;
    this.vRedDot = vRedDot;
    this.vUnreadDot = vUnreadDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainBottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  public static MainBottomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. parent supplies layout params, and the add below runs only on
    // request, needing a non-null parent.
    View root = inflater.inflate(R.layout.main_bottom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainBottomTabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow declaration order, and id is updated before each. If tv_reddot_num is absent,
    // the first three views have been found, the dot views are not searched, and the message names
    // tv_reddot_num.
    missingId: {
      id = R.id.anim_living;
      // The cast trusts the view type at anim_living. A non-Lottie view there throws
      // ClassCastException, not the missing-ID failure.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.img_tab_icon;
      ImageView imgTabIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTabIcon == null) {
        break missingId;
      }

      id = R.id.space_position;
      // No cast is applied to the three plain View lookups, so they fail only through the null
      // check.
      View spacePosition = ViewBindings.findChildViewById(rootView, id);
      if (spacePosition == null) {
        break missingId;
      }

      id = R.id.tv_reddot_num;
      TextView tvReddotNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReddotNum == null) {
        break missingId;
      }

      id = R.id.v_red_dot;
      View vRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRedDot == null) {
        break missingId;
      }

      id = R.id.v_unread_dot;
      View vUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (vUnreadDot == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is caught only after all six children are
      // found.
      return new MainBottomTabItemBinding((ConstraintLayout) rootView, animLiving, imgTabIcon,
          spacePosition, tvReddotNum, vRedDot, vUnreadDot);
    }
    // On a break, id holds the absent view's ID, turned into its package:type/entry name. The null
    // return is reached only if the helper call returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
