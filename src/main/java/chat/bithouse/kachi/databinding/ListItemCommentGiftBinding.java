/*
 * Binds the list_item_comment_gift layout, whose root is a ConstraintLayout, to thirteen final
 * fields. Twelve of those fields are views; one is a nested LiveChatHeadLayoutBinding for an
 * included header layout. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child ID in a fixed order, stops at the first one it cannot find, and otherwise
 * returns a binding that holds the root and every resolved view. All fields are set once in the
 * private constructor, so a binding is complete as soon as it is returned.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class ListItemCommentGiftBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot hands it out for
   * placing into a parent or a list row.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout chatCommentContainer;

  public final RoundRectImageView imgAudienceAvatar1;

  public final RoundRectImageView imgAudienceAvatar2;

  public final RoundRectImageView imgAudienceAvatar3;

  public final AppCompatImageView imgChatGiftIcon;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. The header's own
   * views are reached through its fields, and its root is the view found under include_head.
   */
  public final LiveChatHeadLayoutBinding includeHead;

  public final AppCompatImageView ivChatBg;

  public final ConstraintLayout roomReceiveContainer;

  public final AppCompatTextView tvChatGiftname;

  public final GradientTextView tvGiftCount;

  public final GradientTextView tvGiftX;

  public final AppCompatTextView tvSendEnd;

  public final AppCompatTextView tvSendStart;

  private ListItemCommentGiftBinding(ConstraintLayout rootView,
      ConstraintLayout chatCommentContainer,
      RoundRectImageView imgAudienceAvatar1,
      RoundRectImageView imgAudienceAvatar2,
      RoundRectImageView imgAudienceAvatar3, AppCompatImageView imgChatGiftIcon,
      LiveChatHeadLayoutBinding includeHead, AppCompatImageView ivChatBg,
      ConstraintLayout roomReceiveContainer, AppCompatTextView tvChatGiftname,
      GradientTextView tvGiftCount, GradientTextView tvGiftX,
      AppCompatTextView tvSendEnd, AppCompatTextView tvSendStart) {
    this.rootView = rootView;
    this.chatCommentContainer = chatCommentContainer;
    this.imgAudienceAvatar1 = imgAudienceAvatar1;
    this.imgAudienceAvatar2 = imgAudienceAvatar2;
    this.imgAudienceAvatar3 = imgAudienceAvatar3;
    this.imgChatGiftIcon = imgChatGiftIcon;
    this.includeHead = includeHead;
    this.ivChatBg = ivChatBg;
    this.roomReceiveContainer = roomReceiveContainer;
    this.tvChatGiftname = tvChatGiftname;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftX = tvGiftX;
    this.tvSendEnd = tvSendEnd;
    this.tvSendStart = tvSendStart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemCommentGiftBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  public static ListItemCommentGiftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false lets the inflater derive layout params from it
    // without adding the view; addView below attaches only when asked. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_comment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCommentGiftBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, and each null result breaks out of this labeled block.
    // The failure path after the block can therefore name exactly the first ID that was not found.
    // The lookup order follows the constructor's parameter order.
    missingId: {
      id = R.id.chat_comment_container;
      ConstraintLayout chatCommentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatCommentContainer == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar1;
      RoundRectImageView imgAudienceAvatar1 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudienceAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar2;
      RoundRectImageView imgAudienceAvatar2 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudienceAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar3;
      RoundRectImageView imgAudienceAvatar3 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudienceAvatar3 == null) {
        break missingId;
      }

      id = R.id.img_chat_gift_icon;
      AppCompatImageView imgChatGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChatGiftIcon == null) {
        break missingId;
      }

      id = R.id.include_head;
      // This view is looked up as a plain View and never stored. Only the binding built from it is
      // kept.
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // The nested binding is built at this point, before the lookups for iv_chat_bg and the later
      // IDs run. Whatever LiveChatHeadLayoutBinding.bind does with a malformed header therefore
      // happens ahead of those checks.
      LiveChatHeadLayoutBinding binding_includeHead = LiveChatHeadLayoutBinding.bind(includeHead);

      id = R.id.iv_chat_bg;
      AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatBg == null) {
        break missingId;
      }

      id = R.id.room_receive_container;
      ConstraintLayout roomReceiveContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (roomReceiveContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_giftname;
      AppCompatTextView tvChatGiftname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatGiftname == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      GradientTextView tvGiftCount = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_x;
      GradientTextView tvGiftX = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftX == null) {
        break missingId;
      }

      id = R.id.tv_send_end;
      AppCompatTextView tvSendEnd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendEnd == null) {
        break missingId;
      }

      id = R.id.tv_send_start;
      AppCompatTextView tvSendStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendStart == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeeded. The constructor stores the
      // references as given, so the fields point into the inflated hierarchy itself.
      return new ListItemCommentGiftBinding((ConstraintLayout) rootView, chatCommentContainer,
          imgAudienceAvatar1, imgAudienceAvatar2, imgAudienceAvatar3, imgChatGiftIcon,
          binding_includeHead, ivChatBg, roomReceiveContainer, tvChatGiftname, tvGiftCount, tvGiftX,
          tvSendEnd, tvSendStart);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message. getResourceName itself throws Resources.NotFoundException if
    // these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a return statement on this path after the helper call. A caller would see null
    // only if that helper returned normally.
    return null;
  }
}
