/*
 * Wraps the dialog_edit_avatar_select layout, whose root is a LinearLayout holding three text
 * views and an inner LinearLayout. inflate creates the tree. bind checks album, camera, cancelTV
 * and ll_actions in that order and builds the holder from them plus the root. The first ID not
 * found is reported through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogEditAvatarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancelTV;

  /**
   * The layout root itself, not a child; bind assigns it from rootView, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final LinearLayout llActions;

  private DialogEditAvatarSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull TextView camera, @NonNull TextView cancelTV, @NonNull LinearLayout clContent,
      @NonNull LinearLayout llActions) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
    this.cancelTV = cancelTV;
    this.clContent = clContent;
    this.llActions = llActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogEditAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEditAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, and the addView below is the only place the view
    // can join parent.
    View root = inflater.inflate(R.layout.dialog_edit_avatar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEditAvatarSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to the ID that failed. The message then names that
    // view, e.g. camera when album was found but camera was not.
    missingId: {
      id = R.id.album;
      TextView album = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      // The resource ID here is cancelTV, written exactly as the field name, unlike the snake_case
      // IDs around it.
      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      // Taken by casting rootView rather than searching, since findChildViewById never matches the
      // view it starts from; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.ll_actions;
      LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      return new DialogEditAvatarSelectBinding((LinearLayout) rootView, album, camera, cancelTV,
          clContent, llActions);
    }
    // Builds the message from the resource name of the failed ID, so the text shows the full name,
    // not the integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
