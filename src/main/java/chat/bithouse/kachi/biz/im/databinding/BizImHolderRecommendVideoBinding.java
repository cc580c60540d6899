/*
 * Builds the recommend-video message layout and holds its required views as typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order and builds the binding only when every lookup succeeds. On a failed lookup, the
 * id that was last tried becomes the error message. The root view is also stored as mainLayout, so
 * that field and getRoot return the same object.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderRecommendVideoBinding implements ViewBinding {
  /**
   * Same instance as mainLayout once bind has run; exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final CircleImageView avatarIV;

  public final ImageView btnBgIV;

  public final TextView callTV;

  public final TextView contentTV;

  public final ImageView logoIV;

  public final ConstraintLayout mainLayout;

  public final ImageView topBgIV;

  private BizImHolderRecommendVideoBinding(ConstraintLayout rootView,
      CircleImageView avatarIV, ImageView btnBgIV, TextView callTV,
      TextView contentTV, ImageView logoIV,
      ConstraintLayout mainLayout, ImageView topBgIV) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.btnBgIV = btnBgIV;
    this.callTV = callTV;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.mainLayout = mainLayout;
    this.topBgIV = topBgIV;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so the
   * caller must supply them when it later adds the view.
   */
  public static BizImHolderRecommendVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false so the root gets layout params for that
   * container. LayoutInflater then returns the layout root rather than the parent, and bind needs
   * that root. parent must be non-null whenever attachToParent is true.
   */
  public static BizImHolderRecommendVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_holder_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below rootView, which is why the root is cast rather than
   * looked up. Example: if avatarIV, btnBgIV and callTV are found but contentTV is not, id still
   * holds R.id.contentTV at the break, and the message names that resource.
   */
  public static BizImHolderRecommendVideoBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.avatarIV;
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.btnBgIV;
      ImageView btnBgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBgIV == null) {
        break missingId;
      }

      id = R.id.callTV;
      TextView callTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      // This step does not touch id, so a missing topBgIV is still reported under its own id. The
      // cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.topBgIV;
      ImageView topBgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBgIV == null) {
        break missingId;
      }

      return new BizImHolderRecommendVideoBinding((ConstraintLayout) rootView, avatarIV, btnBgIV,
          callTV, contentTV, logoIV, mainLayout, topBgIV);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}
