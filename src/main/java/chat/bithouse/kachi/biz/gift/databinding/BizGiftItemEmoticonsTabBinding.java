/*
 * Binds the biz_gift_item_emoticons_tab layout: a content container, a lock icon, a tab image and
 * a plain selection view. The inflate overloads create the layout detached, optionally add it to a
 * parent, and hand the root to bind, which finds each child below the root in order and builds the
 * binding only when all four are present.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftItemEmoticonsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivLevelLockIcon;

  /**
   * Holds an AppCompatImageView; the field name comes from the id tv_tab_image as it stands.
   */
  @NonNull
  public final AppCompatImageView tvTabImage;

  @NonNull
  public final View vSelect;

  private BizGiftItemEmoticonsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivLevelLockIcon,
      @NonNull AppCompatImageView tvTabImage, @NonNull View vSelect) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivLevelLockIcon = ivLevelLockIcon;
    this.tvTabImage = tvTabImage;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftItemEmoticonsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftItemEmoticonsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so the addView below is what
    // attaches it; a null parent with a true attachToParent fails there.
    View root = inflater.inflate(R.layout.biz_gift_item_emoticons_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGiftItemEmoticonsTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // clContent is found by a lookup below the root, unlike the root itself, so it is a
      // different view from the one getRoot returns.
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_level_lock_icon;
      AppCompatImageView ivLevelLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLockIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_image;
      AppCompatImageView tvTabImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabImage == null) {
        break missingId;
      }

      id = R.id.v_select;
      // No cast here: any view type with the id v_select is accepted.
      View vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      return new BizGiftItemEmoticonsTabBinding((ConstraintLayout) rootView, clContent,
          ivLevelLockIcon, tvTabImage, vSelect);
    }
    // Reached only after a failed lookup; the message carries the full resource name of the id
    // that was missing.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
