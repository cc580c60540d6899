/*
 * Gives typed access to the four required views of dialog_room_im_chat, a layout rooted at a
 * ConstraintLayout. Every inflate path funnels into bind, so inflating and binding an existing
 * root run the same checks. bind resolves dialog_topbar, im_chat_container, space_container and
 * v_blank in that order and fails on the first one missing.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomImChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarView dialogTopbar;

  @NonNull
  public final ConstraintLayout imChatContainer;

  @NonNull
  public final Space spaceContainer;

  @NonNull
  public final View vBlank;

  private DialogRoomImChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarView dialogTopbar, @NonNull ConstraintLayout imChatContainer,
      @NonNull Space spaceContainer, @NonNull View vBlank) {
    this.rootView = rootView;
    this.dialogTopbar = dialogTopbar;
    this.imChatContainer = imChatContainer;
    this.spaceContainer = spaceContainer;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomImChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_im_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomImChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_topbar;
      TopBarView dialogTopbar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTopbar == null) {
        break missingId;
      }

      id = R.id.im_chat_container;
      ConstraintLayout imChatContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imChatContainer == null) {
        break missingId;
      }

      id = R.id.space_container;
      Space spaceContainer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceContainer == null) {
        break missingId;
      }

      id = R.id.v_blank;
      // v_blank is bound as a plain View, so no cast constrains its widget type.
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which is what lets every field
      // be marked @NonNull.
      return new DialogRoomImChatBinding((ConstraintLayout) rootView, dialogTopbar,
          imChatContainer, spaceContainer, vBlank);
    }
    // getResourceName would throw Resources.NotFoundException for an unknown id, but here id
    // always holds one of the constants assigned just before a lookup above.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
