/*
 * Binds the views of the fragment_scan layout, whose root is a LinearLayout, into one object of
 * typed, final fields. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * fourteen child views by id in a fixed order and builds the object only when every one is found.
 * The first lookup that fails stops the search, and its id is turned into a resource name for the
 * error message. After construction the fields never change, and getRoot hands back the root view.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.galbedex.widget.BackView;
import com.galbedex.widget.SelectedView;

import unnamed.ThrowHelperAdapter;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * Kept private because callers reach the root through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackView backView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout clNoPer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivMediaImage;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llSnapshot;

  @NonNull
  public final SelectedView svOrigin;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMediaPerMsg;

  @NonNull
  public final AppCompatImageView tvRightArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentScanBinding(@NonNull LinearLayout rootView, @NonNull BackView backView,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout clNoPer,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivMediaImage, @NonNull LinearLayout llOrigin,
      @NonNull LinearLayout llSnapshot, @NonNull SelectedView svOrigin, @NonNull FrameLayout toolbar,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvMediaPerMsg,
      @NonNull AppCompatImageView tvRightArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomBar = bottomBar;
    this.clNoPer = clNoPer;
    this.flContainer = flContainer;
    this.ivCheck = ivCheck;
    this.ivMediaImage = ivMediaImage;
    this.llOrigin = llOrigin;
    this.llSnapshot = llSnapshot;
    this.svOrigin = svOrigin;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvMediaPerMsg = tvMediaPerMsg;
    this.tvRightArrow = tvRightArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that attaching, when asked for, is done by addView below; a non-null
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    // Every lookup below breaks out of this block on null, which skips the constructor call and
    // lands on the error path with id holding the failing view's id.
    missingId: {
      id = R.id.backView;
      // findChildViewById searches the views under rootView; the cast assumes the view with this
      // id has this type, and a view of another type makes it throw a ClassCastException.
      BackView backView = (BackView) ViewBindings.findChildViewById(rootView, R.id.backView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bottomBar);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cl_no_per;
      ConstraintLayout clNoPer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_no_per);
      if (clNoPer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivCheck);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_media_image;
      AppCompatImageView ivMediaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_media_image);
      if (ivMediaImage == null) {
        break missingId;
      }

      id = R.id.llOrigin;
      LinearLayout llOrigin = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llOrigin);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.llSnapshot;
      LinearLayout llSnapshot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llSnapshot);
      if (llSnapshot == null) {
        break missingId;
      }

      id = R.id.svOrigin;
      SelectedView svOrigin = (SelectedView) ViewBindings.findChildViewById(rootView, R.id.svOrigin);
      if (svOrigin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_media_per_msg;
      AppCompatTextView tvMediaPerMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_media_per_msg);
      if (tvMediaPerMsg == null) {
        break missingId;
      }

      id = R.id.tv_right_arrow;
      AppCompatImageView tvRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_right_arrow);
      if (tvRightArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView must itself be a LinearLayout,
      // or this cast throws.
      return new FragmentScanBinding((LinearLayout) rootView, backView, bottomBar, clNoPer,
          flContainer, ivCheck, ivMediaImage, llOrigin, llSnapshot, svOrigin, toolbar, tvConfirm,
          tvMediaPerMsg, tvRightArrow, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry; for
    // example, if only tvTitle was missing, the name ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call above returns.
    return null;
  }
}
