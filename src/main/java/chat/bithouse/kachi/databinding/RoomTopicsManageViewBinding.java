/*
 * Binds the room_topics_manage_view layout to typed fields: a RecyclerView, a title, a divider,
 * and the root exposed again as roomBackgroundContainer. Both inflate overloads end in bind. bind
 * looks up the three children in order and stops at the first missing one, so every returned
 * instance has all its fields set.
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

import unnamed.ThrowHelperAdapter;

public final class RoomTopicsManageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root view. bind assigns the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout roomBackgroundContainer;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind applies no cast to v_line.
   */
  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so bind, which has checked each argument for null, is the only way
   * to get an instance.
   */
  private RoomTopicsManageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout roomBackgroundContainer, @NonNull RecyclerView rvTopics,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.roomBackgroundContainer = roomBackgroundContainer;
    this.rvTopics = rvTopics;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTopicsManageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTopicsManageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching goes through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_topics_manage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding. A missing child therefore throws while the view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static RoomTopicsManageViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // The root cast runs before the lookups, so a wrong root type throws ClassCastException
      // ahead of any missing-view message.
      ConstraintLayout roomBackgroundContainer = (ConstraintLayout) rootView;

      id = R.id.rv_topics;
      RecyclerView rvTopics = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_topics);
      if (rvTopics == null) {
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

      return new RoomTopicsManageViewBinding((ConstraintLayout) rootView, roomBackgroundContainer, rvTopics, tvTitle, vLine);
    }
    // Control gets here only through a break. id then holds rv_topics, tv_title or v_line,
    // whichever was found missing first.
    ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
    return null;
  }
}
