/*
 * Holds typed references to a ConstraintLayout row with a CircleImageView and three text views, so
 * callers reach them as final fields instead of searching by id. Both inflate overloads end in
 * bind. Bind resolves each child in a fixed order and either builds the binding or reports the
 * first id it could not find.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImGroupLeftTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only from bind after a non-null lookup, so it is never null once an instance exists.
   */
  @NonNull
  public final CircleImageView imgChatAvatar;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Private, so every instance comes from bind, which checks each view before passing it here.
   */
  private BizImGroupLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgChatAvatar, @NonNull TextView tvChatContent,
      @NonNull TextView tvChatName, @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.imgChatAvatar = imgChatAvatar;
    this.tvChatContent = tvChatContent;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImGroupLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImGroupLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching: with true, LayoutInflater.inflate would
    // return the parent rather than this layout's root, and bind needs the root. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.biz_im_group_left_text, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImGroupLeftTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if tv_chat_name is absent, the message names it and tv_chat_time is never
    // searched.
    missingId: {
      id = R.id.img_chat_avatar;
      CircleImageView imgChatAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChatAvatar == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView tvChatContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout and each found view must match its cast. Otherwise a
      // ClassCastException arises instead of the missing-id report.
      return new BizImGroupLeftTextBinding((ConstraintLayout) rootView, imgChatAvatar,
          tvChatContent, tvChatName, tvChatTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message handed to ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
