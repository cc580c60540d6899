/*
 * Binds the list_item_comment_system_tip layout, whose root is a ConstraintLayout, to twelve final
 * child-view fields. Those fields are three text views, a FlexboxLayout container, seven image
 * views and one more text view. inflate creates the layout and passes its root to bind. bind looks
 * up each child in declaration order and builds the binding only if every lookup succeeds, so one
 * absent view makes the whole bind fail. On failure, the first missing ID is turned into a
 * resource name for the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.ThrowHelperAdapter;

public final class ListItemCommentSystemTipBinding implements ViewBinding {
  /**
   * bind sets this from the root passed to it, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView chatCommentName;

  public final AppCompatTextView chatCommentText;

  public final AppCompatTextView chatPlaceholder;

  /**
   * This field is typed as FlexboxLayout from the flexbox library, so the cast in bind throws
   * ClassCastException if the layout declares flex_container as another view type.
   */
  public final FlexboxLayout flexContainer;

  public final AppCompatImageView ivLevelCharm;

  public final AppCompatImageView ivLevelWealth;

  public final AppCompatImageView ivMedal;

  /**
   * The three medal image views are separate required IDs. The layout must contain iv_medal,
   * iv_medal2 and iv_medal3 even if a row shows fewer medals.
   */
  public final AppCompatImageView ivMedal2;

  public final AppCompatImageView ivMedal3;

  public final AppCompatImageView ivRole;

  public final AppCompatImageView ivSvip;

  public final AppCompatTextView tvNewTag;

  private ListItemCommentSystemTipBinding(ConstraintLayout rootView,
      AppCompatTextView chatCommentName, AppCompatTextView chatCommentText,
      AppCompatTextView chatPlaceholder, FlexboxLayout flexContainer,
      AppCompatImageView ivLevelCharm, AppCompatImageView ivLevelWealth,
      AppCompatImageView ivMedal, AppCompatImageView ivMedal2,
      AppCompatImageView ivMedal3, AppCompatImageView ivRole,
      AppCompatImageView ivSvip, AppCompatTextView tvNewTag) {
    this.rootView = rootView;
    this.chatCommentName = chatCommentName;
    this.chatCommentText = chatCommentText;
    this.chatPlaceholder = chatPlaceholder;
    this.flexContainer = flexContainer;
    this.ivLevelCharm = ivLevelCharm;
    this.ivLevelWealth = ivLevelWealth;
    this.ivMedal = ivMedal;
    this.ivMedal2 = ivMedal2;
    this.ivMedal3 = ivMedal3;
    this.ivRole = ivRole;
    this.ivSvip = ivSvip;
    this.tvNewTag = tvNewTag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemCommentSystemTipBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static ListItemCommentSystemTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false. addView
    // attaches the root afterwards on request, and that call throws NullPointerException when the
    // parent is null.
    View root = inflater.inflate(R.layout.list_item_comment_system_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCommentSystemTipBinding bind(View rootView) {
    int id;
    // Each of the twelve steps records its ID in id before searching. A null result leaves the
    // block at once, so later IDs are not looked up and the message names the earliest missing
    // view in this order.
    missingId: {
      id = R.id.chat_comment_name;
      AppCompatTextView chatCommentName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatCommentName == null) {
        break missingId;
      }

      id = R.id.chat_comment_text;
      AppCompatTextView chatCommentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatCommentText == null) {
        break missingId;
      }

      id = R.id.chat_placeholder;
      AppCompatTextView chatPlaceholder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatPlaceholder == null) {
        break missingId;
      }

      id = R.id.flex_container;
      // findChildViewById returns null when no child carries this ID. That null takes the same
      // break path as a missing text view, before any cast problem can surface.
      FlexboxLayout flexContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.iv_level_charm;
      AppCompatImageView ivLevelCharm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCharm == null) {
        break missingId;
      }

      id = R.id.iv_level_wealth;
      AppCompatImageView ivLevelWealth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelWealth == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal2;
      AppCompatImageView ivMedal2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal2 == null) {
        break missingId;
      }

      id = R.id.iv_medal3;
      AppCompatImageView ivMedal3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal3 == null) {
        break missingId;
      }

      id = R.id.iv_role;
      AppCompatImageView ivRole = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      AppCompatImageView ivSvip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AppCompatTextView tvNewTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the constructor stores each
      // reference without further checks.
      return new ListItemCommentSystemTipBinding((ConstraintLayout) rootView, chatCommentName,
          chatCommentText, chatPlaceholder, flexContainer, ivLevelCharm, ivLevelWealth, ivMedal,
          ivMedal2, ivMedal3, ivRole, ivSvip, tvNewTag);
    }
    // id holds the ID that failed, and getResourceName turns it into a name such as the package's
    // id entry for that view. getResourceName throws Resources.NotFoundException for IDs these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
