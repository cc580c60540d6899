/*
 * Binds the chat head layout, a ConstraintLayout root holding eleven required children: a
 * FlexboxLayout, a RoundRectImageView, six AppCompatImageViews, a Space and two
 * AppCompatTextViews. inflate builds the view tree from the layout resource and calls bind. bind
 * resolves each child by its snake_case resource ID, stores it in a camelCase field, and fails at
 * the first missing one.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.ThrowHelperAdapter;

public final class LiveChatHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final RoundRectImageView imgChatAvatar;

  @NonNull
  public final AppCompatImageView ivLevelCharm;

  @NonNull
  public final AppCompatImageView ivLevelWealth;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatImageView ivRole;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivSvip;

  /**
   * A Space is bound like any other view, so it too must exist under its ID or bind fails.
   */
  @NonNull
  public final Space space4Start;

  @NonNull
  public final AppCompatTextView tvChatNickname;

  @NonNull
  public final AppCompatTextView tvNewTag;

  /**
   * Takes the views in the same order bind resolves them; the constructor itself checks nothing.
   */
  private LiveChatHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexContainer, @NonNull RoundRectImageView imgChatAvatar,
      @NonNull AppCompatImageView ivLevelCharm, @NonNull AppCompatImageView ivLevelWealth,
      @NonNull AppCompatImageView ivMedal, @NonNull AppCompatImageView ivRole,
      @NonNull AppCompatImageView ivSex, @NonNull AppCompatImageView ivSvip,
      @NonNull Space space4Start, @NonNull AppCompatTextView tvChatNickname,
      @NonNull AppCompatTextView tvNewTag) {
    this.rootView = rootView;
    this.flexContainer = flexContainer;
    this.imgChatAvatar = imgChatAvatar;
    this.ivLevelCharm = ivLevelCharm;
    this.ivLevelWealth = ivLevelWealth;
    this.ivMedal = ivMedal;
    this.ivRole = ivRole;
    this.ivSex = ivSex;
    this.ivSvip = ivSvip;
    this.space4Start = space4Start;
    this.tvChatNickname = tvChatNickname;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned is the view bind received, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LiveChatHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the argument, so the root stays separate until
    // the explicit addView; calling with true and a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.live_chat_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Field names differ from the IDs they come from: the field flexContainer is filled from
    // R.id.flex_container, so renaming an ID in the layout means changing the matching constant
    // here.
    missingId: {
      id = R.id.flex_container;
      FlexboxLayout flexContainer = ViewBindings.findChildViewById(rootView, R.id.flex_container);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.img_chat_avatar;
      RoundRectImageView imgChatAvatar = ViewBindings.findChildViewById(rootView, R.id.img_chat_avatar);
      if (imgChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_level_charm;
      AppCompatImageView ivLevelCharm = ViewBindings.findChildViewById(rootView, R.id.iv_level_charm);
      if (ivLevelCharm == null) {
        break missingId;
      }

      id = R.id.iv_level_wealth;
      AppCompatImageView ivLevelWealth = ViewBindings.findChildViewById(rootView, R.id.iv_level_wealth);
      if (ivLevelWealth == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, R.id.iv_medal);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_role;
      AppCompatImageView ivRole = ViewBindings.findChildViewById(rootView, R.id.iv_role);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      AppCompatImageView ivSvip = ViewBindings.findChildViewById(rootView, R.id.iv_svip);
      if (ivSvip == null) {
        break missingId;
      }

      // space_4_start maps to the field space4Start, and on failure the message uses the resource
      // name, ending in id/space_4_start, not the field name.
      id = R.id.space_4_start;
      Space space4Start = ViewBindings.findChildViewById(rootView, R.id.space_4_start);
      if (space4Start == null) {
        break missingId;
      }

      id = R.id.tv_chat_nickname;
      AppCompatTextView tvChatNickname = ViewBindings.findChildViewById(rootView, R.id.tv_chat_nickname);
      if (tvChatNickname == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AppCompatTextView tvNewTag = ViewBindings.findChildViewById(rootView, R.id.tv_new_tag);
      if (tvNewTag == null) {
        break missingId;
      }

      // Reached only once all eleven views have resolved, and the top of the tree must be a
      // ConstraintLayout for the cast.
      return new LiveChatHeadLayoutBinding((ConstraintLayout) rootView, flexContainer, imgChatAvatar,
          ivLevelCharm, ivLevelWealth, ivMedal, ivRole, ivSex, ivSvip, space4Start, tvChatNickname,
          tvNewTag);
    }
    // id was left on whichever lookup broke out first; if only ivSex is missing, it holds
    // R.id.iv_sex and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
