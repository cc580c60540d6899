/*
 * Binds the room_more_action_title_item layout, a ConstraintLayout root with a single required
 * title text. inflate creates the tree and passes it to bind, which builds the binding only when
 * tv_action_title is found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_more_action_title_item.xml
 */
public final class RoomMoreActionTitleItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvActionTitle;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is detached and carries no parent layout parameters.
   */
  public static RoomMoreActionTitleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomMoreActionTitleItemBinding(ConstraintLayout rootView,
      AppCompatTextView tvActionTitle) {
    this.rootView = rootView;
    this.tvActionTitle = tvActionTitle;
  }

  /**
   * Adding the root by hand keeps the layout root as the value bind receives. attachToParent true
   * needs a non-null parent.
   */
  public static RoomMoreActionTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_more_action_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomMoreActionTitleItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_action_title;
      AppCompatTextView tvActionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // The root cast comes after the title lookup, so a missing title is reported before a wrong
      // root type.
      return new RoomMoreActionTitleItemBinding((ConstraintLayout) rootView, tvActionTitle);
    }
    // id can only be R.id.tv_action_title here. If throwNullPointer returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
