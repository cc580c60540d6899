/*
 * Binds the room_sud_game_item layout, a ConstraintLayout root with one required
 * RoundRectImageView. inflate creates the tree and hands the root to bind. bind looks up
 * img_sud_game_icon and either builds the binding or reports that id through the helper.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class RoomSudGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view kept; getRoot() returns the surrounding ConstraintLayout.
   */
  @NonNull
  public final RoundRectImageView imgSudGameIcon;

  private RoomSudGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView imgSudGameIcon) {
    this.rootView = rootView;
    this.imgSudGameIcon = imgSudGameIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSudGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSudGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_sud_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSudGameItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // With a single lookup, the missing-id message can only ever name img_sud_game_icon.
      id = R.id.img_sud_game_icon;
      RoundRectImageView imgSudGameIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSudGameIcon == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type fails with ClassCastException
      // only once the icon was found.
      return new RoomSudGameItemBinding((ConstraintLayout) rootView, imgSudGameIcon);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
