/*
 * Binds the biz_ui_lottery_empty_bt_announcement layout, giving final typed fields for its eight
 * named child views. The inflate overloads create the tree and pass its root to bind. bind looks
 * up each id in sequence and aborts on the first one not present, reporting its resource name;
 * otherwise it constructs the binding around the ConstraintLayout root.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView;

import unnamed.ThrowHelperAdapter;

public final class BizUiLotteryEmptyBtAnnouncementBinding implements ViewBinding {
  /**
   * The same object passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseAnnouncement;

  @NonNull
  public final AppCompatImageView ivAnnouncementBg;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGiftImage;

  @NonNull
  public final GradientRoundTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftMsg;

  @NonNull
  public final GradientRoundTextView tvGiftX;

  @NonNull
  public final AppCompatTextView tvNickname;

  private BizUiLotteryEmptyBtAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseAnnouncement, @NonNull AppCompatImageView ivAnnouncementBg,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivGiftImage,
      @NonNull GradientRoundTextView tvGiftCount, @NonNull AppCompatTextView tvGiftMsg,
      @NonNull GradientRoundTextView tvGiftX, @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.clBaseAnnouncement = clBaseAnnouncement;
    this.ivAnnouncementBg = ivAnnouncementBg;
    this.ivAvatar = ivAvatar;
    this.ivGiftImage = ivGiftImage;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftMsg = tvGiftMsg;
    this.tvGiftX = tvGiftX;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUiLotteryEmptyBtAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiLotteryEmptyBtAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout params.
    // Attachment is separate, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_ui_lottery_empty_bt_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiLotteryEmptyBtAnnouncementBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure message reports the exact view that was
    // absent.
    int id;
    // Eight lookups run in field order. If tv_gift_x is missing, six succeed, the seventh breaks
    // with id at R.id.tv_gift_x, and tv_nickname is never checked.
    missingId: {
      id = R.id.cl_base_announcement;
      ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_base_announcement);
      if (clBaseAnnouncement == null) {
        break missingId;
      }
      id = R.id.iv_announcement_bg;
      AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_announcement_bg);
      if (ivAnnouncementBg == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.iv_gift_image;
      AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image);
      if (ivGiftImage == null) {
        break missingId;
      }
      id = R.id.tv_gift_count;
      // A view with this id must be a GradientRoundTextView; another class fails the cast with
      // ClassCastException instead of breaking out of the block.
      GradientRoundTextView tvGiftCount = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }
      id = R.id.tv_gift_msg;
      AppCompatTextView tvGiftMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_msg);
      if (tvGiftMsg == null) {
        break missingId;
      }
      id = R.id.tv_gift_x;
      GradientRoundTextView tvGiftX = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_x);
      if (tvGiftX == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new BizUiLotteryEmptyBtAnnouncementBinding((ConstraintLayout) rootView,
          clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftImage, tvGiftCount, tvGiftMsg,
          tvGiftX, tvNickname);
    }
    // Reached only after a break, when id holds the first missing view's id.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Satisfies the compiler's return requirement, since it does not treat the helper call as
    // ending the method.
    return null;
  }
}
