/*
 * Binds the views of the dialog_free_chat_card layout to typed final fields. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks up the ten views in a fixed
 * order and builds the object only when all of them are present, so every field is non-null once
 * construction succeeds. The first missing id is reported by its resource name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogFreeChatCardBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level element must be one, or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView; like every other field it is looked up by id under the root, not taken from the
   * root itself.
   */
  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView faqIV;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFreeChatIcon;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvFreeChatCount;

  @NonNull
  public final AppCompatTextView tvFreeChatMsg;

  @NonNull
  public final GradientTextView tvFreeChatTop;

  @NonNull
  public final AppCompatTextView tvTipsClick;

  /**
   * Despite the tv prefix this is an AppCompatImageView, as the cast in bind shows, so text
   * methods are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvTopBg;

  /**
   * Private, so bind is the only way in; every argument has already been null-checked by then.
   */
  private DialogFreeChatCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull AppCompatImageView faqIV,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFreeChatIcon,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvFreeChatCount,
      @NonNull AppCompatTextView tvFreeChatMsg, @NonNull GradientTextView tvFreeChatTop,
      @NonNull AppCompatTextView tvTipsClick, @NonNull AppCompatImageView tvTopBg) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.faqIV = faqIV;
    this.ivClose = ivClose;
    this.ivFreeChatIcon = ivFreeChatIcon;
    this.tvConfirm = tvConfirm;
    this.tvFreeChatCount = tvFreeChatCount;
    this.tvFreeChatMsg = tvFreeChatMsg;
    this.tvFreeChatTop = tvFreeChatTop;
    this.tvTipsClick = tvTipsClick;
    this.tvTopBg = tvTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root itself.
    // Attaching, if asked for, happens in a separate step.
    View root = inflater.inflate(R.layout.dialog_free_chat_card, parent, false);
    // parent is dereferenced only on this branch, so a null parent is fine only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeChatCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The break target collects every failure. Because id is assigned before each lookup, it names
    // the view that was just missing when control leaves the block.
    missingId: {
      id = R.id.card_content;
      // The lookup covers only the views below rootView. A wrong view type under this id surfaces
      // as ClassCastException rather than as a missing-view error.
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.faqIV;
      AppCompatImageView faqIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqIV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_free_chat_icon;
      AppCompatImageView ivFreeChatIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreeChatIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_free_chat_count;
      AppCompatTextView tvFreeChatCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatCount == null) {
        break missingId;
      }

      id = R.id.tv_free_chat_msg;
      AppCompatTextView tvFreeChatMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_free_chat_top;
      GradientTextView tvFreeChatTop = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChatTop == null) {
        break missingId;
      }

      id = R.id.tv_tips_click;
      AppCompatTextView tvTipsClick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClick == null) {
        break missingId;
      }

      id = R.id.tv_top_bg;
      AppCompatImageView tvTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopBg == null) {
        break missingId;
      }

      // All ten lookups passed. The argument order must match the constructor's parameter list,
      // because several parameters share the same type and a swap would still compile.
      return new DialogFreeChatCardBinding((ConstraintLayout) rootView, cardContent, faqIV, ivClose,
          ivFreeChatIcon, tvConfirm, tvFreeChatCount, tvFreeChatMsg, tvFreeChatTop, tvTipsClick,
          tvTopBg);
    }
    // The message is built with the missing view's resource name, looked up through rootView's
    // Resources from the int id.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
