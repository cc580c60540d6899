/*
 * Binds the conversation list layout: a ConstraintLayout root with three TextViews, two
 * ConstraintLayouts, a NotificationPermissionView, a RecyclerView and a SmartRefreshLayout. Unlike
 * the bindings that reuse the root, every field except rootView is found by id among the root's
 * children. inflate builds the tree from R.layout.fragment_im_conversation, then bind runs eight
 * lookups in a fixed order. It either returns the holder or reports the first id that was not
 * found. The constructor is private, so instances come only from bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.message.conversation.view.NotificationPermissionView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentImConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTV;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout mTabLayout;

  @NonNull
  public final NotificationPermissionView notificationPermission;

  @NonNull
  public final TextView onlineTV;

  @NonNull
  public final RecyclerView rvImConversations;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView unReadTV;

  /**
   * Stores the views that bind found, without checking them. Only bind calls this constructor, and
   * only after all eight lookups returned non-null.
   */
  private FragmentImConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTV, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout mTabLayout,
      @NonNull NotificationPermissionView notificationPermission, @NonNull TextView onlineTV,
      @NonNull RecyclerView rvImConversations, @NonNull SmartRefreshLayout srl,
      @NonNull TextView unReadTV) {
    this.rootView = rootView;
    this.allTV = allTV;
    this.container = container;
    this.mTabLayout = mTabLayout;
    this.notificationPermission = notificationPermission;
    this.onlineTV = onlineTV;
    this.rvImConversations = rvImConversations;
    this.srl = srl;
    this.unReadTV = unReadTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same result as
    // attaching during inflation. The manual step needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_im_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its search, so the break path knows which view was missing. The
      // order matters: if both allTV and unReadTV are absent, the message names allTV, because the
      // search stops at the first failure.
      id = R.id.allTV;
      TextView allTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allTV == null) {
        break missingId;
      }

      // This container is found among the root's children, so it is a different view from
      // getRoot(), unlike the container field in the task bindings.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      ConstraintLayout mTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.notification_permission;
      // The cast requires that the layout declares this id with NotificationPermissionView or a
      // subclass. Otherwise a ClassCastException is thrown instead of the missing-view message.
      NotificationPermissionView notificationPermission =
          (NotificationPermissionView) ViewBindings.findChildViewById(rootView, id);
      if (notificationPermission == null) {
        break missingId;
      }

      id = R.id.onlineTV;
      TextView onlineTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onlineTV == null) {
        break missingId;
      }

      id = R.id.rv_im_conversations;
      RecyclerView rvImConversations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvImConversations == null) {
        break missingId;
      }

      // Here srl is a child found by id, not the root, so refreshing views in this layout does not
      // involve getRoot().
      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.unReadTV;
      TextView unReadTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unReadTV == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Three TextViews and two
      // ConstraintLayouts share types, so swapping any two of them would still compile.
      return new FragmentImConversationBinding((ConstraintLayout) rootView, allTV, container,
          mTabLayout, notificationPermission, onlineTV, rvImConversations, srl, unReadTV);
    }
    // The message is built with getResourceName on the last id tried. For example, a missing
    // rv_im_conversations view is named here after the first five lookups succeeded.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
