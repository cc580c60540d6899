/*
 * Wraps R.layout.item_room_level_info: a task icon, a state icon, two task text views and an icon
 * background view under a ConstraintLayout root. inflate creates the view tree and defers to bind,
 * which fills the fields from lookups by id. The resulting object exposes only these references
 * and the root.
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

public final class ItemRoomLevelInfoBinding implements ViewBinding {
  /**
   * Returned from getRoot; every child field refers to a view found below this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRoomTaskIcon;

  @NonNull
  public final AppCompatImageView ivRoomTaskState;

  @NonNull
  public final AppCompatTextView tvRoomTaskMsg;

  @NonNull
  public final AppCompatTextView tvRoomTaskState;

  @NonNull
  public final View vIconBg;

  private ItemRoomLevelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRoomTaskIcon, @NonNull AppCompatImageView ivRoomTaskState,
      @NonNull AppCompatTextView tvRoomTaskMsg, @NonNull AppCompatTextView tvRoomTaskState,
      @NonNull View vIconBg) {
    this.rootView = rootView;
    this.ivRoomTaskIcon = ivRoomTaskIcon;
    this.ivRoomTaskState = ivRoomTaskState;
    this.tvRoomTaskMsg = tvRoomTaskMsg;
    this.tvRoomTaskState = tvRoomTaskState;
    this.vIconBg = vIconBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and, when attachToParent is true, added to parent with
   * addView, which needs a non-null parent. The binding is returned whatever the attach choice.
   */
  @NonNull
  public static ItemRoomLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so a break always leaves it naming the view just searched
   * for. For example, a layout holding iv_room_task_icon and iv_room_task_state but lacking
   * tv_room_task_msg stops at the third check, and the last two ids are never searched.
   */
  public static ItemRoomLevelInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_room_task_icon;
      AppCompatImageView ivRoomTaskIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_task_icon);
      if (ivRoomTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_task_state;
      AppCompatImageView ivRoomTaskState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_task_state);
      if (ivRoomTaskState == null) {
        break missingId;
      }

      id = R.id.tv_room_task_msg;
      AppCompatTextView tvRoomTaskMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_task_msg);
      if (tvRoomTaskMsg == null) {
        break missingId;
      }

      id = R.id.tv_room_task_state;
      AppCompatTextView tvRoomTaskState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_task_state);
      if (tvRoomTaskState == null) {
        break missingId;
      }

      // vIconBg is kept as a plain View, so no cast is made and any view type with this id passes
      // the check.
      id = R.id.v_icon_bg;
      View vIconBg = ViewBindings.findChildViewById(rootView, R.id.v_icon_bg);
      if (vIconBg == null) {
        break missingId;
      }

      return new ItemRoomLevelInfoBinding((ConstraintLayout) rootView, ivRoomTaskIcon,
          ivRoomTaskState, tvRoomTaskMsg, tvRoomTaskState, vIconBg);
    }
    // The resource name is looked up only on this failure path, so a successful bind does no
    // string work.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
