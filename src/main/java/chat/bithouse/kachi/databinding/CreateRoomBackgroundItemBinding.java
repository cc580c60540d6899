/*
 * Binds the create_room_background_item layout, whose ConstraintLayout root holds two CardViews,
 * two RoundRectImageView instances, six AppCompatImageViews, two AppCompatTextViews and a plain
 * View. bind finds all thirteen children by id in field order, casts each to its declared class
 * and passes them to the private constructor; inflate only creates the tree first. A single absent
 * child stops the whole binding, so any layout variant that drops one of these ids cannot be bound
 * by this class.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class CreateRoomBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAddImage;

  @NonNull
  public final CardView cardBackground;

  /**
   * RoundRectImageView is the app's own view class, so the layout must declare that class or a
   * subclass for img_background, or the cast in bind fails.
   */
  @NonNull
  public final RoundRectImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgBackgroundAdd;

  @NonNull
  public final RoundRectImageView imgPlaceholderBg;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLevelLockIcon;

  @NonNull
  public final AppCompatImageView ivLockState;

  @NonNull
  public final AppCompatImageView ivPlaceholderImage;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvBackgroundName;

  @NonNull
  public final AppCompatTextView tvEditCustomImage;

  /**
   * Typed as a plain View, so bind needs no cast for it and any view class in the layout is
   * accepted.
   */
  @NonNull
  public final View vSelected;

  /**
   * Argument order must match the call at the end of bind. Several neighbouring parameters share a
   * type, so swapping two of them would still compile but bind the wrong views.
   */
  private CreateRoomBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAddImage, @NonNull CardView cardBackground,
      @NonNull RoundRectImageView imgBackground, @NonNull AppCompatImageView imgBackgroundAdd,
      @NonNull RoundRectImageView imgPlaceholderBg, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivLevelLockIcon, @NonNull AppCompatImageView ivLockState,
      @NonNull AppCompatImageView ivPlaceholderImage, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvBackgroundName, @NonNull AppCompatTextView tvEditCustomImage,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.cardAddImage = cardAddImage;
    this.cardBackground = cardBackground;
    this.imgBackground = imgBackground;
    this.imgBackgroundAdd = imgBackgroundAdd;
    this.imgPlaceholderBg = imgPlaceholderBg;
    this.ivEdit = ivEdit;
    this.ivLevelLockIcon = ivLevelLockIcon;
    this.ivLockState = ivLockState;
    this.ivPlaceholderImage = ivPlaceholderImage;
    this.ivSelect = ivSelect;
    this.tvBackgroundName = tvBackgroundName;
    this.tvEditCustomImage = tvEditCustomImage;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoomBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // bind then receives the item root itself rather than the container. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.create_room_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root, since the final step casts rootView to that type; all other
   * views are looked up beneath it.
   */
  @NonNull
  public static CreateRoomBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view currently being fetched, so after a break it names the missing one. For
    // example, with iv_edit and v_selected both absent, the search stops at iv_edit, the sixth
    // lookup, and v_selected is never checked.
    missingId: {
      id = R.id.card_add_image;
      CardView cardAddImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAddImage == null) {
        break missingId;
      }

      id = R.id.card_background;
      CardView cardBackground = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.img_background;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class under img_background throws ClassCastException here rather than reaching the
      // missing-id message.
      RoundRectImageView imgBackground = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_background_add;
      AppCompatImageView imgBackgroundAdd = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBackgroundAdd == null) {
        break missingId;
      }

      id = R.id.img_placeholder_bg;
      RoundRectImageView imgPlaceholderBg = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_level_lock_icon;
      AppCompatImageView ivLevelLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_state;
      AppCompatImageView ivLockState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_image;
      AppCompatImageView ivPlaceholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_background_name;
      AppCompatTextView tvBackgroundName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundName == null) {
        break missingId;
      }

      id = R.id.tv_edit_custom_image;
      AppCompatTextView tvEditCustomImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditCustomImage == null) {
        break missingId;
      }

      id = R.id.v_selected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // All thirteen lookups succeeded, so every @NonNull field receives a real view.
      return new CreateRoomBackgroundItemBinding((ConstraintLayout) rootView, cardAddImage,
          cardBackground, imgBackground, imgBackgroundAdd, imgPlaceholderBg, ivEdit,
          ivLevelLockIcon, ivLockState, ivPlaceholderImage, ivSelect, tvBackgroundName,
          tvEditCustomImage, vSelected);
    }
    // Reached only through a break; the message ends with the resource name of the id that failed.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
