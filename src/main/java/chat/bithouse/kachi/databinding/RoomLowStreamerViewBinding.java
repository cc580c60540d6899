/*
 * Binds room_low_streamer_view to typed references with the same inflate-then-bind flow: inflate
 * builds the tree, and bind checks five required children by id before it builds the holder.
 * container is not looked up like the others; it is the root RelativeLayout itself, so container
 * and getRoot() return the same object.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.widget.shapeview.layout.ShapeRelativeLayout;

import unnamed.ThrowHelperAdapter;

public final class RoomLowStreamerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so changes made through container apply to the root
   * directly.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final ShapeRelativeLayout shapeBg;

  @NonNull
  public final AppCompatButton tvClick;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private RoomLowStreamerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CircleImageView ivImg,
      @NonNull ShapeRelativeLayout shapeBg, @NonNull AppCompatButton tvClick,
      @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.container = container;
    this.ivImg = ivImg;
    this.shapeBg = shapeBg;
    this.tvClick = tvClick;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLowStreamerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLowStreamerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only supplies LayoutParams here. Attaching is left
    // to the addView call so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.room_low_streamer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLowStreamerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with a
      // ClassCastException. container needs no id check because it is the root.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run from iv_img to tv_tip, and the first one that is missing is the one reported.
      id = R.id.iv_img;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeRelativeLayout shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_click;
      AppCompatButton tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView goes into the holder twice: once as the root field and once, already cast, as
      // container.
      return new RoomLowStreamerViewBinding((RelativeLayout) rootView, container, ivImg, shapeBg,
          tvClick, tvName, tvTip);
    }
    // For example, if tv_name is absent, id holds R.id.tv_name here and the message ends with
    // id/tv_name. tv_tip is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
