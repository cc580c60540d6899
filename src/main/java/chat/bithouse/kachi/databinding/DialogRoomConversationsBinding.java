/*
 * Inflates the dialog_room_conversations layout and binds its five required child views to final
 * fields on a ConstraintLayout root. Both inflate overloads end in bind, which looks the views up
 * one at a time. bind either builds the binding or reports the first id it could not find. Callers
 * then reach the child views through the public fields and the root through getRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomConversationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout conversationsContainer;

  @NonNull
  public final ConstraintLayout imChatContainer;

  @NonNull
  public final AppCompatTextView tvMessageTitle;

  @NonNull
  public final View vBlank;

  private DialogRoomConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout conversationsContainer,
      @NonNull ConstraintLayout imChatContainer, @NonNull AppCompatTextView tvMessageTitle,
      @NonNull View vBlank) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.conversationsContainer = conversationsContainer;
    this.imChatContainer = imChatContainer;
    this.tvMessageTitle = tvMessageTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomConversationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params for
    // the root from it, and the attach is done by hand below. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.dialog_room_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomConversationsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent view. For
    // example, if cl_content is found but conversations_container is not, the error names
    // conversations_container and the later views are never searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.conversations_container;
      ConstraintLayout conversationsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conversationsContainer == null) {
        break missingId;
      }

      id = R.id.im_chat_container;
      ConstraintLayout imChatContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imChatContainer == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      AppCompatTextView tvMessageTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DialogRoomConversationsBinding((ConstraintLayout) rootView, clContent,
          conversationsContainer, imChatContainer, tvMessageTitle, vBlank);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message
    // shows a readable resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper returns instead of throwing; callers then receive null despite
    // the NonNull annotation.
    return null;
  }
}
