/*
 * Binds the list_item_intimate_box_reward layout, a LinearLayout root with two looked-up children,
 * to typed fields. The inflate overloads create the view and delegate to bind. bind takes the root
 * itself as the container field and then resolves contentTV and iconIV, returning a binding only
 * if both exist. Otherwise it reports the missing id by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemIntimateBoxRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns the root itself here instead of searching
   * for a child, so container and getRoot return one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView iconIV;

  private ListItemIntimateBoxRewardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView contentTV, @NonNull ImageView iconIV) {
    this.rootView = rootView;
    this.container = container;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIntimateBoxRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIntimateBoxRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the row root; attaching happens only on request and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_intimate_box_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIntimateBoxRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    LinearLayout container = (LinearLayout) rootView;

    // The container cast above runs before any lookup, so a root that is not a LinearLayout raises
    // ClassCastException before missing children are even checked.
    int id;
    // Checks contentTV then iconIV; if both are absent, only contentTV is reported.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        break missingId;
      }

      // rootView is cast a second time here, yielding the same object already held in container.
      return new ListItemIntimateBoxRewardBinding((LinearLayout) rootView, container, contentTV,
          iconIV);
    }
    // getResourceName gives the full package:id/entry name of the id recorded just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
