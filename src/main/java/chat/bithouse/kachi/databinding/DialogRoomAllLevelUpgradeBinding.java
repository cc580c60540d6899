/*
 * Binds the dialog_room_all_level_upgrade layout's nine child views, five AppCompatImageViews, an
 * SVGAImageView and three text views, to public final fields. inflate creates the tree from that
 * layout and passes its root to bind. bind finds each view by id in a fixed order and builds the
 * binding only when none is missing. A missing view leads to an error message carrying the
 * resource name of the first absent id.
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
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * getRoot exposes the root, and the public fields give direct access to its children.
 */
public final class DialogRoomAllLevelUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLevelIcon;

  @NonNull
  public final AppCompatImageView ivLevelUpBottom;

  @NonNull
  public final AppCompatImageView ivLevelUpIcon;

  @NonNull
  public final AppCompatImageView ivLevelUpTop;

  /**
   * An SVGAImageView from the SVGA player library. This class only finds it and does not load or
   * start any animation.
   */
  @NonNull
  public final SVGAImageView svgaLevelIcon;

  @NonNull
  public final AppCompatTextView tvBottomBt;

  @NonNull
  public final AppCompatTextView tvLevelUpMsg;

  /**
   * A GradientTextView, so a view with this id of another class fails the cast in bind.
   */
  @NonNull
  public final GradientTextView tvLevelUpTitle;

  /**
   * Private, so every instance comes from bind with all nine views already checked non-null.
   */
  private DialogRoomAllLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivLevelIcon,
      @NonNull AppCompatImageView ivLevelUpBottom, @NonNull AppCompatImageView ivLevelUpIcon,
      @NonNull AppCompatImageView ivLevelUpTop, @NonNull SVGAImageView svgaLevelIcon,
      @NonNull AppCompatTextView tvBottomBt, @NonNull AppCompatTextView tvLevelUpMsg,
      @NonNull GradientTextView tvLevelUpTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLevelUpBottom = ivLevelUpBottom;
    this.ivLevelUpIcon = ivLevelUpIcon;
    this.ivLevelUpTop = ivLevelUpTop;
    this.svgaLevelIcon = svgaLevelIcon;
    this.tvBottomBt = tvBottomBt;
    this.tvLevelUpMsg = tvLevelUpMsg;
    this.tvLevelUpTitle = tvLevelUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAllLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomAllLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the layout's root is returned. When attachToParent is true, the
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_all_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomAllLevelUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tried in field order. If iv_level_up_icon is missing, the fourth break leaves with
    // that id, and the five later lookups are skipped.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      AppCompatImageView ivLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_up_bottom;
      AppCompatImageView ivLevelUpBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelUpBottom == null) {
        break missingId;
      }

      id = R.id.iv_level_up_icon;
      AppCompatImageView ivLevelUpIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelUpIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_up_top;
      AppCompatImageView ivLevelUpTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelUpTop == null) {
        break missingId;
      }

      id = R.id.svga_level_icon;
      // The cast fails with ClassCastException, not a null check, if a view with this id is not an
      // SVGAImageView.
      SVGAImageView svgaLevelIcon = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bt;
      AppCompatTextView tvBottomBt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBt == null) {
        break missingId;
      }

      id = R.id.tv_level_up_msg;
      AppCompatTextView tvLevelUpMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUpMsg == null) {
        break missingId;
      }

      id = R.id.tv_level_up_title;
      GradientTextView tvLevelUpTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUpTitle == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The root cast requires a ConstraintLayout at
      // the top of the layout.
      return new DialogRoomAllLevelUpgradeBinding((ConstraintLayout) rootView, ivClose, ivLevelIcon,
          ivLevelUpBottom, ivLevelUpIcon, ivLevelUpTop, svgaLevelIcon, tvBottomBt, tvLevelUpMsg,
          tvLevelUpTitle);
    }
    // Builds the message from the id still set at the break, for example one ending in
    // id/iv_level_up_icon.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
