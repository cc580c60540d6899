/*
 * Binds the room_more_action_item layout into typed fields: an action icon, a red-dot image, a
 * spacer and two name texts. The inflate overloads create the view tree and pass its root to bind.
 * bind finds five children by id in order and builds the binding only when all exist. The root
 * ConstraintLayout serves as both rootView and clRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_more_action_item.xml
 */
public final class RoomMoreActionItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  public final ConstraintLayout clRoot;

  public final ImageView imgActionIcon;

  public final ImageView imgActionReddot;

  public final Space spaceStart8;

  public final TextView tvActionName;

  public final TextView tvActionNamePlaceholder;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root detached and without parent layout parameters.
   */
  public static RoomMoreActionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomMoreActionItemBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
      ImageView imgActionIcon, ImageView imgActionReddot, Space spaceStart8,
      TextView tvActionName, TextView tvActionNamePlaceholder) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgActionIcon = imgActionIcon;
    this.imgActionReddot = imgActionReddot;
    this.spaceStart8 = spaceStart8;
    this.tvActionName = tvActionName;
    this.tvActionNamePlaceholder = tvActionNamePlaceholder;
  }

  /**
   * Inflation never attaches, so the returned view is the layout root. addView then needs a
   * non-null parent when attachToParent is true.
   */
  public static RoomMoreActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_more_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomMoreActionItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast first, without a lookup, so a root of another type throws a ClassCastException before
      // any child check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.img_action_icon;
      ImageView imgActionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActionIcon == null) {
        break missingId;
      }

      id = R.id.img_action_reddot;
      ImageView imgActionReddot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgActionReddot == null) {
        break missingId;
      }

      id = R.id.space_start_8;
      Space spaceStart8 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceStart8 == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_action_name_placeholder;
      TextView tvActionNamePlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionNamePlaceholder == null) {
        break missingId;
      }

      // clRoot is passed twice, filling both the root and the clRoot field.
      return new RoomMoreActionItemBinding(clRoot, clRoot, imgActionIcon,
          imgActionReddot, spaceStart8, tvActionName, tvActionNamePlaceholder);
    }
    // id names the first missing child; for example, an absent space_start_8 stops the checks
    // before tv_action_name. If throwNullPointer returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
