/*
 * Binds the official-message list item layout to six child views found by id under a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * searches the children in a fixed order and gives up at the first missing one. In this binding,
 * msgContentContainer is a separate descendant looked up by id, not the root, so it is a different
 * view from the one getRoot returns. A failed search passes the resource name of its id to
 * ThrowHelperAdapter.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImOfficialMsgItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundRectImageView imgMsgIcon;

  public final ImageView imgMsgRightArrow;

  /**
   * A child layout found by its own id. Unlike the container fields in sibling bindings, it does
   * not alias rootView.
   */
  public final ConstraintLayout msgContentContainer;

  public final TextView tvMsgDesc;

  public final TextView tvMsgTime;

  public final TextView tvMsgTitle;

  private BizImOfficialMsgItemBinding(ConstraintLayout rootView,
      RoundRectImageView imgMsgIcon, ImageView imgMsgRightArrow,
      ConstraintLayout msgContentContainer, TextView tvMsgDesc,
      TextView tvMsgTime, TextView tvMsgTitle) {
    this.rootView = rootView;
    this.imgMsgIcon = imgMsgIcon;
    this.imgMsgRightArrow = imgMsgRightArrow;
    this.msgContentContainer = msgContentContainer;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, so no container supplies layout params for the root.
   */
  public static BizImOfficialMsgItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the item root, not the parent, which is what
   * bind expects. addView is called separately and needs a non-null parent when attachToParent is
   * true.
   */
  public static BizImOfficialMsgItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_official_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so the id left after a break is the first missing view.
   * Example: if img_msg_icon, img_msg_right_arrow and msg_content_container are found but
   * tv_msg_desc is not, the message names tv_msg_desc. tv_msg_time and tv_msg_title are never
   * searched.
   */
  public static BizImOfficialMsgItemBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.img_msg_icon;
      RoundRectImageView imgMsgIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMsgIcon == null) {
        break missingId;
      }

      id = R.id.img_msg_right_arrow;
      ImageView imgMsgRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMsgRightArrow == null) {
        break missingId;
      }

      id = R.id.msg_content_container;
      // findChildViewById searches only descendants of rootView, so this cannot return the root
      // even if the root carried the same id.
      ConstraintLayout msgContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_msg_desc;
      TextView tvMsgDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A non-ConstraintLayout root
      // throws ClassCastException at this point.
      return new BizImOfficialMsgItemBinding((ConstraintLayout) rootView, imgMsgIcon,
          imgMsgRightArrow, msgContentContainer, tvMsgDesc, tvMsgTime, tvMsgTitle);
    }
    // getResourceName converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}
