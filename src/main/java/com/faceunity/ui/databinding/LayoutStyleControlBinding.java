/*
 * Wraps the layout_style_control view tree, which holds two groups of controls: a style list with
 * filter and makeup check boxes and its seek bar, and a beauty list with face-shape and skin check
 * boxes, switches with labels, back, recover and compare buttons, and its own seek bar. inflate
 * builds the tree and passes its root to bind, the only producer of instances. bind resolves
 * twenty-nine children in a fixed order and takes the root itself as llRoot. The first child it
 * cannot find aborts the whole binding, and that child's resource name goes into the error
 * message.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.checkbox.CheckBoxCompat;
import com.faceunity.ui.checkbox.CheckGroup;
import com.faceunity.ui.seekbar.DiscreteSeekBar;
import com.faceunity.ui.widget.TouchStateImageView;

import unnamed.ThrowHelperAdapter;

public final class LayoutStyleControlBinding implements ViewBinding {

  /**
   * This is the top of the tree and the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxCompat beautyRadioFaceShape;

  /**
   * Here the check group and its two check boxes are bound as separate fields; any grouping
   * between them comes from the layout, not from this class.
   */
  @NonNull
  public final CheckGroup beautyRadioGroup;

  @NonNull
  public final CheckBoxCompat beautyRadioSkinBeauty;

  @NonNull
  public final DiscreteSeekBar beautySeekBar;

  /**
   * Unlike the light-makeup binding, cytMain here is a child found by id, not the root.
   */
  @NonNull
  public final LinearLayout cytMain;

  @NonNull
  public final LinearLayout cytSub;

  @NonNull
  public final LinearLayout fytBottomView;

  @NonNull
  public final ImageView ivBeautyBack;

  @NonNull
  public final TouchStateImageView ivCompare;

  /**
   * Typed as plain View, so bind takes any widget with this id without a cast.
   */
  @NonNull
  public final View ivLine;

  @NonNull
  public final ImageView ivRecover;

  @NonNull
  public final LinearLayout linBeautyRelevance;

  @NonNull
  public final LinearLayout linSeekBar;

  /**
   * llRoot is the root LinearLayout, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout llSwitchBeautyShape;

  @NonNull
  public final LinearLayout llSwitchBeautySkin;

  @NonNull
  public final LinearLayout lytStyleRecover;

  @NonNull
  public final TextView rbLeftBeautyRelevance;

  @NonNull
  public final TextView rbRightBeautyRelevance;

  @NonNull
  public final RecyclerView recyclerBeautyView;

  @NonNull
  public final RecyclerView recyclerStyleView;

  @NonNull
  public final CheckBox styleFilter;

  @NonNull
  public final CheckBox styleMakeup;

  @NonNull
  public final CheckGroup styleRadioGroup;

  @NonNull
  public final DiscreteSeekBar styleSeekBar;

  @NonNull
  public final SwitchCompat switchBeautyShape;

  @NonNull
  public final SwitchCompat switchBeautySkin;

  @NonNull
  public final TextView tvSwitchBeautyShape;

  @NonNull
  public final TextView tvSwitchBeautySkin;

  /**
   * The constructor is private, so callers cannot pass a partially filled set of views; bind
   * reaches it only after every lookup succeeded.
   */
  private LayoutStyleControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxCompat beautyRadioFaceShape, @NonNull CheckGroup beautyRadioGroup,
      @NonNull CheckBoxCompat beautyRadioSkinBeauty, @NonNull DiscreteSeekBar beautySeekBar,
      @NonNull LinearLayout cytMain, @NonNull LinearLayout cytSub,
      @NonNull LinearLayout fytBottomView, @NonNull ImageView ivBeautyBack,
      @NonNull TouchStateImageView ivCompare, @NonNull View ivLine, @NonNull ImageView ivRecover,
      @NonNull LinearLayout linBeautyRelevance, @NonNull LinearLayout linSeekBar,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSeekBar,
      @NonNull LinearLayout llSwitchBeautyShape, @NonNull LinearLayout llSwitchBeautySkin,
      @NonNull LinearLayout lytStyleRecover, @NonNull TextView rbLeftBeautyRelevance,
      @NonNull TextView rbRightBeautyRelevance, @NonNull RecyclerView recyclerBeautyView,
      @NonNull RecyclerView recyclerStyleView, @NonNull CheckBox styleFilter,
      @NonNull CheckBox styleMakeup, @NonNull CheckGroup styleRadioGroup,
      @NonNull DiscreteSeekBar styleSeekBar, @NonNull SwitchCompat switchBeautyShape,
      @NonNull SwitchCompat switchBeautySkin, @NonNull TextView tvSwitchBeautyShape,
      @NonNull TextView tvSwitchBeautySkin) {
    this.rootView = rootView;
    this.beautyRadioFaceShape = beautyRadioFaceShape;
    this.beautyRadioGroup = beautyRadioGroup;
    this.beautyRadioSkinBeauty = beautyRadioSkinBeauty;
    this.beautySeekBar = beautySeekBar;
    this.cytMain = cytMain;
    this.cytSub = cytSub;
    this.fytBottomView = fytBottomView;
    this.ivBeautyBack = ivBeautyBack;
    this.ivCompare = ivCompare;
    this.ivLine = ivLine;
    this.ivRecover = ivRecover;
    this.linBeautyRelevance = linBeautyRelevance;
    this.linSeekBar = linSeekBar;
    this.llRoot = llRoot;
    this.llSeekBar = llSeekBar;
    this.llSwitchBeautyShape = llSwitchBeautyShape;
    this.llSwitchBeautySkin = llSwitchBeautySkin;
    this.lytStyleRecover = lytStyleRecover;
    this.rbLeftBeautyRelevance = rbLeftBeautyRelevance;
    this.rbRightBeautyRelevance = rbRightBeautyRelevance;
    this.recyclerBeautyView = recyclerBeautyView;
    this.recyclerStyleView = recyclerStyleView;
    this.styleFilter = styleFilter;
    this.styleMakeup = styleMakeup;
    this.styleRadioGroup = styleRadioGroup;
    this.styleSeekBar = styleSeekBar;
    this.switchBeautyShape = switchBeautyShape;
    this.switchBeautySkin = switchBeautySkin;
    this.tvSwitchBeautyShape = tvSwitchBeautyShape;
    this.tvSwitchBeautySkin = tvSwitchBeautySkin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated without a parent, so the root gets no container layout parameters and
   * stays unattached.
   */
  @NonNull
  public static LayoutStyleControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStyleControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets the parent supply layout parameters while the explicit
    // addView below decides attachment.
    View root = inflater.inflate(R.layout.layout_style_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStyleControlBinding bind(@NonNull View rootView) {
    // id is overwritten before each search, so on a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.beauty_radio_face_shape;
      // The search covers the views under rootView. A match whose class is not CheckBoxCompat
      // makes this cast throw ClassCastException instead of taking the missing-id path.
      CheckBoxCompat beautyRadioFaceShape = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (beautyRadioFaceShape == null) {
        break missingId;
      }

      id = R.id.beauty_radio_group;
      // This lookup needs CheckGroup, one of the project's own widget types.
      CheckGroup beautyRadioGroup = (CheckGroup) ViewBindings.findChildViewById(rootView, id);
      if (beautyRadioGroup == null) {
        break missingId;
      }

      id = R.id.beauty_radio_skin_beauty;
      CheckBoxCompat beautyRadioSkinBeauty = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (beautyRadioSkinBeauty == null) {
        break missingId;
      }

      id = R.id.beauty_seek_bar;
      DiscreteSeekBar beautySeekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (beautySeekBar == null) {
        break missingId;
      }

      id = R.id.cyt_main;
      // This lookup must succeed even though the field shares its name with the light-makeup
      // binding's root field.
      LinearLayout cytMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cytMain == null) {
        break missingId;
      }

      id = R.id.cyt_sub;
      LinearLayout cytSub = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cytSub == null) {
        break missingId;
      }

      id = R.id.fyt_bottom_view;
      LinearLayout fytBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fytBottomView == null) {
        break missingId;
      }

      id = R.id.iv_beauty_back;
      ImageView ivBeautyBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBeautyBack == null) {
        break missingId;
      }

      id = R.id.iv_compare;
      // TouchStateImageView is a project widget type; the layout must declare that class or a
      // subclass for this cast to pass.
      TouchStateImageView ivCompare = (TouchStateImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // No cast is applied here; the field is a plain View.
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_recover;
      ImageView ivRecover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecover == null) {
        break missingId;
      }

      id = R.id.lin_beauty_relevance;
      LinearLayout linBeautyRelevance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBeautyRelevance == null) {
        break missingId;
      }

      id = R.id.lin_seek_bar;
      LinearLayout linSeekBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSeekBar == null) {
        break missingId;
      }

      // The root is bound without a lookup, so it can never be reported as missing, but the cast
      // needs the layout's root to be a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_seek_bar;
      LinearLayout llSeekBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeekBar == null) {
        break missingId;
      }

      id = R.id.ll_switch_beauty_shape;
      LinearLayout llSwitchBeautyShape = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchBeautyShape == null) {
        break missingId;
      }

      id = R.id.ll_switch_beauty_skin;
      LinearLayout llSwitchBeautySkin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchBeautySkin == null) {
        break missingId;
      }

      id = R.id.lyt_style_recover;
      LinearLayout lytStyleRecover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytStyleRecover == null) {
        break missingId;
      }

      id = R.id.rb_left_beauty_relevance;
      TextView rbLeftBeautyRelevance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rbLeftBeautyRelevance == null) {
        break missingId;
      }

      id = R.id.rb_right_beauty_relevance;
      TextView rbRightBeautyRelevance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rbRightBeautyRelevance == null) {
        break missingId;
      }

      id = R.id.recycler_beauty_view;
      RecyclerView recyclerBeautyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerBeautyView == null) {
        break missingId;
      }

      id = R.id.recycler_style_view;
      RecyclerView recyclerStyleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerStyleView == null) {
        break missingId;
      }

      id = R.id.style_filter;
      // The two style check boxes are plain CheckBox, unlike the beauty ones, which are
      // CheckBoxCompat.
      CheckBox styleFilter = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (styleFilter == null) {
        break missingId;
      }

      id = R.id.style_makeup;
      CheckBox styleMakeup = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (styleMakeup == null) {
        break missingId;
      }

      id = R.id.style_radio_group;
      // Lookups run in this fixed order and stop at the first failure. If cyt_sub and style_filter
      // were both absent, only cyt_sub would appear in the message.
      CheckGroup styleRadioGroup = (CheckGroup) ViewBindings.findChildViewById(rootView, id);
      if (styleRadioGroup == null) {
        break missingId;
      }

      id = R.id.style_seek_bar;
      DiscreteSeekBar styleSeekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (styleSeekBar == null) {
        break missingId;
      }

      id = R.id.switch_beauty_shape;
      // Both switches must be appcompat SwitchCompat instances for these casts to pass.
      SwitchCompat switchBeautyShape = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBeautyShape == null) {
        break missingId;
      }

      id = R.id.switch_beauty_skin;
      SwitchCompat switchBeautySkin = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchBeautySkin == null) {
        break missingId;
      }

      id = R.id.tv_switch_beauty_shape;
      // The label and its switch are looked up independently; either one missing fails the whole
      // bind.
      TextView tvSwitchBeautyShape = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBeautyShape == null) {
        break missingId;
      }

      id = R.id.tv_switch_beauty_skin;
      TextView tvSwitchBeautySkin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBeautySkin == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups returned non-null. The root appears twice in
      // the arguments, as rootView and as llRoot.
      return new LayoutStyleControlBinding((LinearLayout) rootView, beautyRadioFaceShape,
          beautyRadioGroup, beautyRadioSkinBeauty, beautySeekBar, cytMain, cytSub, fytBottomView,
          ivBeautyBack, ivCompare, ivLine, ivRecover, linBeautyRelevance, linSeekBar, llRoot,
          llSeekBar, llSwitchBeautyShape, llSwitchBeautySkin, lytStyleRecover, rbLeftBeautyRelevance,
          rbRightBeautyRelevance, recyclerBeautyView, recyclerStyleView, styleFilter, styleMakeup,
          styleRadioGroup, styleSeekBar, switchBeautyShape, switchBeautySkin, tvSwitchBeautyShape,
          tvSwitchBeautySkin);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This return exists only so the method compiles, since the compiler cannot tell that the
    // helper call above does not return.
    return null;
  }
}
