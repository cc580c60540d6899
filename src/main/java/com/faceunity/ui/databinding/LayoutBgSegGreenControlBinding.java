/*
 * Binds the views of the layout_bg_seg_green_control layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up twenty child views by id in a fixed order and constructs the binding
 * only once every one is found. The first id that finds no view is turned into its resource name
 * and reported through ThrowHelperAdapter, so a layout edit that drops or renames one of these ids
 * fails at bind time rather than later at use.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.faceunity.ui.checkbox.CheckBoxCompat;
import com.faceunity.ui.checkbox.CheckGroup;
import com.faceunity.ui.circle.RingCircleView;
import com.faceunity.ui.seekbar.DiscreteSeekBar;

import unnamed.ThrowHelperAdapter;

/**
 * Holds one final reference per looked-up view plus the root; nothing is looked up again after
 * bind, so these references stay fixed for the binding's life.
 */
public final class LayoutBgSegGreenControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once by the private constructor and is non-null, because bind
   * constructs the binding only after all lookups return a view.
   */
  @NonNull
  public final CheckGroup checkGroup;

  @NonNull
  public final CheckBoxCompat checkboxBackground;

  @NonNull
  public final CheckBoxCompat checkboxGraphic;

  /**
   * Declared as plain View, so any view class under iv_line satisfies bind without a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final RingCircleView ivPaletteBlue;

  @NonNull
  public final RingCircleView ivPaletteGreen;

  @NonNull
  public final RingCircleView ivPalettePick;

  @NonNull
  public final RingCircleView ivPaletteWhite;

  @NonNull
  public final ImageView ivRecover;

  @NonNull
  public final LinearLayout lytBottomView;

  @NonNull
  public final LinearLayout lytPalette;

  @NonNull
  public final LinearLayout lytRecover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBackground;

  @NonNull
  public final RecyclerView recyclerViewSafeArea;

  @NonNull
  public final RelativeLayout rytAction;

  @NonNull
  public final RelativeLayout rytBackground;

  @NonNull
  public final RelativeLayout rytSafeArea;

  @NonNull
  public final DiscreteSeekBar seekBar;

  @NonNull
  public final TextView tvRecover;

  /**
   * Private, so bind is the only way to get an instance. Four parameters are RingCircleView and
   * three are RecyclerView, so swapping two of a kind in the call still compiles but wires fields
   * to the wrong views.
   */
  private LayoutBgSegGreenControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckGroup checkGroup, @NonNull CheckBoxCompat checkboxBackground,
      @NonNull CheckBoxCompat checkboxGraphic, @NonNull View ivLine,
      @NonNull RingCircleView ivPaletteBlue, @NonNull RingCircleView ivPaletteGreen,
      @NonNull RingCircleView ivPalettePick, @NonNull RingCircleView ivPaletteWhite,
      @NonNull ImageView ivRecover, @NonNull LinearLayout lytBottomView,
      @NonNull LinearLayout lytPalette, @NonNull LinearLayout lytRecover,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewBackground,
      @NonNull RecyclerView recyclerViewSafeArea, @NonNull RelativeLayout rytAction,
      @NonNull RelativeLayout rytBackground, @NonNull RelativeLayout rytSafeArea,
      @NonNull DiscreteSeekBar seekBar, @NonNull TextView tvRecover) {
    this.rootView = rootView;
    this.checkGroup = checkGroup;
    this.checkboxBackground = checkboxBackground;
    this.checkboxGraphic = checkboxGraphic;
    this.ivLine = ivLine;
    this.ivPaletteBlue = ivPaletteBlue;
    this.ivPaletteGreen = ivPaletteGreen;
    this.ivPalettePick = ivPalettePick;
    this.ivPaletteWhite = ivPaletteWhite;
    this.ivRecover = ivRecover;
    this.lytBottomView = lytBottomView;
    this.lytPalette = lytPalette;
    this.lytRecover = lytRecover;
    this.recyclerView = recyclerView;
    this.recyclerViewBackground = recyclerViewBackground;
    this.recyclerViewSafeArea = recyclerViewSafeArea;
    this.rytAction = rytAction;
    this.rytBackground = rytBackground;
    this.rytSafeArea = rytSafeArea;
    this.seekBar = seekBar;
    this.tvRecover = tvRecover;
  }

  /**
   * Returns the same view handed to bind, narrowed to LinearLayout from the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() in a container
   * itself.
   */
  @NonNull
  public static LayoutBgSegGreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so LayoutInflater returns the layout's own root
   * rather than parent, while a non-null parent still supplies layout params for it. When
   * attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static LayoutBgSegGreenControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bg_seg_green_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. For example, if iv_palette_pick
   * is absent, id is left at R.id.iv_palette_pick, the white palette view and everything after it
   * are never searched, and that id is what gets reported.
   */
  @NonNull
  public static LayoutBgSegGreenControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path; the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.check_group;
      // Each cast assumes the view under that id has the named class; a view of another class
      // throws ClassCastException here instead of taking the missing-view path.
      CheckGroup checkGroup = (CheckGroup) ViewBindings.findChildViewById(rootView, R.id.check_group);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.checkbox_background;
      CheckBoxCompat checkboxBackground = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, R.id.checkbox_background);
      if (checkboxBackground == null) {
        break missingId;
      }

      id = R.id.checkbox_graphic;
      CheckBoxCompat checkboxGraphic = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, R.id.checkbox_graphic);
      if (checkboxGraphic == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = ViewBindings.findChildViewById(rootView, R.id.iv_line);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_palette_blue;
      RingCircleView ivPaletteBlue = (RingCircleView) ViewBindings.findChildViewById(rootView, R.id.iv_palette_blue);
      if (ivPaletteBlue == null) {
        break missingId;
      }

      id = R.id.iv_palette_green;
      RingCircleView ivPaletteGreen = (RingCircleView) ViewBindings.findChildViewById(rootView, R.id.iv_palette_green);
      if (ivPaletteGreen == null) {
        break missingId;
      }

      id = R.id.iv_palette_pick;
      RingCircleView ivPalettePick = (RingCircleView) ViewBindings.findChildViewById(rootView, R.id.iv_palette_pick);
      if (ivPalettePick == null) {
        break missingId;
      }

      id = R.id.iv_palette_white;
      RingCircleView ivPaletteWhite = (RingCircleView) ViewBindings.findChildViewById(rootView, R.id.iv_palette_white);
      if (ivPaletteWhite == null) {
        break missingId;
      }

      id = R.id.iv_recover;
      ImageView ivRecover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_recover);
      if (ivRecover == null) {
        break missingId;
      }

      id = R.id.lyt_bottom_view;
      LinearLayout lytBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyt_bottom_view);
      if (lytBottomView == null) {
        break missingId;
      }

      id = R.id.lyt_palette;
      LinearLayout lytPalette = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyt_palette);
      if (lytPalette == null) {
        break missingId;
      }

      id = R.id.lyt_recover;
      LinearLayout lytRecover = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lyt_recover);
      if (lytRecover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_background;
      RecyclerView recyclerViewBackground = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_background);
      if (recyclerViewBackground == null) {
        break missingId;
      }

      id = R.id.recycler_view_safe_area;
      RecyclerView recyclerViewSafeArea = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_safe_area);
      if (recyclerViewSafeArea == null) {
        break missingId;
      }

      id = R.id.ryt_action;
      RelativeLayout rytAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ryt_action);
      if (rytAction == null) {
        break missingId;
      }

      id = R.id.ryt_background;
      RelativeLayout rytBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ryt_background);
      if (rytBackground == null) {
        break missingId;
      }

      id = R.id.ryt_safe_area;
      RelativeLayout rytSafeArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ryt_safe_area);
      if (rytSafeArea == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      DiscreteSeekBar seekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      TextView tvRecover = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recover);
      if (tvRecover == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The root is cast to LinearLayout, so
      // a layout whose top view is another class fails here.
      return new LayoutBgSegGreenControlBinding((LinearLayout) rootView, checkGroup,
          checkboxBackground, checkboxGraphic, ivLine, ivPaletteBlue, ivPaletteGreen, ivPalettePick,
          ivPaletteWhite, ivRecover, lytBottomView, lytPalette, lytRecover, recyclerView,
          recyclerViewBackground, recyclerViewSafeArea, rytAction, rytBackground, rytSafeArea,
          seekBar, tvRecover);
    }
    // Only reachable through a break, so id holds the lookup that failed; getResourceName expands
    // it to a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
