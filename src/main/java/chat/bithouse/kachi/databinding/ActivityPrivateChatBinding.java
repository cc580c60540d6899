/*
 * Binds the activity_private_chat layout: inflate builds the view tree and bind looks up three
 * child views, a Switch, a nested ConstraintLayout and a TopBarView, in a fixed order. Each view
 * is cast to its field type. If one is absent, bind stops at it and reports its resource name
 * instead of returning an instance.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * android.widget.Switch from the platform, so the layout must declare that class, or a subclass,
   * for the cast in bind.
   */
  @NonNull
  public final Switch chatSwitch;

  @NonNull
  public final ConstraintLayout itemPrivateChat;

  @NonNull
  public final TopBarView topBar;

  private ActivityPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch chatSwitch, @NonNull ConstraintLayout itemPrivateChat,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.chatSwitch = chatSwitch;
    this.itemPrivateChat = itemPrivateChat;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the layout's own root is returned. When attachToParent
    // is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id resource is spelled chatSwitch, unlike the snake_case ids below, and the layout
      // must use that exact name.
      id = R.id.chatSwitch;
      Switch chatSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.chatSwitch);
      if (chatSwitch == null) {
        break missingId;
      }

      id = R.id.item_private_chat;
      ConstraintLayout itemPrivateChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.item_private_chat);
      if (itemPrivateChat == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type would
      // throw ClassCastException.
      return new ActivityPrivateChatBinding((ConstraintLayout) rootView, chatSwitch,
          itemPrivateChat, topBar);
    }
    // Resolves the id left by the break to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
