/*
 * Binds the item_discover_card layout: a root that must be a ConstraintLayout, holding an iv_bg
 * RoundRectImageView and the tv_tip and tv_title text views. inflate produces the tree from the
 * layout resource and delegates to bind. bind checks each child in that order and either returns a
 * filled instance or reports the first id it could not find.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemDiscoverCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed RoundRectImageView, so the cast in bind fails if the layout uses a different image class
   * for iv_bg.
   */
  @NonNull
  public final RoundRectImageView ivBg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemDiscoverCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivBg, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against a
    // container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control reaches the lines after this block only through a break, and id then names the
    // lookup that returned null.
    missingId: {
      id = R.id.iv_bg;
      RoundRectImageView ivBg = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups returned non-null by this point, which is what lets the fields stay
      // @NonNull.
      return new ItemDiscoverCardBinding((ConstraintLayout) rootView, ivBg, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
