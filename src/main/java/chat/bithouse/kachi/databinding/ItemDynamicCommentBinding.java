/*
 * Binds the item_dynamic_comment layout. inflate builds it, and bind finds five children under the
 * ConstraintLayout root in this order: avatarIV, tv_content, tv_reply_time, tv_reply_user_name and
 * v_bottom_line. Each lookup overwrites the shared id local before it runs, so on the first null
 * the error message names exactly that view and the remaining lookups are skipped. A successful
 * bind yields an instance whose public final fields stay tied to those views.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemDynamicCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView avatarIV;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyUserName;

  /**
   * Kept as a plain View; bind applies no cast to it, so any view type the layout uses for
   * v_bottom_line is accepted.
   */
  @NonNull
  public final View vBottomLine;

  private ItemDynamicCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView avatarIV, @NonNull TextView tvContent,
      @NonNull TextView tvReplyTime, @NonNull TextView tvReplyUserName, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.tvContent = tvContent;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyUserName = tvReplyUserName;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, so this call always
    // returns the item root.
    View root = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if avatarIV and tv_content resolve but tv_reply_time does not, the break leaves id
    // as R.id.tv_reply_time and the message names tv_reply_time.
    missingId: {
      id = R.id.avatarIV;
      RoundRectImageView avatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tv_reply_user_name;
      TextView tvReplyUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReplyUserName == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast still requires a
      // ConstraintLayout.
      return new ItemDynamicCommentBinding((ConstraintLayout) rootView, avatarIV, tvContent,
          tvReplyTime, tvReplyUserName, vBottomLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
