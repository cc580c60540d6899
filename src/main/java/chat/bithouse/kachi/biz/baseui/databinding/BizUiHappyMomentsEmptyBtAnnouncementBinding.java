/*
 * Holds typed references to the six child views of the biz_ui_happy_moments_empty_bt_announcement
 * layout and to its root. The caller either inflates through one of the inflate overloads or
 * passes an existing root to bind. Both routes end in bind, which resolves the IDs in a fixed
 * sequence. bind builds the object only when every view is found; otherwise it reports the first
 * missing ID by name through ThrowHelperAdapter.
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

public final class BizUiHappyMomentsEmptyBtAnnouncementBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to ConstraintLayout before
   * storing it here.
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
  public final AppCompatTextView tvGiftMsg;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Private, so the non-null guarantee on every field rests on the checks made in bind.
   */
  private BizUiHappyMomentsEmptyBtAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseAnnouncement, @NonNull AppCompatImageView ivAnnouncementBg,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivGiftImage,
      @NonNull AppCompatTextView tvGiftMsg, @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.clBaseAnnouncement = clBaseAnnouncement;
    this.ivAnnouncementBg = ivAnnouncementBg;
    this.ivAvatar = ivAvatar;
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
   * Inflates with no parent and without attaching, so the root carries no layout parameters from a
   * container.
   */
  @NonNull
  public static BizUiHappyMomentsEmptyBtAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiHappyMomentsEmptyBtAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps attaching under this method's control: the parent only
    // shapes layout parameters, and addView runs only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.biz_ui_happy_moments_empty_bt_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiHappyMomentsEmptyBtAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from any lookup leaves the block with id still holding the ID that was not found. If
    // cl_base_announcement is missing, the very first lookup breaks with id equal to
    // R.id.cl_base_announcement and none of the other five views are searched.
    missingId: {
      id = R.id.cl_base_announcement;
      // The cast requires the view found under this ID to be a ConstraintLayout; a different type
      // throws a ClassCastException rather than taking the missing-view path.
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

      return new BizUiHappyMomentsEmptyBtAnnouncementBinding((ConstraintLayout) rootView,
          clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftImage, tvGiftMsg, tvNickname);
    }
    // The reported name takes a form such as package:id/cl_base_announcement, read from the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
