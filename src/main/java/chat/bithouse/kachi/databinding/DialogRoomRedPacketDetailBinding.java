/*
 * Binds the views of the dialog_room_red_packet_detail layout to typed fields. Both inflate
 * overloads build the view tree and end in bind, and bind can also take a root inflated elsewhere.
 * bind resolves nine child ids in a fixed order and stops at the first one that is absent,
 * reporting it by resource name, so a binding exists only when every view was found. The
 * FrameLayout root is exposed through both getRoot and the container field.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomRedPacketDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView closeIV;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child, so no id
   * check covers it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView emptyIV;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TextView mTitleTV;

  @NonNull
  public final TextView nicknameTV;

  @NonNull
  public final ConstraintLayout titleCL;

  /**
   * A ConstraintLayout Group is a View in the tree, so it is found and checked by id like the
   * other children.
   */
  @NonNull
  public final Group userGroup;

  private DialogRoomRedPacketDetailBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView avatarIV, @NonNull ImageView closeIV, @NonNull FrameLayout container,
      @NonNull TextView contentTV, @NonNull ImageView emptyIV, @NonNull RecyclerView mList,
      @NonNull TextView mTitleTV, @NonNull TextView nicknameTV,
      @NonNull ConstraintLayout titleCL, @NonNull Group userGroup) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.closeIV = closeIV;
    this.container = container;
    this.contentTV = contentTV;
    this.emptyIV = emptyIV;
    this.mList = mList;
    this.mTitleTV = mTitleTV;
    this.nicknameTV = nicknameTV;
    this.titleCL = titleCL;
    this.userGroup = userGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params, and false keeps the
    // return value the layout's own root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_room_red_packet_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRedPacketDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and leaving id set to
    // the failing view. The order decides what is reported: if closeIV and mList are both absent,
    // the message names closeIV.
    missingId: {
      id = R.id.avatarIV;
      // findChildViewById searches only below the root, not the root itself; a view with this id
      // but another class fails at the cast with ClassCastException, not on the missing-id path.
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      // No lookup here: id keeps its last value and this step cannot break out, but the cast
      // throws if the layout root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.emptyIV;
      ImageView emptyIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emptyIV);
      if (emptyIV == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mTitleTV;
      TextView mTitleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTitleTV);
      if (mTitleTV == null) {
        break missingId;
      }

      id = R.id.nicknameTV;
      TextView nicknameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nicknameTV);
      if (nicknameTV == null) {
        break missingId;
      }

      id = R.id.titleCL;
      ConstraintLayout titleCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.titleCL);
      if (titleCL == null) {
        break missingId;
      }

      id = R.id.userGroup;
      Group userGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.userGroup);
      if (userGroup == null) {
        break missingId;
      }

      return new DialogRoomRedPacketDetailBinding((FrameLayout) rootView, avatarIV, closeIV,
          container, contentTV, emptyIV, mList, mTitleTV, nicknameTV, titleCL, userGroup);
    }
    // Reached only through a break, so id is the first view not found; getResourceName gives its
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
