/*
 * Binds the list_item_comment_system layout, whose root is a ConstraintLayout, to a comment text
 * field and a root-content field. inflate creates the layout and passes it to bind. bind checks
 * only chat_comment, because the second field reuses the root view itself.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemCommentSystemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView chatComment;

  /**
   * This always refers to the same object as rootView, because bind assigns the root here instead
   * of looking up a child.
   */
  public final ConstraintLayout clRootContent;

  private ListItemCommentSystemBinding(ConstraintLayout rootView,
      AppCompatTextView chatComment, ConstraintLayout clRootContent) {
    this.rootView = rootView;
    this.chatComment = chatComment;
    this.clRootContent = clRootContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemCommentSystemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCommentSystemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_comment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child ID can be missing here. If it is, the error message names chat_comment.
   */
  public static ListItemCommentSystemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chat_comment;
      AppCompatTextView chatComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatComment == null) {
        break missingId;
      }

      // No lookup happens for this field, so it can never be reported as missing. Both casts below
      // fail together with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRootContent = (ConstraintLayout) rootView;

      return new ListItemCommentSystemBinding((ConstraintLayout) rootView, chatComment,
          clRootContent);
    }
    // Reached only when chat_comment was not found; id still holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
