/*
 * Holds typed references to the icon, tag name and background views of
 * R.layout.item_room_info_tag, plus its ConstraintLayout root. Inflation goes through bind. bind
 * looks up the three children in that order and builds the object only once all three are found.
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

import unnamed.ThrowHelperAdapter;

public final class ItemRoomInfoTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTagName;

  @NonNull
  public final View vBackground;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private ItemRoomInfoTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTagName,
      @NonNull View vBackground, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTagName = tvTagName;
    this.vBackground = vBackground;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the inflater layout params for the root, while attaching is left to the explicit
   * addView; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemRoomInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are matched by id below rootView and cast to their field types; vBackground stays a
   * plain View, so a view of any class with that id is accepted. If tv_tag_name is absent, id
   * still holds R.id.tv_tag_name when the block is left, and that resource's name goes into the
   * message.
   */
  public static ItemRoomInfoTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      AppCompatTextView tvTagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tag_name);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, R.id.v_background);
      if (vBackground == null) {
        break missingId;
      }

      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      return new ItemRoomInfoTagBinding((ConstraintLayout) rootView, ivIcon, tvTagName, vBackground,
          vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
