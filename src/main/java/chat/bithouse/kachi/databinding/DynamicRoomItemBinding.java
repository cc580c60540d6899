/*
 * Wraps the dynamic_room_item layout so callers reach its round cover image and name text through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up
 * each child by id, and getRoot returns the ConstraintLayout at the top of the layout. A binding
 * is built only once both children are found; otherwise the first missing id is turned into its
 * resource name and handed to the helper as a null-pointer message.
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
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class DynamicRoomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCover;

  @NonNull
  public final TextView tvName;

  private DynamicRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it;
    // attaching is left to the next step so the view is added once, and only when the caller asks.
    View root = inflater.inflate(R.layout.dynamic_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicRoomItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that a break leaves it naming the view not found; a layout
    // with iv_cover but no tv_name exits with id equal to R.id.tv_name.
    missingId: {
      id = R.id.iv_cover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new DynamicRoomItemBinding((ConstraintLayout) rootView, ivCover, tvName);
    }
    // getResourceName yields the full name, such as package:id/tv_name, so the message names the
    // missing view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
