/*
 * Binds the dialog_video_warn layout: eight required children found by ID, including a plain View
 * and two title text views, plus the root itself as container. inflate produces the tree and bind
 * fills the fields in a fixed order. The binding is built only when every lookup has found a view.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogVideoWarnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  /**
   * Typed as TextView rather than AppCompatTextView, so the cast in bind accepts any TextView
   * under this ID.
   */
  @NonNull
  public final TextView confirmTV;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopImage;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitle2;

  /**
   * Typed as plain View, so any view under this ID is accepted without a cast.
   */
  @NonNull
  public final View viewContentBg;

  /**
   * Stores the references unchanged; only bind calls it.
   */
  private DialogVideoWarnBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContent,
      @NonNull TextView confirmTV, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopImage,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle2, @NonNull View viewContentBg) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.confirmTV = confirmTV;
    this.container = container;
    this.ivClose = ivClose;
    this.ivTopImage = ivTopImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewContentBg = viewContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no parent-built LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done once, by addView below.
    View root = inflater.inflate(R.layout.dialog_video_warn, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoWarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing ID in it.
      id = R.id.card_content;
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_content);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
      if (confirmTV == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById does not match rootView itself; id
      // stays at R.id.confirmTV.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      AppCompatImageView ivTopImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_image);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_2);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, R.id.view_content_bg);
      if (viewContentBg == null) {
        break missingId;
      }

      return new DialogVideoWarnBinding((ConstraintLayout) rootView, cardContent, confirmTV,
          container, ivClose, ivTopImage, tvContent, tvTitle, tvTitle2, viewContentBg);
    }
    // Reached only through a break. The resource name of the missing view is passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
