/*
 * Binds the room_streamer_view layout, whose root is a RelativeLayout rather than the
 * ConstraintLayout used by the neighbouring bindings. bind takes the root as container and looks
 * up an icon, a ShapeRelativeLayout background and a text view by id. inflate creates the tree and
 * defers to bind. The first missing id in lookup order is named in the failure message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.widget.shapeview.layout.ShapeRelativeLayout;

import unnamed.ThrowHelperAdapter;

public final class RoomStreamerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView and as getRoot(); bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeRelativeLayout shapeBg;

  @NonNull
  public final TextView tvContent;

  private RoomStreamerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivIcon,
      @NonNull ShapeRelativeLayout shapeBg, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivIcon = ivIcon;
    this.shapeBg = shapeBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomStreamerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomStreamerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_streamer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomStreamerViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // Cast done first: a root that is not a RelativeLayout fails here with ClassCastException
      // before any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      // The view with id shape_bg must be a ShapeRelativeLayout or a subclass, or the cast throws
      // instead of the view being reported missing.
      ShapeRelativeLayout shapeBg = (ShapeRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // tv_content is searched only below this root, so the same id used in another layout such as
      // room_raffle_gift_content does not clash when each layout is bound separately.
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Checks run iv_icon, shape_bg, tv_content: with several missing, iv_icon is the one named.
      return new RoomStreamerViewBinding((RelativeLayout) rootView, container, ivIcon, shapeBg,
          tvContent);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
