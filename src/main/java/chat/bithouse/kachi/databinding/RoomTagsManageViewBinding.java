/*
 * Binds the room_tags_manage_view layout. inflate builds the tree, and bind turns it into one
 * immutable holder of the root, three text views, a divider view and a FlowLayout. The root also
 * serves as roomBackgroundContainer, so only five children are looked up by id, and any absent one
 * stops binding with its resource name.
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
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout;

import unnamed.ThrowHelperAdapter;

public final class RoomTagsManageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout roomBackgroundContainer;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View. bind applies no cast to it, so the layout may declare any view type
   * under v_line.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final FlowLayout viewTags;

  /**
   * The three TextView parameters sit side by side. An order slip in bind's call would still
   * compile and would swap tvDone, tvTip and tvTitle.
   */
  private RoomTagsManageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout roomBackgroundContainer, @NonNull TextView tvDone,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull FlowLayout viewTags) {
    this.rootView = rootView;
    this.roomBackgroundContainer = roomBackgroundContainer;
    this.tvDone = tvDone;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewTags = viewTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTagsManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTagsManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With attachToRoot false the inflater returns the
    // root itself, and addView attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.room_tags_manage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTagsManageViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout roomBackgroundContainer = (ConstraintLayout) rootView;

      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_done);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_tags;
      // A view with this id but of another class fails the cast with ClassCastException instead of
      // producing null.
      FlowLayout viewTags = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.view_tags);
      if (viewTags == null) {
        break missingId;
      }

      return new RoomTagsManageViewBinding((ConstraintLayout) rootView, roomBackgroundContainer,
          tvDone, tvTip, tvTitle, vLine, viewTags);
    }
    // Reached only through a break. id then names the first of tv_done, tv_tip, tv_title, v_line
    // and view_tags that was not found.
    ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
    return null;
  }
}
