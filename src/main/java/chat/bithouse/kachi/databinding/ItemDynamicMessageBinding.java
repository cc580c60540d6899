/*
 * Gives typed access to the ten child views of the item_dynamic_message layout, so callers never
 * repeat view lookups. Both inflate overloads end in bind, which resolves each child by ID in a
 * fixed order and builds the binding only when all of them are found. If one is absent, bind stops
 * at that first gap and passes its resource name to ThrowHelperAdapter. getRoot returns the same
 * ConstraintLayout that bind received as its root.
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

/**
 * Every field is final and set once in the private constructor, so a binding always points into
 * the one view tree it was built from.
 */
public final class ItemDynamicMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRightContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDynamicContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vTextBg;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null
   * reference for every argument.
   */
  private ItemDynamicMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRightContent, @NonNull ConstraintLayout clRoot,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatImageView ivVideoPlay, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvDynamicContent, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime, @NonNull View vTextBg) {
    this.rootView = rootView;
    this.cardRightContent = cardRightContent;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.tvAction = tvAction;
    this.tvDynamicContent = tvDynamicContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vTextBg = vTextBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.card_right_content;
      // A view that has this ID but another type throws ClassCastException here instead of taking
      // the missing-view path.
      CardView cardRightContent = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_right_content);
      if (cardRightContent == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      AppCompatTextView tvDynamicContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dynamic_content);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_text_bg;
      // vTextBg is kept as a plain View with no cast, so a view of any type carrying v_text_bg
      // passes.
      View vTextBg = ViewBindings.findChildViewById(rootView, R.id.v_text_bg);
      if (vTextBg == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed, so none of the new binding's fields is
      // null.
      return new ItemDynamicMessageBinding((ConstraintLayout) rootView, cardRightContent, clRoot,
          ivAvatar, ivImage, ivVideoPlay, tvAction, tvDynamicContent, tvName, tvTime, vTextBg);
    }
    // Example: if tv_name were absent, id still holds R.id.tv_name, and getResourceName gives a
    // name ending in id/tv_name. Views looked up earlier were found, and tv_time and v_text_bg
    // were never looked up, so only tv_name is named.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
