/*
 * Binds the dialog_deco_medal layout to final fields: a RelativeLayout root with nine required
 * child views, among them an SVGAImageView. inflate builds the view tree and hands its root to
 * bind. bind finds each child by id in a fixed order and constructs the binding only when all nine
 * are present; otherwise it reports the first id it could not find. Callers then reach the views
 * through the public fields and getRoot.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogDecoMedalBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout so callers
   * get the concrete root type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final TextView goTV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final TextView nameTV;

  /**
   * Declared as plain View, so bind takes whatever view class the layout puts under this id
   * without a cast.
   */
  @NonNull
  public final View preView;

  @NonNull
  public final TextView wayDescTV;

  private DialogDecoMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView confirmTV, @NonNull LinearLayout contentLL, @NonNull TextView goTV,
      @NonNull ImageView iconIV, @NonNull SVGAImageView mSVGAImage, @NonNull TextView nameTV,
      @NonNull View preView, @NonNull TextView wayDescTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentLL = contentLL;
    this.goTV = goTV;
    this.iconIV = iconIV;
    this.mSVGAImage = mSVGAImage;
    this.nameTV = nameTV;
    this.preView = preView;
    this.wayDescTV = wayDescTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecoMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so parent only supplies layout parameters, then added by hand
   * when attachToParent is true. That case needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogDecoMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deco_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecoMedalBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error report below.
    int id;
    // Each step stores the id before searching for it, so a null result breaks out with id naming
    // that view, and the views after it are never searched.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.goTV;
      TextView goTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.wayDescTV;
      TextView wayDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wayDescTV == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new DialogDecoMedalBinding((RelativeLayout) rootView, closeIV, confirmTV, contentLL,
          goTV, iconIV, mSVGAImage, nameTV, preView, wayDescTV);
    }
    // Turns the failing id back into its resource name for the message. If several views are
    // missing, only the first in lookup order is named: with closeIV and goTV both absent, the
    // message names closeIV.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
