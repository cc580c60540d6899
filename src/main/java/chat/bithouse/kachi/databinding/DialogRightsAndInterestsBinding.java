/*
 * Binds the seven child views of the dialog_rights_and_interests layout to public final fields.
 * inflate creates the tree, optionally adds it to a parent, and passes the root to bind. bind
 * checks each id in turn and builds the binding only when every view is present. Otherwise it
 * reports the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

/**
 * The only ways to get an instance are bind, or inflate, which calls bind.
 */
public final class DialogRightsAndInterestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivContentBg;

  /**
   * This class only finds the RecyclerView and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvJumpDetail;

  @NonNull
  public final GradientTextView tvUpTitle;

  @NonNull
  public final AppCompatTextView tvUpTitleMsg;

  /**
   * Private, and reached only from bind once all seven views are non-null.
   */
  private DialogRightsAndInterestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivContentBg, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvJumpDetail, @NonNull GradientTextView tvUpTitle,
      @NonNull AppCompatTextView tvUpTitleMsg) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.ivClose = ivClose;
    this.ivContentBg = ivContentBg;
    this.rvContent = rvContent;
    this.tvJumpDetail = tvJumpDetail;
    this.tvUpTitle = tvUpTitle;
    this.tvUpTitleMsg = tvUpTitleMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRightsAndInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither gives layout params from a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRightsAndInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root and not the parent.
    // Attaching happens through addView below. A null parent with attachToParent true fails at
    // that call.
    View root = inflater.inflate(R.layout.dialog_rights_and_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRightsAndInterestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order. If both iv_close and rv_content were missing, only iv_close
    // would be reported, because the first break ends the block.
    missingId: {
      id = R.id.iv_bg_title;
      AppCompatImageView ivBgTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      AppCompatImageView ivContentBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_jump_detail;
      AppCompatTextView tvJumpDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJumpDetail == null) {
        break missingId;
      }

      id = R.id.tv_up_title;
      GradientTextView tvUpTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_title_msg;
      AppCompatTextView tvUpTitleMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpTitleMsg == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other class
      // throws ClassCastException here.
      return new DialogRightsAndInterestsBinding((ConstraintLayout) rootView, ivBgTitle, ivClose,
          ivContentBg, rvContent, tvJumpDetail, tvUpTitle, tvUpTitleMsg);
    }
    // id still holds the value set just before the failed lookup, which is what names the missing
    // view in the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
