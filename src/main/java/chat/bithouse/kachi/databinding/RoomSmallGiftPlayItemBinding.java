/*
 * Binds the room_small_gift_play_item layout together with the combo layout nested inside it under
 * include_combo. bind looks up a Space and an image view, then finds the include_combo view and
 * passes it to RoomSmallGiftComboBinding.bind. The item binding therefore holds a complete combo
 * binding rather than the combo's views directly. A missing child of the item is reported here; a
 * missing child of the combo is reported by the nested bind with that child's own id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomSmallGiftPlayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space emptySapce;

  @NonNull
  public final AppCompatImageView imgGiftIcon;

  /**
   * A whole binding object rather than a view, so callers reach the combo views through
   * includeCombo.tvMulti and its siblings; its getRoot() is the include_combo view.
   */
  @NonNull
  public final RoomSmallGiftComboBinding includeCombo;

  private RoomSmallGiftPlayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space emptySapce, @NonNull AppCompatImageView imgGiftIcon,
      @NonNull RoomSmallGiftComboBinding includeCombo) {
    this.rootView = rootView;
    this.emptySapce = emptySapce;
    this.imgGiftIcon = imgGiftIcon;
    this.includeCombo = includeCombo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSmallGiftPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSmallGiftPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_small_gift_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSmallGiftPlayItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // empty_sapce is required like any other child: although a Space draws nothing, its absence
      // still stops the bind.
      id = R.id.empty_sapce;
      Space emptySapce = (Space) ViewBindings.findChildViewById(rootView, id);
      if (emptySapce == null) {
        break missingId;
      }

      id = R.id.img_gift_icon;
      AppCompatImageView imgGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.include_combo;
      // Fetched as a plain View with no cast; its type is checked only when the nested bind casts
      // it to ConstraintLayout.
      View includeCombo = ViewBindings.findChildViewById(rootView, id);
      if (includeCombo == null) {
        break missingId;
      }
      // A missing child inside the combo ends in RoomSmallGiftComboBinding.bind, which reports
      // that child's id, such as tv_multi, not include_combo.
      RoomSmallGiftComboBinding binding_includeCombo = RoomSmallGiftComboBinding.bind(includeCombo);

      return new RoomSmallGiftPlayItemBinding((ConstraintLayout) rootView, emptySapce, imgGiftIcon,
          binding_includeCombo);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
