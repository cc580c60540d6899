/*
 * Binds the party_online_player_item layout, whose only required child is the RoundRectImageView
 * img_player_avatar inside a ConstraintLayout root. The inflate overloads inflate without
 * attaching, add the view to the parent when asked, and pass the root to bind. bind either wraps
 * both views or reports the missing id's resource name through
 * ThrowHelperAdapter.throwNullPointer.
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

public final class PartyOnlinePlayerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView imgPlayerAvatar;

  private PartyOnlinePlayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView imgPlayerAvatar) {
    this.rootView = rootView;
    this.imgPlayerAvatar = imgPlayerAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyOnlinePlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyOnlinePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.party_online_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyOnlinePlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break leaves id at R.id.img_player_avatar, so that is the only
    // name the error message can carry.
    missingId: {
      id = R.id.img_player_avatar;
      RoundRectImageView imgPlayerAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerAvatar == null) {
        break missingId;
      }

      return new PartyOnlinePlayerItemBinding((ConstraintLayout) rootView, imgPlayerAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
