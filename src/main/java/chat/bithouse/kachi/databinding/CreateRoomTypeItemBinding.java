/*
 * Binds the create_room_type_item layout, exposing an UnsetTagView and a TextView beneath a
 * ConstraintLayout root. inflate creates the tree and bind looks up both children, returning a
 * binding or reporting whichever id it could not find.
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
import chat.bithouse.kachi.biz.baseui.widget.tagging.views.UnsetTagView;

import unnamed.ThrowHelperAdapter;

public final class CreateRoomTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnsetTagView tagRoomTypes;

  @NonNull
  public final TextView tvGroupName;

  private CreateRoomTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnsetTagView tagRoomTypes, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.tagRoomTypes = tagRoomTypes;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand so that bind gets the item root, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.create_room_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRoomTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // tag_room_types is checked first, so if both children are missing the message names
    // tag_room_types.
    missingId: {
      id = R.id.tag_room_types;
      UnsetTagView tagRoomTypes = (UnsetTagView) ViewBindings.findChildViewById(rootView, id);
      if (tagRoomTypes == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the layout root to be a ConstraintLayout.
      return new CreateRoomTypeItemBinding((ConstraintLayout) rootView, tagRoomTypes, tvGroupName);
    }
    // The id left by the last failed lookup is turned into its resource name for the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
