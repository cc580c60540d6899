/*
 * Gives typed access to the item_level_reward layout: a reward image, a name text and a get text.
 * Both inflate overloads pass the inflated tree to bind, which looks up iv_reward, tv_get and
 * tv_name in that order. bind builds the binding when all three exist; otherwise it reports the
 * first missing ID by resource name through ThrowHelperAdapter.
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

public final class ItemLevelRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivReward;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind with all three children present.
   */
  private ItemLevelRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivReward, @NonNull TextView tvGet, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvGet = tvGet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; attaching to the parent is done
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.item_level_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRewardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.iv_reward;
      // The view must be a RoundRectImageView; another type with iv_reward throws
      // ClassCastException.
      RoundRectImageView ivReward = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_reward);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_get);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The lookup searches only under this root, so other layouts that also use tv_name do not
      // interfere.
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this is checked only after the three children are
      // found.
      return new ItemLevelRewardBinding((ConstraintLayout) rootView, ivReward, tvGet, tvName);
    }
    // Example: if tv_get were missing, iv_reward was found, id holds R.id.tv_get, and tv_name is
    // never looked up, so the message names tv_get.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
