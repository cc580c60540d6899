/*
 * Wraps the list_item_control_fine_sticker layout and keeps direct references to its three image
 * views, so callers do not need to look them up again. Both inflate overloads pass the inflated
 * root to bind. bind finds each child by ID, stops at the first one that is missing, and otherwise
 * builds the instance through the private constructor. bind is the only caller of that
 * constructor, so every field of a returned object is non-null.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link ListItemControlFineStickerBinding#inflate} method to gain a instance of
 * this class.
 */
public final class ListItemControlFineStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivDownload;

  @NonNull
  public final CircleImageView ivFineSticker;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Private, so instances only come from bind, which has already checked each view for null.
   */
  private ListItemControlFineStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivDownload, @NonNull CircleImageView ivFineSticker,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFineSticker = ivFineSticker;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlFineStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root from its layout_
    // attributes, so the caller must supply them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlFineStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the root itself
    // is returned. Attaching is done by the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_control_fine_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlFineStickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up, so a break leaves the failing ID for the
    // message below. For example, if iv_download is found but iv_fine_sticker is not, the message
    // names iv_fine_sticker and iv_loading is never looked up.
    missingId: {
      id = R.id.iv_download;
      CircleImageView ivDownload = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_fine_sticker;
      CircleImageView ivFineSticker = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFineSticker == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new ListItemControlFineStickerBinding((RelativeLayout) rootView, ivDownload,
          ivFineSticker, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
