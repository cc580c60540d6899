/*
 * Binds the official-message screen layout: a chat list view and a top bar under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * first takes the root as imConversationsContainer and then finds the two children by id. It
 * returns a binding only if both are present. A failed lookup is reported through the resource
 * name of its id.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.im.view.ImChatListview;

import unnamed.ThrowHelperAdapter;

public final class BizImOfficialMsgActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout imConversationsContainer;

  public final ImChatListview rvMessages;

  public final TopBarView topBar;

  private BizImOfficialMsgActivityBinding(ConstraintLayout rootView,
      ConstraintLayout imConversationsContainer, ImChatListview rvMessages,
      TopBarView topBar) {
    this.rootView = rootView;
    this.imConversationsContainer = imConversationsContainer;
    this.rvMessages = rvMessages;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BizImOfficialMsgActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against the parent without attaching, so the root is what the inflater
   * returns and what bind receives. addView fails on a null parent if attachToParent is true.
   */
  public static BizImOfficialMsgActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_official_msg_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_messages is present but top_bar is not, id is R.id.top_bar at the break and the
   * message names the top bar.
   */
  public static BizImOfficialMsgActivityBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      // This cast comes before any id is assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException before either lookup. id is read only after a break, and each break
      // follows an assignment.
      ConstraintLayout imConversationsContainer = (ConstraintLayout) rootView;

      id = R.id.rv_messages;
      ImChatListview rvMessages = (ImChatListview) ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new BizImOfficialMsgActivityBinding((ConstraintLayout) rootView,
          imConversationsContainer, rvMessages, topBar);
    }
    // Only a break reaches this line, so id is always definitely assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}
