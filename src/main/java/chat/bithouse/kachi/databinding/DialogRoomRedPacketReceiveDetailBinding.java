/*
 * Binds the views of the dialog_room_red_packet_receive_detail layout, whose root is a
 * ConstraintLayout, to typed fields. The inflate overloads build the tree and hand its root to
 * bind, which resolves six child ids in a fixed order and reports the first missing one by
 * resource name. Compared with the red packet detail binding, it has no titleCL, mTitleTV or
 * userGroup, and its root is a ConstraintLayout rather than a FrameLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomRedPacketReceiveDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView closeIV;

  /**
   * Same object as rootView and as the result of getRoot; bind assigns the root here without an id
   * check.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView emptyIV;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TextView nicknameTV;

  private DialogRoomRedPacketReceiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarIV, @NonNull ImageView closeIV,
      @NonNull ConstraintLayout container, @NonNull TextView contentTV, @NonNull ImageView emptyIV,
      @NonNull RecyclerView mList, @NonNull TextView nicknameTV) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.closeIV = closeIV;
    this.container = container;
    this.contentTV = contentTV;
    this.emptyIV = emptyIV;
    this.mList = mList;
    this.nicknameTV = nicknameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRedPacketReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRedPacketReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; when attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_room_red_packet_receive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRedPacketReceiveDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // A null from any lookup leaves this block with id set to that view, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.avatarIV;
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      // This step cannot fail the null check, but it throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.nicknameTV;
      TextView nicknameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nicknameTV);
      if (nicknameTV == null) {
        break missingId;
      }

      return new DialogRoomRedPacketReceiveDetailBinding((ConstraintLayout) rootView, avatarIV,
          closeIV, container, contentTV, emptyIV, mList, nicknameTV);
    }
    // id here is always the view whose lookup returned null, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
