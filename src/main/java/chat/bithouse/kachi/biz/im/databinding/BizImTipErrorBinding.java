/*
 * Binds the biz_im_tip_error layout and exposes its two TextViews for a chat message's content and
 * time. Inflation always goes through bind, which looks the children up in order, content first
 * and then time, and constructs the binding only after both are found. The root is cast to
 * ConstraintLayout, so a layout with another root type fails there.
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

import unnamed.ThrowHelperAdapter;

public final class BizImTipErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatTime;

  private BizImTipErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChatContent,
      @NonNull TextView tvChatTime) {
    this.rootView = rootView;
    this.tvChatContent = tvChatContent;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImTipErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImTipErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached separately so that bind gets the inflated layout's root, not the parent
    // that inflate would return with attachment on.
    View root = inflater.inflate(R.layout.biz_im_tip_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImTipErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If both children are missing, id still holds tv_chat_content when the block is left, so only
    // that one is reported.
    missingId: {
      id = R.id.tv_chat_content;
      TextView tvChatContent = ViewBindings.findChildViewById(rootView, R.id.tv_chat_content);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, R.id.tv_chat_time);
      if (tvChatTime == null) {
        break missingId;
      }

      return new BizImTipErrorBinding((ConstraintLayout) rootView, tvChatContent, tvChatTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
