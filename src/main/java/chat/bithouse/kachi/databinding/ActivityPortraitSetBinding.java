/*
 * Binds the views of the activity_portrait_set layout to typed final fields for the screen's code
 * to use directly. Both inflate overloads create the layout, and inflation always happens without
 * attaching so that bind receives the layout's own root. bind then looks up nineteen child views
 * by id in a fixed order, casts each to its field type and hands them to the private constructor.
 * The first absent id stops the lookups and is reported by resource name, so no partly filled
 * binding is ever built.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityPortraitSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is not one of the nineteen looked-up
   * views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupLists, groupPerson and groupPortraitAdd are ConstraintLayout Groups, so setting one's
   * visibility changes all the views it references together.
   */
  @NonNull
  public final Group groupLists;

  @NonNull
  public final Group groupPerson;

  @NonNull
  public final Group groupPortraitAdd;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as the project's RoundRectImageView, so the view with this id must be that class, not a
   * plain ImageView.
   */
  @NonNull
  public final RoundRectImageView ivListPortrait;

  @NonNull
  public final ImageView ivListWait;

  @NonNull
  public final ImageView ivListWaitIcon;

  @NonNull
  public final ImageView ivPeople;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPortraitAdd;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvListLabel;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPortraitAdd;

  /**
   * vList is a ConstraintLayout nested under the root and found by id. It is separate from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout vList;

  /**
   * Kept as a plain View because bind casts it to nothing narrower.
   */
  @NonNull
  public final View vPortraitAdd;

  /**
   * Private: only bind calls it, after all nineteen lookups have returned non-null.
   */
  private ActivityPortraitSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLists, @NonNull Group groupPerson, @NonNull Group groupPortraitAdd,
      @NonNull ImageView ivCenter, @NonNull ImageView ivLeft,
      @NonNull RoundRectImageView ivListPortrait, @NonNull ImageView ivListWait,
      @NonNull ImageView ivListWaitIcon, @NonNull ImageView ivPeople, @NonNull ImageView ivPerson,
      @NonNull ImageView ivPortraitAdd, @NonNull ImageView ivRight, @NonNull TopBarView topBar,
      @NonNull TextView tvApply, @NonNull TextView tvListLabel, @NonNull TextView tvPerson,
      @NonNull TextView tvPortraitAdd, @NonNull ConstraintLayout vList, @NonNull View vPortraitAdd) {
    this.rootView = rootView;
    this.groupLists = groupLists;
    this.groupPerson = groupPerson;
    this.groupPortraitAdd = groupPortraitAdd;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivListPortrait = ivListPortrait;
    this.ivListWait = ivListWait;
    this.ivListWaitIcon = ivListWaitIcon;
    this.ivPeople = ivPeople;
    this.ivPerson = ivPerson;
    this.ivPortraitAdd = ivPortraitAdd;
    this.ivRight = ivRight;
    this.topBar = topBar;
    this.tvApply = tvApply;
    this.tvListLabel = tvListLabel;
    this.tvPerson = tvPerson;
    this.tvPortraitAdd = tvPortraitAdd;
    this.vList = vList;
    this.vPortraitAdd = vPortraitAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortraitSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root comes back unattached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortraitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root even when parent
    // is given. parent then only supplies layout params.
    View root = inflater.inflate(R.layout.activity_portrait_set, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortraitSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go from group_lists to v_portrait_add, and id is updated before each one. If
    // iv_people and tv_apply are both absent, the break at iv_people leaves id set to it, and
    // tv_apply is never searched.
    missingId: {
      id = R.id.group_lists;
      Group groupLists = (Group) ViewBindings.findChildViewById(rootView, R.id.group_lists);
      if (groupLists == null) {
        break missingId;
      }

      id = R.id.group_person;
      Group groupPerson = (Group) ViewBindings.findChildViewById(rootView, R.id.group_person);
      if (groupPerson == null) {
        break missingId;
      }

      id = R.id.group_portrait_add;
      Group groupPortraitAdd = (Group) ViewBindings.findChildViewById(rootView, R.id.group_portrait_add);
      if (groupPortraitAdd == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_center);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_list_portrait;
      // The cast fails with ClassCastException if the layout's view with this id is a different
      // class. Only an absent view reaches the null check.
      RoundRectImageView ivListPortrait = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_list_portrait);
      if (ivListPortrait == null) {
        break missingId;
      }

      id = R.id.iv_list_wait;
      ImageView ivListWait = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_list_wait);
      if (ivListWait == null) {
        break missingId;
      }

      id = R.id.iv_list_wait_icon;
      ImageView ivListWaitIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_list_wait_icon);
      if (ivListWaitIcon == null) {
        break missingId;
      }

      id = R.id.iv_people;
      ImageView ivPeople = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_people);
      if (ivPeople == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_person);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_portrait_add;
      ImageView ivPortraitAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_portrait_add);
      if (ivPortraitAdd == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // TopBarView is a project view. The cast requires the layout to declare exactly that class
      // or a subclass for top_bar.
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_apply);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_list_label;
      TextView tvListLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_list_label);
      if (tvListLabel == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_person);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_portrait_add;
      TextView tvPortraitAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_portrait_add);
      if (tvPortraitAdd == null) {
        break missingId;
      }

      id = R.id.v_list;
      ConstraintLayout vList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.v_list);
      if (vList == null) {
        break missingId;
      }

      id = R.id.v_portrait_add;
      // No cast, so any view type with this id is accepted; only absence breaks out.
      View vPortraitAdd = ViewBindings.findChildViewById(rootView, R.id.v_portrait_add);
      if (vPortraitAdd == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A non-ConstraintLayout root
      // throws ClassCastException.
      return new ActivityPortraitSetBinding((ConstraintLayout) rootView, groupLists, groupPerson,
          groupPortraitAdd, ivCenter, ivLeft, ivListPortrait, ivListWait, ivListWaitIcon, ivPeople,
          ivPerson, ivPortraitAdd, ivRight, topBar, tvApply, tvListLabel, tvPerson, tvPortraitAdd,
          vList, vPortraitAdd);
    }
    // Turns the numeric id left by the break into its full resource name, ending in id/ and the
    // entry, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The error text is built by concatenation, and throwNullPointer receives it. The null return
    // below is reached only if that call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
