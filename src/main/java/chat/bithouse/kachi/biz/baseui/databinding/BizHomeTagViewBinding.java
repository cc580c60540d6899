/*
 * Binds the biz_home_tag_view layout. inflate builds the tree and hands its root to bind, which
 * finds five children by ID in a fixed order and builds the binding only once all of them are
 * present. centerLine and vDrawalbeBg are kept as plain View, so any view type is accepted for
 * them, while the other three are cast to their concrete types.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.main.SquareRoundImageView;

import unnamed.ThrowHelperAdapter;

public final class BizHomeTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View centerLine;

  @NonNull
  public final SquareRoundImageView ivIcon;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final AppCompatTextView tvTagName;

  @NonNull
  public final View vDrawalbeBg;

  private BizHomeTagViewBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull SquareRoundImageView ivIcon, @NonNull Space spaceEnd,
      @NonNull AppCompatTextView tvTagName, @NonNull View vDrawalbeBg) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.ivIcon = ivIcon;
    this.spaceEnd = spaceEnd;
    this.tvTagName = tvTagName;
    this.vDrawalbeBg = vDrawalbeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHomeTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps the returned view as the new root. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_home_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeTagViewBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, a break leaves it naming the first missing
    // child. For example, with only tv_tag_name absent, the first three lookups succeed and the
    // message names R.id.tv_tag_name; v_drawalbe_bg is never searched.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // A child with the right ID but a different class causes a ClassCastException here rather
      // than the missing-view message.
      SquareRoundImageView ivIcon = (SquareRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.space_end;
      Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      AppCompatTextView tvTagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.v_drawalbe_bg;
      View vDrawalbeBg = ViewBindings.findChildViewById(rootView, id);
      if (vDrawalbeBg == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a ConstraintLayout.
      return new BizHomeTagViewBinding((ConstraintLayout) rootView, centerLine, ivIcon, spaceEnd,
          tvTagName, vDrawalbeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
