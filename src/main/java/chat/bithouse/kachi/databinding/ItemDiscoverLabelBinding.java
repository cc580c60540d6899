/*
 * Binds the item_discover_label layout, whose ConstraintLayout root holds a single tv_label text
 * view. With only one lookup there is no id to track, so bind checks tv_label directly and builds
 * its error message from that fixed resource id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemDiscoverLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemDiscoverLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverLabelBinding bind(@NonNull View rootView) {
    // Only one view is required, so no labelled block is needed; a null result goes straight to
    // the error path.
    TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
    if (tvLabel == null) {
      ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_label)));
      return null;
    }

    // The root is cast to ConstraintLayout, so a layout with a different root type fails here.
    return new ItemDiscoverLabelBinding((ConstraintLayout) rootView, tvLabel);
  }
}
