/*
 * Binds the children of a level-treasure layout, whose root is a ConstraintLayout, to typed final
 * fields for direct access. Both inflate overloads inflate the layout and hand the result to bind,
 * which can also be called on an already inflated view. bind checks 24 required child ids in
 * alphabetical order of their names and builds an instance only if every lookup returns a view.
 * Otherwise the first missing id's resource name goes into the error message. The public root
 * field and the private rootView are the same object, and getRoot returns it.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.level.views.LevelRewardItemView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind through the private constructor, so every field holds a view that
 * was found in the tree at binding time.
 */
public final class ActivityLevelTreasureBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout, so a root of another type fails
   * with a ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup, and no cast can
   * fail for it.
   */
  @NonNull
  public final View bgLevelTitle;

  @NonNull
  public final LinearLayout containerLevels;

  @NonNull
  public final ConstraintLayout containerReward;

  @NonNull
  public final ConstraintLayout containerUser;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivLevelExplain;

  /**
   * Held as a Guideline; the cast in bind requires the layout to declare this id on a Guideline.
   */
  @NonNull
  public final Guideline ivProgress;

  @NonNull
  public final View pEnd;

  @NonNull
  public final View pStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LevelRewardItemView rewardOne;

  @NonNull
  public final LevelRewardItemView rewardThree;

  @NonNull
  public final LevelRewardItemView rewardTwo;

  /**
   * The same object as rootView, published under a public name. It is taken from the root itself,
   * not found by id, so it adds no lookup that can fail.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLevelCurrent;

  @NonNull
  public final TextView tvLevelListTitle;

  @NonNull
  public final TextView tvLevelNext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRewardMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vEnd;

  @NonNull
  public final View vStart;

  /**
   * Only stores the 25 child references and the root. There are no null checks here because bind
   * has already rejected any missing view.
   */
  private ActivityLevelTreasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgLevelTitle, @NonNull LinearLayout containerLevels,
      @NonNull ConstraintLayout containerReward, @NonNull ConstraintLayout containerUser,
      @NonNull ScrollView content, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLevel,
      @NonNull ImageView ivLevelExplain, @NonNull Guideline ivProgress, @NonNull View pEnd,
      @NonNull View pStart, @NonNull ProgressBar progressBar, @NonNull LevelRewardItemView rewardOne,
      @NonNull LevelRewardItemView rewardThree, @NonNull LevelRewardItemView rewardTwo,
      @NonNull ConstraintLayout root, @NonNull TextView tvLevelCurrent,
      @NonNull TextView tvLevelListTitle, @NonNull TextView tvLevelNext, @NonNull TextView tvName,
      @NonNull TextView tvRewardMore, @NonNull AppCompatTextView tvTitle, @NonNull View vEnd,
      @NonNull View vStart) {
    this.rootView = rootView;
    this.bgLevelTitle = bgLevelTitle;
    this.containerLevels = containerLevels;
    this.containerReward = containerReward;
    this.containerUser = containerUser;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivLevelExplain = ivLevelExplain;
    this.ivProgress = ivProgress;
    this.pEnd = pEnd;
    this.pStart = pStart;
    this.progressBar = progressBar;
    this.rewardOne = rewardOne;
    this.rewardThree = rewardThree;
    this.rewardTwo = rewardTwo;
    this.root = root;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelListTitle = tvLevelListTitle;
    this.tvLevelNext = tvLevelNext;
    this.tvName = tvName;
    this.tvRewardMore = tvRewardMore;
    this.tvTitle = tvTitle;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  /**
   * Returns the top view of the bound tree, which is the object given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is kept false even when attaching, so the parent only supplies
    // layout params and the call returns the layout root. The explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_level_treasure, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so the error path reports the first id whose
   * view is absent. For example, if everything up to container_levels is found but
   * container_reward is not, id holds R.id.container_reward when the block is left.
   */
  @NonNull
  public static ActivityLevelTreasureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_level_title;
      // No cast follows this lookup, so it can fail only by returning null.
      View bgLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgLevelTitle == null) {
        break missingId;
      }

      id = R.id.container_levels;
      LinearLayout containerLevels = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLevels == null) {
        break missingId;
      }

      id = R.id.container_reward;
      ConstraintLayout containerReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerReward == null) {
        break missingId;
      }

      id = R.id.container_user;
      ConstraintLayout containerUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerUser == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_explain;
      ImageView ivLevelExplain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelExplain == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      Guideline ivProgress = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.p_end;
      View pEnd = ViewBindings.findChildViewById(rootView, id);
      if (pEnd == null) {
        break missingId;
      }

      id = R.id.p_start;
      View pStart = ViewBindings.findChildViewById(rootView, id);
      if (pStart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_one;
      // The lookups follow alphabetical order of the id names, which is why reward_three comes
      // before reward_two. When several ids are missing, only the first in this order is reported.
      LevelRewardItemView rewardOne = (LevelRewardItemView) ViewBindings.findChildViewById(rootView, id);
      if (rewardOne == null) {
        break missingId;
      }

      id = R.id.reward_three;
      LevelRewardItemView rewardThree = (LevelRewardItemView) ViewBindings.findChildViewById(rootView, id);
      if (rewardThree == null) {
        break missingId;
      }

      id = R.id.reward_two;
      LevelRewardItemView rewardTwo = (LevelRewardItemView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTwo == null) {
        break missingId;
      }

      // The root is cast again here, this time for the public root field. A non-ConstraintLayout
      // root throws at this point, after the first sixteen lookups have already run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_level_current;
      TextView tvLevelCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_level_list_title;
      TextView tvLevelListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelListTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_next;
      TextView tvLevelNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward_more;
      TextView tvRewardMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // types View, ConstraintLayout, TextView or LevelRewardItemView, so a swap would compile but
      // bind the wrong view.
      return new ActivityLevelTreasureBinding((ConstraintLayout) rootView, bgLevelTitle,
          containerLevels, containerReward, containerUser, content, ivAvatar, ivBack, ivLevel,
          ivLevelExplain, ivProgress, pEnd, pStart, progressBar, rewardOne, rewardThree, rewardTwo,
          root, tvLevelCurrent, tvLevelListTitle, tvLevelNext, tvName, tvRewardMore, tvTitle, vEnd,
          vStart);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message
    // names the missing entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is passed to ThrowHelperAdapter.throwNullPointer. The return statement after it
    // gives this path a value so the method compiles.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
