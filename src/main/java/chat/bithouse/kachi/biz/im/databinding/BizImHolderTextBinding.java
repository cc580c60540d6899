/*
 * Binds the text chat message layout: two background image views and the chat content text view
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children in order and stops at the first one that is missing.
 * Unlike several sibling bindings, this one has no field that aliases the root; the root is
 * reachable only through getRoot.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBg;

  public final ImageView ivBgBubble;

  public final TextView tvChatContent;

  private BizImHolderTextBinding(ConstraintLayout rootView, ImageView ivBg,
      ImageView ivBgBubble, TextView tvChatContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBgBubble = ivBgBubble;
    this.tvChatContent = tvChatContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BizImHolderTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the root layout params for that container and
   * still returns the root for bind. addView needs a non-null parent when attachToParent is true.
   */
  public static BizImHolderTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_holder_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_bg is found but iv_bg_bubble is not, id holds R.id.iv_bg_bubble at the break,
   * so the message names that view and tv_chat_content is not searched.
   */
  public static BizImHolderTextBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_bubble;
      ImageView ivBgBubble = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgBubble == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      // The root cast happens only here, after all three children are found. A
      // non-ConstraintLayout root therefore fails with ClassCastException at this point.
      return new BizImHolderTextBinding((ConstraintLayout) rootView, ivBg, ivBgBubble,
          tvChatContent);
    }
    // getResourceName turns the last searched id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}
