/*
 * Binds the four required children of dialog_room_intro (a container, two TextViews and a blank
 * view) to fields beside its ConstraintLayout root. The inflate overloads and bind share one path:
 * inflate produces a root, and bind looks up room_intro_container, tv_intro_content,
 * tv_intro_title and v_blank in turn. The constructor runs only when none of the four is missing.
 */
package chat.bithouse.kachi.databinding;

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

public final class DialogRoomIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout roomIntroContainer;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final View vBlank;

  private DialogRoomIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout roomIntroContainer, @NonNull TextView tvIntroContent,
      @NonNull TextView tvIntroTitle, @NonNull View vBlank) {
    this.rootView = rootView;
    this.roomIntroContainer = roomIntroContainer;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTitle = tvIntroTitle;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to the inflater; with true and
    // a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomIntroBinding bind(@NonNull View rootView) {
    int id;
    // Lookups short-circuit: after the first absent id no further children are searched, so the
    // error message reports only one missing view even if several are absent.
    missingId: {
      id = R.id.room_intro_container;
      ConstraintLayout roomIntroContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomIntroContainer == null) {
        break missingId;
      }

      id = R.id.tv_intro_content;
      TextView tvIntroContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      return new DialogRoomIntroBinding((ConstraintLayout) rootView, roomIntroContainer,
          tvIntroContent, tvIntroTitle, vBlank);
    }
    // The message is the fixed prefix concatenated with the resource name, so for a missing
    // v_blank it ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
