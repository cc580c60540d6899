/*
 * Exposes the six child views of the biz_ui_level_announcement layout as final typed fields, with
 * IDs spelled leve as they stand. The inflate methods create the tree and pass it to bind, which
 * searches for each ID in turn. bind constructs the binding only after all six are found. If any
 * lookup fails, the search stops there and that ID's resource name is reported through
 * ThrowHelperAdapter. tvLeveNickname is a GradientRoundTextView, so the view under
 * tv_leve_nickname must have that type or the cast in bind throws.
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

public final class BizUiLevelAnnouncementBinding implements ViewBinding {
  /**
   * Root view as given to bind, cast to ConstraintLayout there and handed out only through
   * getRoot.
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
  public final AppCompatImageView ivLeveIcon;

  @NonNull
  public final AppCompatTextView tvLeveMsg;

  @NonNull
  public final GradientRoundTextView tvLeveNickname;

  /**
   * Called only by bind, after all six lookups have succeeded.
   */
  private BizUiLevelAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseAnnouncement, @NonNull AppCompatImageView ivAnnouncementBg,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivLeveIcon,
      @NonNull AppCompatTextView tvLeveMsg, @NonNull GradientRoundTextView tvLeveNickname) {
    this.rootView = rootView;
    this.clBaseAnnouncement = clBaseAnnouncement;
    this.ivAnnouncementBg = ivAnnouncementBg;
    this.ivAvatar = ivAvatar;
    this.ivLeveIcon = ivLeveIcon;
    this.tvLeveMsg = tvLeveMsg;
    this.tvLeveNickname = tvLeveNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUiLevelAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiLevelAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters because attachToRoot is false; attaching is
    // left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_ui_level_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiLevelAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block with id naming the missing view. For
    // example, if tv_leve_msg is absent, four views are found, the fifth lookup breaks with id
    // equal to R.id.tv_leve_msg, and tv_leve_nickname is never searched.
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

      id = R.id.iv_leve_icon;
      AppCompatImageView ivLeveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_leve_icon);
      if (ivLeveIcon == null) {
        break missingId;
      }

      id = R.id.tv_leve_msg;
      AppCompatTextView tvLeveMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_leve_msg);
      if (tvLeveMsg == null) {
        break missingId;
      }

      id = R.id.tv_leve_nickname;
      GradientRoundTextView tvLeveNickname = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_leve_nickname);
      if (tvLeveNickname == null) {
        break missingId;
      }

      return new BizUiLevelAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement,
          ivAnnouncementBg, ivAvatar, ivLeveIcon, tvLeveMsg, tvLeveNickname);
    }
    // Looks up the resource name, for example package:id/tv_leve_msg, so the message passed to
    // ThrowHelperAdapter names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
