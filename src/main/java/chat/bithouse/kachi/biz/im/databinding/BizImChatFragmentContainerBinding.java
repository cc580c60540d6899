/*
 * Wraps the biz_im_chat_fragment_container layout, whose root is a single FrameLayout exposed both
 * through getRoot and as the container field, so both refer to the same view. inflate passes the
 * root to bind, which does no id lookups.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImChatFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private BizImChatFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImChatFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImChatFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.biz_im_chat_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImChatFragmentContainerBinding bind(@NonNull View rootView) {
    // A null root is reported by name through ThrowHelperAdapter.throwNullPointer; the null return
    // is reached only if that call returns.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // No child lookup happens, so a root that is not a FrameLayout throws ClassCastException here.
    FrameLayout container = (FrameLayout) rootView;

    return new BizImChatFragmentContainerBinding((FrameLayout) rootView, container);
  }
}
