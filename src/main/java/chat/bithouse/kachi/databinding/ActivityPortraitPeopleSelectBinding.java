/*
 * Binds the views of the activity_portrait_people_select layout to typed final fields, so callers
 * reach them without repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each of the fourteen child views by id, casts it to its declared type
 * and passes them all to the private constructor. If an id is not found, bind stops at the first
 * one and reports its resource name instead of building an instance. getRoot returns the root,
 * which must be a ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.dalong.library.LoopViewLayout;

import unnamed.ThrowHelperAdapter;

public final class ActivityPortraitPeopleSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is held apart from container, which bind looks up among the
   * root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * ConstraintLayout Group: a visibility set on it is applied to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupTables;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivCurr;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LoopViewLayout vSwitch;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null.
   */
  private ActivityPortraitPeopleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Group groupTables, @NonNull ImageView ivBottom,
      @NonNull ImageView ivCenter, @NonNull ImageView ivCurr, @NonNull ImageView ivHi,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvCenter,
      @NonNull TextView tvConfirm, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull LoopViewLayout vSwitch) {
    this.rootView = rootView;
    this.container = container;
    this.groupTables = groupTables;
    this.ivBottom = ivBottom;
    this.ivCenter = ivCenter;
    this.ivCurr = ivCurr;
    this.ivHi = ivHi;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCenter = tvCenter;
    this.tvConfirm = tvConfirm;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitPeopleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitPeopleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent. When parent is given, it only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_portrait_people_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitPeopleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it naming the view that failed. Lookups run
    // in this fixed order, so if both iv_hi and tv_left are missing, only iv_hi is reported.
    missingId: {
      id = R.id.container;
      // Searches below the root for the id. A match of another type throws ClassCastException at
      // the cast and never reaches the null check.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_tables;
      Group groupTables = (Group) ViewBindings.findChildViewById(rootView, R.id.group_tables);
      if (groupTables == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bottom);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_center);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_curr;
      ImageView ivCurr = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_curr);
      if (ivCurr == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_hi);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_center);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_switch;
      LoopViewLayout vSwitch = (LoopViewLayout) ViewBindings.findChildViewById(rootView, R.id.v_switch);
      if (vSwitch == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityPortraitPeopleSelectBinding((ConstraintLayout) rootView, container,
          groupTables, ivBottom, ivCenter, ivCurr, ivHi, ivLeft, ivRight, tvCenter, tvConfirm,
          tvLeft, tvRight, tvTitle, vSwitch);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/group_tables, so the message names the absent layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message and passes it to ThrowHelperAdapter.throwNullPointer. The null return
    // below is reached only if that call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
