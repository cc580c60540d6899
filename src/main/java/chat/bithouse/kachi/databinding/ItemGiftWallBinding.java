/*
 * Gives typed access to the five child views of the item_gift_wall layout: an icon, two count
 * views, a name and a background view. Both inflate overloads feed bind, which looks the children
 * up in declaration order and builds the binding only if every one is present. Otherwise it
 * reports the first missing ID by resource name through ThrowHelperAdapter.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class ItemGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  /**
   * tvGiftCount and tvGiftCount0 are separate views with distinct IDs, tv_gift_count and
   * tv_gift_count_0, and different types; bind resolves each one independently.
   */
  @NonNull
  public final GradientTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftCount0;

  @NonNull
  public final AppCompatTextView tvGiftName;

  /**
   * vBg is typed as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View vBg;

  private ItemGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGiftIcon, @NonNull GradientTextView tvGiftCount,
      @NonNull AppCompatTextView tvGiftCount0, @NonNull AppCompatTextView tvGiftName,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftCount0 = tvGiftCount0;
    this.tvGiftName = tvGiftName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at inflate time; attaching is done explicitly so that
    // bind always gets the item root.
    View root = inflater.inflate(R.layout.item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.iv_gift_icon;
      AppCompatImageView ivGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_icon);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      // The view must be a GradientTextView; an ordinary TextView with this ID throws
      // ClassCastException here.
      GradientTextView tvGiftCount = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_0;
      AppCompatTextView tvGiftCount0 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count_0);
      if (tvGiftCount0 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      AppCompatTextView tvGiftName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // No cast is applied, so any view type with v_bg is accepted.
      View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is checked only after all five children are
      // found.
      return new ItemGiftWallBinding((ConstraintLayout) rootView, ivGiftIcon, tvGiftCount,
          tvGiftCount0, tvGiftName, vBg);
    }
    // Example: if tv_gift_name were missing, the icon and both count views have already been
    // found, id holds R.id.tv_gift_name, and v_bg is never looked up. The message therefore names
    // tv_gift_name alone.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
