/*
 * Binds the biz_ui_happy_moments_announcement layout to typed fields for seven child views plus
 * the root. The inflate methods create the view tree and hand it to bind. bind resolves each ID
 * one after another and constructs the object only when none is missing. A failed lookup stops the
 * sequence, and its ID is reported by name through ThrowHelperAdapter. Once built, the fields are
 * final and hold exactly the views found, so repeated access does not search the tree again.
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

import unnamed.ThrowHelperAdapter;

public final class BizUiHappyMomentsAnnouncementBinding implements ViewBinding {
  /**
   * bind casts this root to ConstraintLayout, so it must be the layout's top-level element; it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBaseAnnouncement;

  @NonNull
  public final AppCompatImageView ivAnnouncementBg;

  @NonNull
  public final RoundRectImageView ivAvatar;

  /**
   * Found under R.id.iv_gift_go, the fourth ID bind searches for.
   */
  @NonNull
  public final AppCompatImageView ivGiftGo;

  @NonNull
  public final AppCompatImageView ivGiftImage;

  @NonNull
  public final AppCompatTextView tvGiftMsg;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Only bind calls this constructor, and only after all seven lookups have returned non-null
   * views.
   */
  private BizUiHappyMomentsAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseAnnouncement, @NonNull AppCompatImageView ivAnnouncementBg,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivGiftGo,
      @NonNull AppCompatImageView ivGiftImage, @NonNull AppCompatTextView tvGiftMsg,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.clBaseAnnouncement = clBaseAnnouncement;
    this.ivAnnouncementBg = ivAnnouncementBg;
    this.ivAvatar = ivAvatar;
    this.ivGiftGo = ivGiftGo;
    this.ivGiftImage = ivGiftImage;
    this.tvGiftMsg = tvGiftMsg;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to turn them into layout
   * parameters, and the view is returned detached.
   */
  @NonNull
  public static BizUiHappyMomentsAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiHappyMomentsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes the layout
    // parameters, and the explicit addView below does the attaching, so attachToParent true with a
    // null parent is not allowed.
    View root = inflater.inflate(R.layout.biz_ui_happy_moments_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiHappyMomentsAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failure path leaves the labeled block through break with id set to the ID just tried.
    // If iv_gift_go is missing, for instance, three views are found, the fourth lookup breaks with
    // id equal to R.id.iv_gift_go, and iv_gift_image, tv_gift_msg and tv_nickname are not looked
    // up.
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

      id = R.id.tv_gift_msg;
      AppCompatTextView tvGiftMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_msg);
      if (tvGiftMsg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      return new BizUiHappyMomentsAnnouncementBinding((ConstraintLayout) rootView,
          clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftGo, ivGiftImage, tvGiftMsg,
          tvNickname);
    }
    // Converts the integer ID into its resource name, for example package:id/iv_gift_go, and
    // appends it to the message passed to ThrowHelperAdapter.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
