/*
 * Binds the room_background_view layout. inflate creates the tree, and bind collects seven
 * required descendants plus the root. The root is exposed twice: as the private rootView behind
 * getRoot and as the public roomBackgroundContainer. bind walks the ids in a fixed order inside a
 * labeled block, and the first failed lookup leaves its id in id and jumps to the error path. That
 * path reports the id's resource name through ThrowHelperAdapter.throwNullPointer. spaceTop12 and
 * vTopView are plain View, so their lookups carry no cast.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomBackgroundViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLockTips;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it by id.
   */
  @NonNull
  public final ConstraintLayout roomBackgroundContainer;

  @NonNull
  public final RecyclerView rvRoomBackgrounds;

  @NonNull
  public final View spaceTop12;

  @NonNull
  public final AppCompatTextView tvBgTitle;

  @NonNull
  public final AppCompatTextView tvLockTips;

  @NonNull
  public final View vTopView;

  private RoomBackgroundViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockTips, @NonNull AppCompatImageView ivRightArrow,
      @NonNull ConstraintLayout roomBackgroundContainer, @NonNull RecyclerView rvRoomBackgrounds,
      @NonNull View spaceTop12, @NonNull AppCompatTextView tvBgTitle,
      @NonNull AppCompatTextView tvLockTips, @NonNull View vTopView) {
    this.rootView = rootView;
    this.clLockTips = clLockTips;
    this.ivRightArrow = ivRightArrow;
    this.roomBackgroundContainer = roomBackgroundContainer;
    this.rvRoomBackgrounds = rvRoomBackgrounds;
    this.spaceTop12 = spaceTop12;
    this.tvBgTitle = tvBgTitle;
    this.tvLockTips = tvLockTips;
    this.vTopView = vTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBackgroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBackgroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added manually below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.room_background_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBackgroundViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookup order fixes which id is named when several are missing. With both cl_lock_tips
    // and tv_lock_tips absent, only cl_lock_tips is reported.
    missingId: {
      id = R.id.cl_lock_tips;
      ConstraintLayout clLockTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLockTips == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // The container is not looked up: findChildViewById searches only the root's children and
      // their descendants, never the root itself, so the root view is used directly. This cast
      // runs before the remaining lookups, so a non-ConstraintLayout root throws here.
      ConstraintLayout roomBackgroundContainer = (ConstraintLayout) rootView;

      id = R.id.rv_room_backgrounds;
      RecyclerView rvRoomBackgrounds = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRoomBackgrounds == null) {
        break missingId;
      }

      id = R.id.space_top_12;
      // Typed as View, so any view type the layout uses for this id is accepted; only its absence
      // fails.
      View spaceTop12 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop12 == null) {
        break missingId;
      }

      id = R.id.tv_bg_title;
      AppCompatTextView tvBgTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgTitle == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips;
      AppCompatTextView tvLockTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockTips == null) {
        break missingId;
      }

      id = R.id.v_top_view;
      View vTopView = ViewBindings.findChildViewById(rootView, id);
      if (vTopView == null) {
        break missingId;
      }

      // The first argument and roomBackgroundContainer are the same root object.
      return new RoomBackgroundViewBinding((ConstraintLayout) rootView, clLockTips, ivRightArrow,
          roomBackgroundContainer, rvRoomBackgrounds, spaceTop12, tvBgTitle, tvLockTips, vTopView);
    }
    // id here is whichever lookup broke out of the block; all earlier lookups in the sequence
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
