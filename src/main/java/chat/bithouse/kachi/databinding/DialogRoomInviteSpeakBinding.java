/*
 * Binds the views of the dialog_room_invite_speak layout to typed public fields. The layout has
 * two containers, an invite icon and text, an empty-state icon and message, a title, and a
 * RecyclerView. Both inflate overloads create the layout and pass its root to bind. bind looks up
 * eight required children in a fixed order and constructs the binding only when all are present.
 * Otherwise it reports the first missing ID's resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomInviteSpeakBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is returned unchanged by getRoot.
   * It is kept separate from the two ConstraintLayout children clContent and clInviteToSpeak.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContent;

  public final ConstraintLayout clInviteToSpeak;

  public final AppCompatImageView ivInvite;

  public final AppCompatImageView ivInviteEmpty;

  public final RecyclerView rvSeatNum;

  public final AppCompatTextView tvInvite;

  public final AppCompatTextView tvInviteEmptyMsg;

  public final AppCompatTextView tvInviteTitle;

  private DialogRoomInviteSpeakBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, ConstraintLayout clInviteToSpeak,
      AppCompatImageView ivInvite, AppCompatImageView ivInviteEmpty,
      RecyclerView rvSeatNum, AppCompatTextView tvInvite,
      AppCompatTextView tvInviteEmptyMsg, AppCompatTextView tvInviteTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clInviteToSpeak = clInviteToSpeak;
    this.ivInvite = ivInvite;
    this.ivInviteEmpty = ivInviteEmpty;
    this.rvSeatNum = rvSeatNum;
    this.tvInvite = tvInvite;
    this.tvInviteEmptyMsg = tvInviteEmptyMsg;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRoomInviteSpeakBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static DialogRoomInviteSpeakBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand when requested, so bind always
    // sees the layout root rather than the parent. Passing attachToParent as true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_room_invite_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomInviteSpeakBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so a break carries the first missing view out of the
    // block. For example, if cl_content, cl_invite_to_speak and iv_invite are found but
    // iv_invite_empty is not, id ends as R.id.iv_invite_empty. The remaining four lookups never
    // run.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_invite_to_speak;
      ConstraintLayout clInviteToSpeak = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_invite_to_speak);
      if (clInviteToSpeak == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      AppCompatImageView ivInvite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_invite);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_invite_empty;
      AppCompatImageView ivInviteEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_invite_empty);
      if (ivInviteEmpty == null) {
        break missingId;
      }

      id = R.id.rv_seat_num;
      RecyclerView rvSeatNum = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_seat_num);
      if (rvSeatNum == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView tvInvite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_invite);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_empty_msg;
      AppCompatTextView tvInviteEmptyMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_invite_empty_msg);
      if (tvInviteEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      AppCompatTextView tvInviteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_invite_title);
      if (tvInviteTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed. The constructor arguments follow the same order
      // as the fields. The cast requires the root to be a ConstraintLayout.
      return new DialogRoomInviteSpeakBinding((ConstraintLayout) rootView, clContent,
          clInviteToSpeak, ivInvite, ivInviteEmpty, rvSeatNum, tvInvite, tvInviteEmptyMsg,
          tvInviteTitle);
    }
    // The numeric ID is turned into its resource name so that the message names the view, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This line exists only because Java requires every path of this method to return a value.
    return null;
  }
}
