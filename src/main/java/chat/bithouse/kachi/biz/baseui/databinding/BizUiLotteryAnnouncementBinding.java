/*
 * Binds the biz_ui_lottery_announcement layout to typed fields for its nine named child views,
 * including two GradientRoundTextView and one RoundRectImageView. inflate creates the tree from
 * that layout and passes the root to bind. bind looks up the nine children one after another,
 * stops at the first absent id and reports it, and otherwise constructs the binding through the
 * private constructor. getRoot hands back the ConstraintLayout root that bind received.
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

public final class BizUiLotteryAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseAnnouncement;

  @NonNull
  public final AppCompatImageView ivAnnouncementBg;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGiftGo;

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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the nine arguments
   * is null.
   */
  private BizUiLotteryAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseAnnouncement, @NonNull AppCompatImageView ivAnnouncementBg,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivGiftGo,
      @NonNull AppCompatImageView ivGiftImage, @NonNull GradientRoundTextView tvGiftCount,
      @NonNull AppCompatTextView tvGiftMsg, @NonNull GradientRoundTextView tvGiftX,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.clBaseAnnouncement = clBaseAnnouncement;
    this.ivAnnouncementBg = ivAnnouncementBg;
    this.ivAvatar = ivAvatar;
    this.ivGiftGo = ivGiftGo;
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
  public static BizUiLotteryAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiLotteryAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added with
    // addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_ui_lottery_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiLotteryAnnouncementBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Lookups run in field order, from cl_base_announcement to tv_nickname, and the first null
    // breaks out. For instance, with iv_gift_go missing, the first three lookups succeed, id is
    // R.id.iv_gift_go, and the message names it; the remaining five ids are never checked.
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
      id = R.id.iv_gift_go;
      AppCompatImageView ivGiftGo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_go);
      if (ivGiftGo == null) {
        break missingId;
      }
      id = R.id.iv_gift_image;
      AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image);
      if (ivGiftImage == null) {
        break missingId;
      }
      id = R.id.tv_gift_count;
      // The cast is not checked at compile time; a view with this id but of another class throws
      // ClassCastException at runtime.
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

      return new BizUiLotteryAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement,
          ivAnnouncementBg, ivAvatar, ivGiftGo, ivGiftImage, tvGiftCount, tvGiftMsg, tvGiftX,
          tvNickname);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // view rather than showing a bare integer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // The compiler requires a return on this path, since it does not know that the helper call
    // above ends the method.
    return null;
  }
}
