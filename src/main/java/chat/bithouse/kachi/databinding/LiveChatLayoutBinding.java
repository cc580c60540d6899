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

import unnamed.ThrowHelperAdapter;

/**
 * Holds typed references into one live_chat_layout tree and exposes its ConstraintLayout root
 * through getRoot.
 */
public final class LiveChatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatComment;

  @NonNull
  public final ConstraintLayout chatCommentContainer;

  @NonNull
  public final AppCompatImageView imgContent;

  @NonNull
  public final LiveChatHeadLayoutBinding includeHead;

  @NonNull
  public final AppCompatImageView ivChatBg;

  @NonNull
  public final AppCompatImageView ivChatBubble;

  private LiveChatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatComment, @NonNull ConstraintLayout chatCommentContainer,
      @NonNull AppCompatImageView imgContent, @NonNull LiveChatHeadLayoutBinding includeHead,
      @NonNull AppCompatImageView ivChatBg, @NonNull AppCompatImageView ivChatBubble) {
    this.rootView = rootView;
    this.chatComment = chatComment;
    this.chatCommentContainer = chatCommentContainer;
    this.imgContent = imgContent;
    this.includeHead = includeHead;
    this.ivChatBg = ivChatBg;
    this.ivChatBubble = ivChatBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached, with no parent supplying layout params.
   */
  public static LiveChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LiveChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. The view is
    // added afterwards when attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveChatLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order chat_comment, chat_comment_container, img_content, include_head,
    // iv_chat_bg, iv_chat_bubble. Only the first absent one is reported. If chat_comment is
    // missing, the head section is never bound.
    missingId: {
      id = R.id.chat_comment;
      AppCompatTextView chatComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatComment == null) {
        break missingId;
      }

      id = R.id.chat_comment_container;
      // The container is located by its own ID, so it may sit anywhere below the root, not only as
      // a direct child.
      ConstraintLayout chatCommentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatCommentContainer == null) {
        break missingId;
      }

      id = R.id.img_content;
      AppCompatImageView imgContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // The included view is handed to the head binding's bind. Only a View is required at this
      // point, with no cast.
      LiveChatHeadLayoutBinding binding_includeHead = LiveChatHeadLayoutBinding.bind(includeHead);

      id = R.id.iv_chat_bg;
      AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatBg == null) {
        break missingId;
      }

      id = R.id.iv_chat_bubble;
      AppCompatImageView ivChatBubble = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatBubble == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type is caught only after all child lookups pass.
      return new LiveChatLayoutBinding((ConstraintLayout) rootView, chatComment,
          chatCommentContainer, imgContent, binding_includeHead, ivChatBg, ivChatBubble);
    }
    // On a break, id holds the ID of the absent view, whose full resource name completes the
    // message. For example, a missing iv_chat_bubble yields a message ending in id/iv_chat_bubble.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
