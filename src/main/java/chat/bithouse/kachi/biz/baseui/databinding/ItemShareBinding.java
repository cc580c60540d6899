/*
 * Binds the item_share layout, a ConstraintLayout holding a RoundRectImageView icon and a tvName
 * TextView. The inflate overloads create the tree, and bind looks up iv_icon and then tvName. bind
 * returns a holder only when both are found; otherwise it reports the first missing id by resource
 * name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed, and id names that view. If iv_icon
    // resolves but tvName does not, id is R.id.tvName.
    missingId: {
      id = R.id.iv_icon;
      // Cast to the project's RoundRectImageView, so a plain image view under iv_icon throws
      // ClassCastException.
      RoundRectImageView ivIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShareBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }
    // For the example above, the name passed on ends in id/tvName, after the prefix "Missing
    // required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
