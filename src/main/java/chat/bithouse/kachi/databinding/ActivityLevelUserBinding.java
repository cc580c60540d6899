/*
 * Binds the level-user screen layout to typed view references. Callers either inflate the layout
 * through one of the two `inflate` methods or pass an existing view to `bind`; both paths end in
 * `bind`. `bind` looks up each required child view by resource id, in a fixed order, and builds an
 * immutable holder whose public final fields point at those views. The holder is created only if
 * every lookup succeeds. Otherwise the id that failed is turned into a "Missing required view"
 * message, so a layout that drops or renames one of these ids is reported by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.level.views.LevelRewardItemView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import unnamed.ThrowHelperAdapter;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * same view tree it was built from.
 */
public final class ActivityLevelUserBinding implements ViewBinding {
  public final View bgLevelTitle;

  public final LinearLayout containerLevels;

  public final ConstraintLayout containerProgress;

  public final ConstraintLayout containerReward;

  public final ScrollView content;

  public final CircleImageView ivAvatar;

  public final AppCompatImageView ivBack;

  public final ImageView ivBg;

  public final ImageView ivLevel;

  public final ImageView ivLevelExplain;

  public final ImageView ivProgress;

  public final View pEnd;

  public final View pStart;

  public final ArcProgress progressBar;

  public final LevelRewardItemView rewardOne;

  public final LevelRewardItemView rewardThree;

  public final LevelRewardItemView rewardTwo;

  /**
   * Backs `getRoot`; it is the view passed to `bind`, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as `rootView`, because `bind` passes the cast root view for both
   * constructor arguments; it is public so callers can reach the top-level layout as a field.
   */
  public final ConstraintLayout root;

  public final TextView tvLevel;

  public final TextView tvLevelCurrent;

  public final TextView tvLevelListTitle;

  public final TextView tvLevelNext;

  public final TextView tvName;

  public final TextView tvProgress;

  public final TextView tvRewardMore;

  public final TextView tvRewardTitle;

  public final AppCompatTextView tvTitle;

  public final TextView tvTxtLevel;

  public final TextView tvTxtTable;

  public final View vEnd;

  public final View vStart;

  /**
   * Only `bind` calls this, and only after every looked-up view has been found, so none of the
   * arguments is null in practice.
   */
  private ActivityLevelUserBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLevelTitle,
      @NonNull LinearLayout containerLevels, @NonNull ConstraintLayout containerProgress,
      @NonNull ConstraintLayout containerReward, @NonNull ScrollView content,
      @NonNull CircleImageView ivAvatar, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivLevel, @NonNull ImageView ivLevelExplain, @NonNull ImageView ivProgress,
      @NonNull View pEnd, @NonNull View pStart, @NonNull ArcProgress progressBar,
      @NonNull LevelRewardItemView rewardOne, @NonNull LevelRewardItemView rewardThree,
      @NonNull LevelRewardItemView rewardTwo, @NonNull ConstraintLayout root, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelCurrent, @NonNull TextView tvLevelListTitle,
      @NonNull TextView tvLevelNext, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvRewardMore, @NonNull TextView tvRewardTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTxtLevel, @NonNull TextView tvTxtTable,
      @NonNull View vEnd, @NonNull View vStart) {
    this.rootView = rootView;
    this.bgLevelTitle = bgLevelTitle;
    this.containerLevels = containerLevels;
    this.containerProgress = containerProgress;
    this.containerReward = containerReward;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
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
    this.tvLevel = tvLevel;
    this.tvLevelCurrent = tvLevelCurrent;
    this.tvLevelListTitle = tvLevelListTitle;
    this.tvLevelNext = tvLevelNext;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvRewardMore = tvRewardMore;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTitle = tvTitle;
    this.tvTxtLevel = tvTxtLevel;
    this.tvTxtTable = tvTxtTable;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level view that was inflated or bound, which is what an activity would pass
    // to `setContentView`.
    return rootView;
  }

  @NonNull
  public static ActivityLevelUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the inflated root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, so the parent only
    // supplies layout params here and the view is added below instead.
    View root = inflater.inflate(R.layout.activity_level_user, parent, false);
    // When attaching is requested, the view is added by hand; passing a null parent with
    // `attachToParent` true fails at `parent.addView`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share the same lookup and missing-view reporting by ending in `bind`.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelUserBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error report below. The
    // id assignments before each lookup are what make that report name the right view.
    missingId: {
      // Lookups run in field-name order, for example `reward_three` before `reward_two`. When
      // several ids are missing, only the first one in this order is reported.
      id = R.id.bg_level_title;
      View bgLevelTitle = ViewBindings.findChildViewById(rootView, R.id.bg_level_title);
      if (bgLevelTitle == null) {
        break missingId;
      }

      id = R.id.container_levels;
      // Each cast assumes the layout declares that view with a compatible class; a mismatch raises
      // ClassCastException here rather than the missing-view report.
      LinearLayout containerLevels = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_levels);
      if (containerLevels == null) {
        break missingId;
      }

      id = R.id.container_progress;
      ConstraintLayout containerProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_progress);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.container_reward;
      ConstraintLayout containerReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_reward);
      if (containerReward == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_level_explain;
      ImageView ivLevelExplain = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_explain);
      if (ivLevelExplain == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.p_end;
      View pEnd = ViewBindings.findChildViewById(rootView, R.id.p_end);
      if (pEnd == null) {
        break missingId;
      }

      id = R.id.p_start;
      View pStart = ViewBindings.findChildViewById(rootView, R.id.p_start);
      if (pStart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ArcProgress progressBar = (ArcProgress) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reward_one;
      LevelRewardItemView rewardOne = (LevelRewardItemView) ViewBindings.findChildViewById(rootView, R.id.reward_one);
      if (rewardOne == null) {
        break missingId;
      }

      id = R.id.reward_three;
      LevelRewardItemView rewardThree = (LevelRewardItemView) ViewBindings.findChildViewById(rootView, R.id.reward_three);
      if (rewardThree == null) {
        break missingId;
      }

      id = R.id.reward_two;
      LevelRewardItemView rewardTwo = (LevelRewardItemView) ViewBindings.findChildViewById(rootView, R.id.reward_two);
      if (rewardTwo == null) {
        break missingId;
      }

      // The root is not looked up, because it is `rootView` itself. If `rootView` is not a
      // ConstraintLayout, the cast fails at this point, before the text view lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_current;
      TextView tvLevelCurrent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_current);
      if (tvLevelCurrent == null) {
        break missingId;
      }

      id = R.id.tv_level_list_title;
      TextView tvLevelListTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_list_title);
      if (tvLevelListTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_next;
      TextView tvLevelNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_next);
      if (tvLevelNext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_reward_more;
      TextView tvRewardMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reward_more);
      if (tvRewardMore == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_reward_title);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_txt_level;
      TextView tvTxtLevel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_txt_level);
      if (tvTxtLevel == null) {
        break missingId;
      }

      id = R.id.tv_txt_table;
      TextView tvTxtTable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_txt_table);
      if (tvTxtTable == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, R.id.v_end);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, R.id.v_start);
      if (vStart == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. `rootView` is cast again and supplies
      // the private `rootView` field, while the local `root` supplies the public `root` field.
      return new ActivityLevelUserBinding((ConstraintLayout) rootView, bgLevelTitle, containerLevels,
          containerProgress, containerReward, content, ivAvatar, ivBack, ivBg, ivLevel,
          ivLevelExplain, ivProgress, pEnd, pStart, progressBar, rewardOne, rewardThree, rewardTwo,
          root, tvLevel, tvLevelCurrent, tvLevelListTitle, tvLevelNext, tvName, tvProgress,
          tvRewardMore, tvRewardTitle, tvTitle, tvTxtLevel, tvTxtTable, vEnd, vStart);
    }
    // Builds the message from the full resource name of the last id tried. If `tv_name` were
    // absent, for example, the text would be "Missing required view with ID: " followed by that
    // id's package-qualified name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // This line runs only if the helper call above returns normally. In that case callers receive
    // null despite the `@NonNull` annotation.
    return null;
  }
}
