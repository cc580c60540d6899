/*
 * Wraps the layout_make_up_control view tree so callers hold typed references to its containers,
 * separator lines, back button, four lists, two seek bars and label. Both inflate overloads
 * inflate the layout and pass the root to bind, which is the only place instances are created.
 * bind looks up fifteen children in a fixed order and stops at the first one absent. When that
 * happens, no binding is returned and the resource name of that id is put into the error message.
 * On success every field is non-null and points into the same tree, whose top is the FrameLayout
 * returned by getRoot.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.seekbar.DiscreteSeekBar;

import unnamed.ThrowHelperAdapter;

public final class LayoutMakeUpControlBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cytCombinationMakeup;

  @NonNull
  public final LinearLayout cytCustomMakeup;

  @NonNull
  public final RelativeLayout cytMakeupColor;

  /**
   * cytParent is the root FrameLayout itself, so it and getRoot return the same object.
   */
  @NonNull
  public final FrameLayout cytParent;

  /**
   * This field and the other separator lines are typed as plain View, so bind takes any widget
   * carrying these ids without a cast.
   */
  @NonNull
  public final View ivCombinationLine;

  @NonNull
  public final ImageView ivCombinationMakeup;

  @NonNull
  public final Button ivCustomBack;

  @NonNull
  public final View ivCustomBackLine;

  @NonNull
  public final View ivCustomClassLine;

  @NonNull
  public final RecyclerView recyclerCombination;

  @NonNull
  public final RecyclerView recyclerCustom;

  @NonNull
  public final RecyclerView recyclerCustomClass;

  @NonNull
  public final RecyclerView recyclerMakeupColor;

  @NonNull
  public final DiscreteSeekBar seekBarCombination;

  @NonNull
  public final DiscreteSeekBar seekBarCustom;

  @NonNull
  public final TextView tvCombinationMakeup;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned non-null.
   */
  private LayoutMakeUpControlBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cytCombinationMakeup, @NonNull LinearLayout cytCustomMakeup,
      @NonNull RelativeLayout cytMakeupColor, @NonNull FrameLayout cytParent,
      @NonNull View ivCombinationLine, @NonNull ImageView ivCombinationMakeup,
      @NonNull Button ivCustomBack, @NonNull View ivCustomBackLine,
      @NonNull View ivCustomClassLine, @NonNull RecyclerView recyclerCombination,
      @NonNull RecyclerView recyclerCustom, @NonNull RecyclerView recyclerCustomClass,
      @NonNull RecyclerView recyclerMakeupColor, @NonNull DiscreteSeekBar seekBarCombination,
      @NonNull DiscreteSeekBar seekBarCustom, @NonNull TextView tvCombinationMakeup) {
    this.rootView = rootView;
    this.cytCombinationMakeup = cytCombinationMakeup;
    this.cytCustomMakeup = cytCustomMakeup;
    this.cytMakeupColor = cytMakeupColor;
    this.cytParent = cytParent;
    this.ivCombinationLine = ivCombinationLine;
    this.ivCombinationMakeup = ivCombinationMakeup;
    this.ivCustomBack = ivCustomBack;
    this.ivCustomBackLine = ivCustomBackLine;
    this.ivCustomClassLine = ivCustomClassLine;
    this.recyclerCombination = recyclerCombination;
    this.recyclerCustom = recyclerCustom;
    this.recyclerCustomClass = recyclerCustomClass;
    this.recyclerMakeupColor = recyclerMakeupColor;
    this.seekBarCombination = seekBarCombination;
    this.seekBarCustom = seekBarCustom;
    this.tvCombinationMakeup = tvCombinationMakeup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached;
   * the caller must add it somewhere.
   */
  @NonNull
  public static LayoutMakeUpControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMakeUpControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent only shapes the root's layout parameters;
    // attachment is done by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_make_up_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMakeUpControlBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is what the error path after the
    // block reports.
    int id;
    missingId: {
      id = R.id.cyt_combination_makeup;
      // findChildViewById searches the views under rootView. The cast throws ClassCastException if
      // the id belongs to a widget of another type.
      LinearLayout cytCombinationMakeup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cytCombinationMakeup == null) {
        break missingId;
      }

      id = R.id.cyt_custom_makeup;
      LinearLayout cytCustomMakeup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cytCustomMakeup == null) {
        break missingId;
      }

      id = R.id.cyt_makeup_color;
      RelativeLayout cytMakeupColor = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cytMakeupColor == null) {
        break missingId;
      }

      // The root is bound without a lookup, so it can never trigger the missing-id path. Its cast
      // does require the layout's root to be a FrameLayout.
      FrameLayout cytParent = (FrameLayout) rootView;

      id = R.id.iv_combination_line;
      // No cast is applied here, since the field only needs a View.
      View ivCombinationLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCombinationLine == null) {
        break missingId;
      }

      id = R.id.iv_combination_makeup;
      ImageView ivCombinationMakeup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCombinationMakeup == null) {
        break missingId;
      }

      id = R.id.iv_custom_back;
      Button ivCustomBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBack == null) {
        break missingId;
      }

      id = R.id.iv_custom_back_line;
      View ivCustomBackLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBackLine == null) {
        break missingId;
      }

      id = R.id.iv_custom_class_line;
      View ivCustomClassLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomClassLine == null) {
        break missingId;
      }

      // The four lists are checked in this order. If both recycler_custom and
      // recycler_makeup_color were absent, only recycler_custom would be named, because the first
      // failure ends the search.
      id = R.id.recycler_combination;
      RecyclerView recyclerCombination = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCombination == null) {
        break missingId;
      }

      id = R.id.recycler_custom;
      RecyclerView recyclerCustom = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCustom == null) {
        break missingId;
      }

      id = R.id.recycler_custom_class;
      RecyclerView recyclerCustomClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerCustomClass == null) {
        break missingId;
      }

      id = R.id.recycler_makeup_color;
      RecyclerView recyclerMakeupColor = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerMakeupColor == null) {
        break missingId;
      }

      id = R.id.seek_bar_combination;
      DiscreteSeekBar seekBarCombination = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarCombination == null) {
        break missingId;
      }

      id = R.id.seek_bar_custom;
      DiscreteSeekBar seekBarCustom = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarCustom == null) {
        break missingId;
      }

      id = R.id.tv_combination_makeup;
      TextView tvCombinationMakeup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCombinationMakeup == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root is passed twice, once as
      // rootView and once as cytParent.
      return new LayoutMakeUpControlBinding((FrameLayout) rootView, cytCombinationMakeup,
          cytCustomMakeup, cytMakeupColor, cytParent, ivCombinationLine, ivCombinationMakeup,
          ivCustomBack, ivCustomBackLine, ivCustomClassLine, recyclerCombination, recyclerCustom,
          recyclerCustomClass, recyclerMakeupColor, seekBarCombination, seekBarCustom,
          tvCombinationMakeup);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This return exists so the method compiles; the compiler cannot tell whether the helper call
    // above returns.
    return null;
  }
}
