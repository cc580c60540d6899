/*
 * Binds the preview fragment layout, a FrameLayout root with twelve required children. The
 * children include a back view, bottom bar, check icon, three row layouts, two SelectedViews,
 * toolbar, confirm and title texts, and a ViewPager2. inflate builds the tree and bind finds each
 * child by id in a fixed order, from backView to viewpager2. The first child not found stops the
 * search, and its id's resource name is reported. All twelve views end up in final fields next to
 * the private root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbedex.R;

import com.galbedex.widget.BackView;
import com.galbedex.widget.SelectedView;

import unnamed.ThrowHelperAdapter;

public final class FragmentPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers reach the children only through the public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackView backView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llSnapshot;

  @NonNull
  public final SelectedView svOrigin;

  @NonNull
  public final SelectedView svSelect;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull BackView backView,
      @NonNull ConstraintLayout bottomBar, @NonNull AppCompatImageView ivCheck,
      @NonNull LinearLayout llOrigin, @NonNull LinearLayout llSelect,
      @NonNull LinearLayout llSnapshot, @NonNull SelectedView svOrigin,
      @NonNull SelectedView svSelect, @NonNull FrameLayout toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomBar = bottomBar;
    this.ivCheck = ivCheck;
    this.llOrigin = llOrigin;
    this.llSelect = llSelect;
    this.llSnapshot = llSnapshot;
    this.svOrigin = svOrigin;
    this.svSelect = svSelect;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true, the addView below attaches
    // the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break always carries the id that failed. For example,
    // if the first five children are found but llSnapshot is not, R.id.llSnapshot is reported. The
    // seven lookups after it never run.
    missingId: {
      id = R.id.backView;
      BackView backView = (BackView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llOrigin;
      LinearLayout llOrigin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.llSelect;
      LinearLayout llSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.llSnapshot;
      LinearLayout llSnapshot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSnapshot == null) {
        break missingId;
      }

      // svOrigin and svSelect share the SelectedView type but have separate ids, so each must be
      // present on its own.
      id = R.id.svOrigin;
      SelectedView svOrigin = (SelectedView) ViewBindings.findChildViewById(rootView, id);
      if (svOrigin == null) {
        break missingId;
      }

      id = R.id.svSelect;
      SelectedView svSelect = (SelectedView) ViewBindings.findChildViewById(rootView, id);
      if (svSelect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup; passing it means all twelve children exist.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a non-FrameLayout root throws
      // ClassCastException here.
      return new FragmentPreviewBinding((FrameLayout) rootView, backView, bottomBar, ivCheck,
          llOrigin, llSelect, llSnapshot, svOrigin, svSelect, toolbar, tvConfirm, tvTitle,
          viewpager2);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
		            .concat(rootView.getResources().getResourceName(id)));
        return null;
  }
}
