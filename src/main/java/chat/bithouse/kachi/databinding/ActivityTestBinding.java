/*
 * Binds the activity_test layout to typed fields. inflate builds the view tree from
 * R.layout.activity_test, adds it to a parent if asked, and hands it to bind. bind looks up
 * twenty-three child views by id, casts each one to its expected class, and passes them with the
 * root to the private constructor. A binding object exists only if every lookup found a view, so
 * callers can read any public field without a null check. The fields are final and set only once,
 * in the constructor.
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

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Holds the same object as the public root field. getRoot returns it, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * bind casts the view with id iv_list_portrait to RoundRectImageView, so a view of another class
   * with that id fails with ClassCastException instead of being reported as missing.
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

  /**
   * This field has no id lookup: bind fills it with rootView itself, cast to ConstraintLayout, so
   * it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAnim;

  @NonNull
  public final TextView tvFlip;

  @NonNull
  public final TextView tvListLabel;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPortraitAdd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final ConstraintLayout vList;

  /**
   * bind does no cast for this field, so a view of any class with id v_portrait_add satisfies it.
   */
  @NonNull
  public final View vPortraitAdd;

  /**
   * Private, so it is reached only through bind, which calls it only after every lookup has
   * returned a non-null view.
   */
  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLists,
      @NonNull Group groupPerson, @NonNull Group groupPortraitAdd, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLeft, @NonNull RoundRectImageView ivListPortrait,
      @NonNull ImageView ivListWait, @NonNull ImageView ivListWaitIcon, @NonNull ImageView ivPeople,
      @NonNull ImageView ivPerson, @NonNull ImageView ivPortraitAdd, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout root, @NonNull TopBarView topBar, @NonNull TextView tvAdd,
      @NonNull TextView tvAnim, @NonNull TextView tvFlip, @NonNull TextView tvListLabel,
      @NonNull TextView tvPerson, @NonNull TextView tvPortraitAdd, @NonNull TextView tvStart,
      @NonNull TextView tvStop, @NonNull ConstraintLayout vList, @NonNull View vPortraitAdd) {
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
    this.root = root;
    this.topBar = topBar;
    this.tvAdd = tvAdd;
    this.tvAnim = tvAnim;
    this.tvFlip = tvFlip;
    this.tvListLabel = tvListLabel;
    this.tvPerson = tvPerson;
    this.tvPortraitAdd = tvPortraitAdd;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.vList = vList;
    this.vPortraitAdd = vPortraitAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the tree gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below makes inflate return the layout's own root
    // rather than the parent, which bind needs. A non-null parent is still used to build layout
    // params for that root. When attachToParent is true, parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout. Any other class fails the cast when the
   * binding is built.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the view that
    // was missing. For example, if only iv_left is absent, the first five steps run, id equals
    // R.id.iv_left, and control jumps straight to the failure line.
    missingId: {
      id = R.id.group_lists;
      // A view found with the right id but the wrong class throws ClassCastException at this cast;
      // it does not take the missing-view path.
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

      // The root needs no lookup and does not change id. If rootView is not a ConstraintLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_anim;
      TextView tvAnim = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_anim);
      if (tvAnim == null) {
        break missingId;
      }

      id = R.id.tv_flip;
      TextView tvFlip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_flip);
      if (tvFlip == null) {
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

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stop);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.v_list;
      ConstraintLayout vList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.v_list);
      if (vList == null) {
        break missingId;
      }

      id = R.id.v_portrait_add;
      View vPortraitAdd = ViewBindings.findChildViewById(rootView, R.id.v_portrait_add);
      if (vPortraitAdd == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. rootView is passed twice, once as
      // rootView and once as root.
      return new ActivityTestBinding((ConstraintLayout) rootView, groupLists, groupPerson,
          groupPortraitAdd, ivCenter, ivLeft, ivListPortrait, ivListWait, ivListWaitIcon, ivPeople,
          ivPerson, ivPortraitAdd, ivRight, root, topBar, tvAdd, tvAnim, tvFlip, tvListLabel,
          tvPerson, tvPortraitAdd, tvStart, tvStop, vList, vPortraitAdd);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the message passed to ThrowHelperAdapter.throwNullPointer. It raises
    // Resources.NotFoundException if the id has no name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Runs only if the call above returns normally.
    return null;
  }
}
