/*
 * Binds the party_banner_sub_item layout, exposing nine child views of a ConstraintLayout root as
 * typed final fields. Both inflate overloads inflate without attaching, add the view to the parent
 * when asked, and then hand the root to bind. bind looks the children up in a fixed order and
 * builds the binding only when all nine exist. The first missing id ends the search, and its
 * resource name goes into the message passed to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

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

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class PartyBannerSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBannerItem;

  @NonNull
  public final AppCompatImageView ivEmptyUser;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  /**
   * Bound as an AppCompatImageView, not as the SexView class that MyFriendsItemBinding uses.
   */
  @NonNull
  public final AppCompatImageView ivSexView;

  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Despite the v prefix, this is cast to AppCompatImageView, so the layout must declare an image
   * view under this id.
   */
  @NonNull
  public final AppCompatImageView vNameBg;

  /**
   * Reached only from bind, after all nine lookups have succeeded.
   */
  private PartyBannerSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivBannerItem,
      @NonNull AppCompatImageView ivEmptyUser, @NonNull AppCompatImageView ivEmptyView,
      @NonNull AppCompatImageView ivPlaceholder, @NonNull AppCompatImageView ivSexView,
      @NonNull SVGAImageView mSVGAImage, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatImageView vNameBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBannerItem = ivBannerItem;
    this.ivEmptyUser = ivEmptyUser;
    this.ivEmptyView = ivEmptyView;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSexView = ivSexView;
    this.mSVGAImage = mSVGAImage;
    this.tvNickName = tvNickName;
    this.vNameBg = vNameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyBannerSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyBannerSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.party_banner_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as it is this layout with a ConstraintLayout
   * root.
   */
  @NonNull
  public static PartyBannerSubItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error path knows which view was absent.
    int id;
    // For example, if iv_empty_view is absent, the lookups for iv_avatar, iv_banner_item and
    // iv_empty_user succeed, the break leaves id at R.id.iv_empty_view, and the five later ids are
    // never searched.
    missingId: {
      id = R.id.iv_avatar;
      RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner_item;
      AppCompatImageView ivBannerItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerItem == null) {
        break missingId;
      }

      id = R.id.iv_empty_user;
      AppCompatImageView ivEmptyUser = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyUser == null) {
        break missingId;
      }

      id = R.id.iv_empty_view;
      AppCompatImageView ivEmptyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_sex_view;
      AppCompatImageView ivSexView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSexView == null) {
        break missingId;
      }

      // PartySubItemCardBinding also binds an mSVGAImage id. Lookups here search only under this
      // rootView, so the two layouts do not interfere.
      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_name_bg;
      AppCompatImageView vNameBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vNameBg == null) {
        break missingId;
      }

      return new PartyBannerSubItemBinding((ConstraintLayout) rootView, ivAvatar, ivBannerItem,
          ivEmptyUser, ivEmptyView, ivPlaceholder, ivSexView, mSVGAImage, tvNickName, vNameBg);
    }
    // The numeric id of the missing view becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
