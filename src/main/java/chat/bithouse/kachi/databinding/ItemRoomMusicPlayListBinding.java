/*
 * Exposes a barrier, add and delete icons and two music text views from
 * R.layout.item_room_music_play_list as typed fields on one object. Callers get it from an inflate
 * overload or from bind on an existing root. In both cases bind checks the five children in
 * declaration order and reports the first absent id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomMusicPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that is not drawn, yet bind still requires a view with
   * id barrier_start before the binding can be built.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final AppCompatImageView ivAddAction;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvMusicMsg;

  @NonNull
  public final AppCompatTextView tvMusicName;

  private ItemRoomMusicPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierStart, @NonNull AppCompatImageView ivAddAction,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatTextView tvMusicMsg,
      @NonNull AppCompatTextView tvMusicName) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.ivAddAction = ivAddAction;
    this.ivDelete = ivDelete;
    this.tvMusicMsg = tvMusicMsg;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params; attachment happens through addView
   * afterwards, so a null parent works only with attachToParent false.
   */
  @NonNull
  public static ItemRoomMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_music_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The casts to Barrier, AppCompatImageView and AppCompatTextView assume the layout declares
   * those classes for these ids; any other class fails with ClassCastException rather than through
   * the missing-id path. Example: if only tv_music_name is missing, four lookups succeed and the
   * message names tv_music_name.
   */
  public static ItemRoomMusicPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barrier_start;
      Barrier barrierStart = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_start);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.iv_add_action;
      AppCompatImageView ivAddAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_action);
      if (ivAddAction == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_music_msg;
      AppCompatTextView tvMusicMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_music_msg);
      if (tvMusicMsg == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      AppCompatTextView tvMusicName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_music_name);
      if (tvMusicName == null) {
        break missingId;
      }

      return new ItemRoomMusicPlayListBinding((ConstraintLayout) rootView, barrierStart, ivAddAction,
          ivDelete, tvMusicMsg, tvMusicName);
    }
    // id holds the last resource tried; getResourceName renders it as "package:type/name" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
