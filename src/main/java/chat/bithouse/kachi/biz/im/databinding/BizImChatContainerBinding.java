/*
 * Binds the biz_im_chat_container layout to typed fields: inflate loads the layout and hands its
 * root to bind, which looks up container, fl_content and socketLogTV by id in that order. The
 * holder is built only once all three are found. The first absent id stops the lookup and is
 * reported by its resource name, and getRoot returns the FrameLayout root the layout was inflated
 * into.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImChatContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView socketLogTV;

  private BizImChatContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flContent,
      @NonNull TextView socketLogTV) {
    this.rootView = rootView;
    this.container = container;
    this.flContent = flContent;
    this.socketLogTV = socketLogTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImChatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImChatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it; the add happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.biz_im_chat_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImChatContainerBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.socketLogTV;
      TextView socketLogTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.socketLogTV);
      if (socketLogTV == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new BizImChatContainerBinding((FrameLayout) rootView, container, flContent,
          socketLogTV);
    }
    // For example, if only fl_content is absent, the first lookup succeeds, id becomes
    // R.id.fl_content, the block is left, and the message ends with that id's full
    // package:type/entry resource name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
