/*
 * Binds the list_item_comment_red_bag layout to final fields: a ConstraintLayout root, a comment
 * text, its container and an icon. The inflate overloads create the layout and forward the root to
 * bind. bind resolves the three child IDs in order and builds the binding only if none is missing;
 * otherwise it reports the first absent ID by its resource name.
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

import unnamed.ThrowHelperAdapter;

public final class ListItemCommentRedBagBinding implements ViewBinding {
  /**
   * bind fills this field by casting the view it receives, so that view must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView chatComment;

  public final ConstraintLayout chatCommentContainer;

  public final AppCompatImageView imgChatGiftIcon;

  private ListItemCommentRedBagBinding(ConstraintLayout rootView,
      AppCompatTextView chatComment, ConstraintLayout chatCommentContainer,
      AppCompatImageView imgChatGiftIcon) {
    this.rootView = rootView;
    this.chatComment = chatComment;
    this.chatCommentContainer = chatCommentContainer;
    this.imgChatGiftIcon = imgChatGiftIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemCommentRedBagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCommentRedBagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; the root is attached by the addView below
    // when attachToParent is true. That call throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.list_item_comment_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCommentRedBagBinding bind(View rootView) {
    int id;
    // Lookups run in the order chat_comment, chat_comment_container, img_chat_gift_icon. A null
    // result breaks out of the block with id still naming the view that was missing.
    missingId: {
      id = R.id.chat_comment;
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

      return new ListItemCommentRedBagBinding((ConstraintLayout) rootView, chatComment,
          chatCommentContainer, imgChatGiftIcon);
    }
    // The resource name of the failed ID, rather than its raw integer, goes into the message
    // passed to ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Present so that every path returns a value; null reaches a caller only if the helper call
    // returns.
    return null;
  }
}
