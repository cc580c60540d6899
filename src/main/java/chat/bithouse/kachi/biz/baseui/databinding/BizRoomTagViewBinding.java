/*
 * Binds the biz_room_tag_view layout. inflate builds the tree and hands its root to bind, which
 * finds three children by ID. The root view is stored twice, privately as root for getRoot and
 * publicly as rootView, so callers can reach the same ConstraintLayout through either field.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.main.SquareRoundImageView;

import unnamed.ThrowHelperAdapter;

public final class BizRoomTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SquareRoundImageView ivIcon;

  /**
   * Holds the same object as root, because bind passes the cast root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final AppCompatTextView tvTagName;

  private BizRoomTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareRoundImageView ivIcon, @NonNull ConstraintLayout rootView2,
      @NonNull Space spaceEnd, @NonNull AppCompatTextView tvTagName) {
    this.root = rootView;
    this.ivIcon = ivIcon;
    this.rootView = rootView2;
    this.spaceEnd = spaceEnd;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BizRoomTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizRoomTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the item root, which bind
    // needs. The root is added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.biz_room_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizRoomTagViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break reports the first missing child. If iv_icon is
    // absent, space_end and tv_tag_name are never searched.
    missingId: {
      id = R.id.iv_icon;
      SquareRoundImageView ivIcon = (SquareRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so no lookup or null check is needed. The cast
      // requires the top element to be a ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.space_end;
      Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      AppCompatTextView tvTagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new BizRoomTagViewBinding((ConstraintLayout) rootView, ivIcon, rootView2, spaceEnd,
          tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
