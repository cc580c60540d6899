/*
 * Binds the room_small_gift_combo layout, which holds two image views and a RoomGiftMultiplyView
 * under a ConstraintLayout root. RoomSmallGiftPlayItemBinding also calls bind on the view it finds
 * under include_combo, so the same checks run whether the layout is inflated alone or found inside
 * that item. Each child is looked up by id in order, and the first one missing is reported by
 * resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.manager.gift.RoomGiftMultiplyView;

import unnamed.ThrowHelperAdapter;

public final class RoomSmallGiftComboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgComboExplode;

  @NonNull
  public final ImageView imgComboExplode;

  @NonNull
  public final RoomGiftMultiplyView tvMulti;

  private RoomSmallGiftComboBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgComboExplode, @NonNull ImageView imgComboExplode,
      @NonNull RoomGiftMultiplyView tvMulti) {
    this.rootView = rootView;
    this.bgComboExplode = bgComboExplode;
    this.imgComboExplode = imgComboExplode;
    this.tvMulti = tvMulti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSmallGiftComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSmallGiftComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_small_gift_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSmallGiftComboBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Lookups start at rootView, which may be the include_combo view handed over by
      // RoomSmallGiftPlayItemBinding.bind; only its descendants are searched.
      id = R.id.bg_combo_explode;
      ImageView bgComboExplode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgComboExplode == null) {
        break missingId;
      }

      id = R.id.img_combo_explode;
      ImageView imgComboExplode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgComboExplode == null) {
        break missingId;
      }

      id = R.id.tv_multi;
      // The cast requires the view under tv_multi to be a RoomGiftMultiplyView or a subclass,
      // despite the tv prefix on its id.
      RoomGiftMultiplyView tvMulti = (RoomGiftMultiplyView) ViewBindings.findChildViewById(rootView, id);
      if (tvMulti == null) {
        break missingId;
      }

      // The root cast happens last, so when called from RoomSmallGiftPlayItemBinding the
      // include_combo view itself must be a ConstraintLayout or this throws ClassCastException.
      return new RoomSmallGiftComboBinding((ConstraintLayout) rootView, bgComboExplode,
          imgComboExplode, tvMulti);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
