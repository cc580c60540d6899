/*
 * Binds the live_chat_lucky_gift_layout resource, which has a ConstraintLayout root, eleven child
 * views and an included head section wrapped in a LiveChatHeadLayoutBinding. The children are
 * image views, AppCompat text views, two GradientTextView instances and an inner ConstraintLayout
 * container. inflate creates the tree, optionally adds it to a parent, and then calls bind. bind
 * searches each ID in a fixed order and builds the binding only when every view was found;
 * otherwise it reports the first missing ID. After construction the public final fields give
 * direct, typed access without repeated view searches.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class LiveChatLuckyGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatComment;

  @NonNull
  public final ConstraintLayout chatCommentContainer;

  @NonNull
  public final AppCompatImageView imgChatGiftIcon;

  /**
   * A nested binding rather than a View. Its own fields give access to the head section's views.
   */
  @NonNull
  public final LiveChatHeadLayoutBinding includeHead;

  @NonNull
  public final AppCompatImageView ivChatBg;

  @NonNull
  public final AppCompatImageView ivGiftEnter;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final AppCompatTextView tvChatGiftname;

  /**
   * Typed as GradientTextView, so the view found under tv_gift_count must be that class or a
   * subclass, or bind's cast fails.
   */
  @NonNull
  public final GradientTextView tvGiftCount;

  /**
   * Held as a GradientTextView like tv_gift_count. The cast in bind therefore rejects a plain text
   * view under tv_gift_x.
   */
  @NonNull
  public final GradientTextView tvGiftX;

  @NonNull
  public final AppCompatTextView tvSendGiftNum;

  private LiveChatLuckyGiftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatComment, @NonNull ConstraintLayout chatCommentContainer,
      @NonNull AppCompatImageView imgChatGiftIcon, @NonNull LiveChatHeadLayoutBinding includeHead,
      @NonNull AppCompatImageView ivChatBg, @NonNull AppCompatImageView ivGiftEnter,
      @NonNull AppCompatImageView ivGiftIcon, @NonNull AppCompatTextView tvChatGiftname,
      @NonNull GradientTextView tvGiftCount, @NonNull GradientTextView tvGiftX,
      @NonNull AppCompatTextView tvSendGiftNum) {
    this.rootView = rootView;
    this.chatComment = chatComment;
    this.chatCommentContainer = chatCommentContainer;
    this.imgChatGiftIcon = imgChatGiftIcon;
    this.includeHead = includeHead;
    this.ivChatBg = ivChatBg;
    this.ivGiftEnter = ivGiftEnter;
    this.ivGiftIcon = ivGiftIcon;
    this.tvChatGiftname = tvChatGiftname;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftX = tvGiftX;
    this.tvSendGiftNum = tvSendGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LiveChatLuckyGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LiveChatLuckyGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, and the optional add
    // below must have a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_chat_lucky_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveChatLuckyGiftLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The eleven lookups run in declaration order. id is reassigned before each one, so a break
    // leaves it on the ID that failed. For example, if tv_gift_x is missing, the first nine
    // lookups have passed, tv_send_gift_num is never searched, and the message names tv_gift_x.
    missingId: {
      id = R.id.chat_comment;
      // Each cast trusts the view type at that ID. A view of another class under the same ID
      // throws ClassCastException instead of taking the missing-ID path.
      AppCompatTextView chatComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatComment == null) {
        break missingId;
      }

      id = R.id.chat_comment_container;
      ConstraintLayout chatCommentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatCommentContainer == null) {
        break missingId;
      }

      id = R.id.img_chat_gift_icon;
      AppCompatImageView imgChatGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChatGiftIcon == null) {
        break missingId;
      }

      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // Runs fourth, so a missing chat_comment, container or gift icon is reported before the head
      // section is ever bound.
      LiveChatHeadLayoutBinding binding_includeHead = LiveChatHeadLayoutBinding.bind(includeHead);

      id = R.id.iv_chat_bg;
      AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_enter;
      AppCompatImageView ivGiftEnter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftEnter == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      AppCompatImageView ivGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_chat_giftname;
      AppCompatTextView tvChatGiftname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatGiftname == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      // Cast to the custom GradientTextView type; the same applies to tv_gift_x below.
      GradientTextView tvGiftCount = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_x;
      GradientTextView tvGiftX = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftX == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_num;
      AppCompatTextView tvSendGiftNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children are found. The twelve
      // constructor arguments follow the declaration order of the fields.
      return new LiveChatLuckyGiftLayoutBinding((ConstraintLayout) rootView, chatComment,
          chatCommentContainer, imgChatGiftIcon, binding_includeHead, ivChatBg, ivGiftEnter,
          ivGiftIcon, tvChatGiftname, tvGiftCount, tvGiftX, tvSendGiftNum);
    }
    // Turns the failing ID into its package:type/entry name for the message. The null return is
    // reached only if the helper call returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
