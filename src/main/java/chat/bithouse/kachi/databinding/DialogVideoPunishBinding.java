/*
 * Binds the dialog_video_punish layout: six required children looked up by ID, plus the root
 * itself as container. inflate builds the tree and hands it to bind. bind stops at the first
 * absent ID and passes its resource name to ThrowHelperAdapter.throwNullPointer; otherwise it
 * returns a binding whose fields are all non-null.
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

import unnamed.ThrowHelperAdapter;

public final class DialogVideoPunishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  /**
   * Same object as rootView; bind takes it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPunishTop;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, passing the root twice, as rootView and as container.
   */
  private DialogVideoPunishBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivPunishTop,
      @NonNull AppCompatImageView ivTopImage, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.container = container;
    this.ivClose = ivClose;
    this.ivPunishTop = ivPunishTop;
    this.ivTopImage = ivTopImage;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPunishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPunishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every path; parent serves only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_video_punish, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPunishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_content;
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_content);
      if (cardContent == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after
      // card_content is found but before the other lookups run. id is left unchanged because no
      // lookup happens.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_punish_top;
      AppCompatImageView ivPunishTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_punish_top);
      if (ivPunishTop == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_image);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVideoPunishBinding((ConstraintLayout) rootView, cardContent, container,
          ivClose, ivPunishTop, ivTopImage, tvConfirm, tvContent, tvTitle);
    }
    // For example, with card_content and iv_close present but iv_punish_top absent, id is
    // R.id.iv_punish_top here. The name passed on then has the form package:id/iv_punish_top.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
