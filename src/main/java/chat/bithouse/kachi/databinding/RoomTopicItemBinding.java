/*
 * Binds the room_topic_item layout, a ConstraintLayout root holding a content text and a join
 * text. It serves callers that inflate the layout and callers that already hold its view. bind
 * checks the two text views in order and reports the first absent id. Otherwise it returns a
 * holder whose root field and getRoot refer to one view.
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

public final class RoomTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this with the root itself, so it and getRoot always give the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoin;

  private RoomTopicItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView tvContent, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.root = root;
    this.tvContent = tvContent;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind receives the item's root and not parent. When
    // attachToParent is true, addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTopicItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before either
      // text view is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_join);
      if (tvJoin == null) {
        break missingId;
      }

      return new RoomTopicItemBinding((ConstraintLayout) rootView, root, tvContent, tvJoin);
    }
    // id holds tv_content or tv_join, whichever lookup failed first. getResourceName expands it to
    // its full resource name.
    ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
    return null;
  }
}
