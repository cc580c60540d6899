/*
 * Gives typed access to the item_evaluate_label layout, with an icon ImageView and a label
 * TextView. The root is exposed twice, as rootView through getRoot and as the public container
 * field, and both refer to the same ConstraintLayout. inflate hands the inflated tree to bind,
 * which resolves iconIV and then labelTV. bind builds the binding only when both are found.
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

import unnamed.ThrowHelperAdapter;

public final class ItemEvaluateLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is not looked up by ID: bind assigns it the root itself, so it and getRoot() always
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView labelTV;

  private ItemEvaluateLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView iconIV, @NonNull TextView labelTV) {
    this.rootView = rootView;
    this.container = container;
    this.iconIV = iconIV;
    this.labelTV = labelTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's root; the explicit addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluate_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // iconIV is checked first, so when both children are missing the message names iconIV only.
      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTV);
      if (labelTV == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ItemEvaluateLabelBinding((ConstraintLayout) rootView, container, iconIV, labelTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
