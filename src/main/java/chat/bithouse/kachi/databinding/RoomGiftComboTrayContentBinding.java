/*
 * Binds the room_gift_combo_tray_content layout. Its ConstraintLayout root carries three nested
 * ConstraintLayouts, four RoundRectImageViews, an AppCompatImageView, a Space, two
 * GradientTextViews and two AppCompatTextViews. The inflate overloads create the layout and pass
 * its root to bind, which fetches thirteen children by ID and builds the binding only when every
 * lookup succeeds. The root is exposed both through getRoot() and as clContent. On the first
 * failed lookup, bind passes that child's resource name to the throw helper, so dropping or
 * renaming any of these IDs in the layout surfaces there.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class RoomGiftComboTrayContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, so clContent and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGiftCount;

  @NonNull
  public final ConstraintLayout clRaffleGiftContent;

  /**
   * The three audience avatars are separate required views; each needs its own ID in the layout,
   * or bind fails at that one.
   */
  @NonNull
  public final RoundRectImageView imgAudienceAvatar1;

  @NonNull
  public final RoundRectImageView imgAudienceAvatar2;

  @NonNull
  public final RoundRectImageView imgAudienceAvatar3;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGiftImage;

  @NonNull
  public final ConstraintLayout roomReceiveContainer;

  /**
   * A Space is still a required child: a missing space_end fails bind like any other ID.
   */
  @NonNull
  public final Space spaceEnd;

  /**
   * GradientTextView is the app's own text class; bind's casts need the layout to declare this
   * type under both tv_gift_count and tv_gift_x.
   */
  @NonNull
  public final GradientTextView tvGiftCount;

  @NonNull
  public final GradientTextView tvGiftX;

  @NonNull
  public final AppCompatTextView tvSendEnd;

  @NonNull
  public final AppCompatTextView tvSendStart;

  private RoomGiftComboTrayContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGiftCount,
      @NonNull ConstraintLayout clRaffleGiftContent,
      @NonNull RoundRectImageView imgAudienceAvatar1,
      @NonNull RoundRectImageView imgAudienceAvatar2,
      @NonNull RoundRectImageView imgAudienceAvatar3, @NonNull RoundRectImageView ivAvatar,
      @NonNull AppCompatImageView ivGiftImage, @NonNull ConstraintLayout roomReceiveContainer,
      @NonNull Space spaceEnd, @NonNull GradientTextView tvGiftCount,
      @NonNull GradientTextView tvGiftX, @NonNull AppCompatTextView tvSendEnd,
      @NonNull AppCompatTextView tvSendStart) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clGiftCount = clGiftCount;
    this.clRaffleGiftContent = clRaffleGiftContent;
    this.imgAudienceAvatar1 = imgAudienceAvatar1;
    this.imgAudienceAvatar2 = imgAudienceAvatar2;
    this.imgAudienceAvatar3 = imgAudienceAvatar3;
    this.ivAvatar = ivAvatar;
    this.ivGiftImage = ivGiftImage;
    this.roomReceiveContainer = roomReceiveContainer;
    this.spaceEnd = spaceEnd;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftX = tvGiftX;
    this.tvSendEnd = tvSendEnd;
    this.tvSendStart = tvSendStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftComboTrayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftComboTrayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root itself comes back; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.room_gift_combo_tray_content, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftComboTrayContentBinding bind(@NonNull View rootView) {
    // Cast before any lookup and outside the labeled block: a root that is not a ConstraintLayout
    // throws ClassCastException before any child is checked, and no ID message is produced.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    // Set to each ID just before its lookup, so a break leaves the missing one here.
    int id;
    // Thirteen lookups follow in a fixed order, and the first null breaks out and skips the rest;
    // for example, a layout without iv_avatar fails after the three audience avatars have been
    // found.
    missingId: {
      id = R.id.cl_gift_count;
      ConstraintLayout clGiftCount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_gift_count);
      if (clGiftCount == null) {
        break missingId;
      }

      id = R.id.cl_raffle_gift_content;
      ConstraintLayout clRaffleGiftContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_raffle_gift_content);
      if (clRaffleGiftContent == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar1;
      RoundRectImageView imgAudienceAvatar1 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar1);
      if (imgAudienceAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar2;
      RoundRectImageView imgAudienceAvatar2 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar2);
      if (imgAudienceAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_audience_avatar3;
      RoundRectImageView imgAudienceAvatar3 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar3);
      if (imgAudienceAvatar3 == null) {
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

      id = R.id.room_receive_container;
      ConstraintLayout roomReceiveContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.room_receive_container);
      if (roomReceiveContainer == null) {
        break missingId;
      }

      id = R.id.space_end;
      Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, R.id.space_end);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      GradientTextView tvGiftCount = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_x;
      GradientTextView tvGiftX = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_x);
      if (tvGiftX == null) {
        break missingId;
      }

      id = R.id.tv_send_end;
      AppCompatTextView tvSendEnd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_send_end);
      if (tvSendEnd == null) {
        break missingId;
      }

      id = R.id.tv_send_start;
      AppCompatTextView tvSendStart = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_send_start);
      if (tvSendStart == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it yields the same object as clContent.
      return new RoomGiftComboTrayContentBinding((ConstraintLayout) rootView, clContent,
          clGiftCount, clRaffleGiftContent, imgAudienceAvatar1, imgAudienceAvatar2,
          imgAudienceAvatar3, ivAvatar, ivGiftImage, roomReceiveContainer, spaceEnd, tvGiftCount,
          tvGiftX, tvSendEnd, tvSendStart);
    }
    // The message ends with the resource name of id, e.g. a name ending in id/tv_send_start when
    // only that view is absent.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Reached only if throwNullPointer returns normally, in which case bind yields null.
    return null;
  }
}
