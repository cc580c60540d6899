/*
 * Binds the list_item_comment_system_tip_text layout, whose root is a ConstraintLayout, to a
 * single comment text view. inflate creates the layout and hands its root to bind. bind requires
 * chat_comment to exist and otherwise reports it as missing by resource name.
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

public final class ListItemCommentSystemTipTextBinding implements ViewBinding {
  /**
   * bind stores the root it is given, cast to ConstraintLayout, so a root of another type fails
   * before construction.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView chatComment;

  private ListItemCommentSystemTipTextBinding(ConstraintLayout rootView,
      AppCompatTextView chatComment) {
    this.rootView = rootView;
    this.chatComment = chatComment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemCommentSystemTipTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCommentSystemTipTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; addView below attaches it only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_comment_system_tip_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCommentSystemTipTextBinding bind(View rootView) {
    int id;
    // With one lookup, the only ID this block can report is chat_comment.
    missingId: {
      id = R.id.chat_comment;
      AppCompatTextView chatComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (chatComment == null) {
        break missingId;
      }

      return new ListItemCommentSystemTipTextBinding((ConstraintLayout) rootView, chatComment);
    }
    // getResourceName converts the missing ID into a readable name for the message passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
