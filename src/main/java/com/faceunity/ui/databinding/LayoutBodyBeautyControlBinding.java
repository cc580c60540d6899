/*
 * Binds the layout_body_beauty_control layout. Either inflate overload inflates it and passes the
 * root to bind, which finds five child views by id, reuses the root itself as cytMain, and builds
 * the binding only if every lookup succeeds. A missing id is reported by its resource name through
 * ThrowHelperAdapter.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.seekbar.DiscreteSeekBar;

import unnamed.ThrowHelperAdapter;

public final class LayoutBodyBeautyControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscreteSeekBar beautySeekBar;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout cytMain;

  @NonNull
  public final ImageView ivBeautyRecover;

  /**
   * Declared as plain View, so any view class with id iv_line is accepted.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final LinearLayout lytBeautyRecover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBeautyRecover;

  private LayoutBodyBeautyControlBinding(@NonNull LinearLayout rootView,
      @NonNull DiscreteSeekBar beautySeekBar, @NonNull LinearLayout cytMain,
      @NonNull ImageView ivBeautyRecover, @NonNull View ivLine,
      @NonNull LinearLayout lytBeautyRecover, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBeautyRecover) {
    this.rootView = rootView;
    this.beautySeekBar = beautySeekBar;
    this.cytMain = cytMain;
    this.ivBeautyRecover = ivBeautyRecover;
    this.ivLine = ivLine;
    this.lytBeautyRecover = lytBeautyRecover;
    this.recyclerView = recyclerView;
    this.tvBeautyRecover = tvBeautyRecover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBodyBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so the layout root is returned and bound; attachToParent true then
   * needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutBodyBeautyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_body_beauty_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order, and the first null one ends the search, leaving its id for the error
   * message. For example, a missing lyt_beauty_recover is reported even if tv_beauty_recover is
   * also missing.
   */
  @NonNull
  public static LayoutBodyBeautyControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.beauty_seek_bar;
      DiscreteSeekBar beautySeekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, R.id.beauty_seek_bar);
      if (beautySeekBar == null) {
        break missingId;
      }

      // No id is recorded here because the root is used directly, so cytMain can never be the view
      // reported as missing; it only needs the root to be a LinearLayout.
      LinearLayout cytMain = (LinearLayout) rootView;

      id = R.id.iv_beauty_recover;
      ImageView ivBeautyRecover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_beauty_recover);
      if (ivBeautyRecover == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.lyt_beauty_recover;
      LinearLayout lytBeautyRecover = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyt_beauty_recover);
      if (lytBeautyRecover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_beauty_recover;
      TextView tvBeautyRecover = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_beauty_recover);
      if (tvBeautyRecover == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast to LinearLayout again for
      // rootView.
      return new LayoutBodyBeautyControlBinding((LinearLayout) rootView, beautySeekBar, cytMain,
          ivBeautyRecover, ivLine, lytBeautyRecover, recyclerView, tvBeautyRecover);
    }
    // Only reached via break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
