/*
 * Holds typed references to the views of the dialog_diamonds_desc layout so callers can reach them
 * without their own findViewById calls. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind looks up fifteen child views by ID in a fixed order and creates
 * the binding only when every one is found. The first ID that cannot be found is turned into its
 * resource name and passed to ThrowHelperAdapter.throwNullPointer. Every view field is final and
 * set once in the private constructor, so a binding always refers to one inflated tree.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogDiamondsDescBinding implements ViewBinding {
  /**
   * The root of the bound tree, the same view that was passed to bind, cast to ConstraintLayout;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final AppCompatTextView confirmTV;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final AppCompatTextView contentTV;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatTextView countdownHourTV;

  @NonNull
  public final AppCompatTextView countdownMinuteTV;

  @NonNull
  public final AppCompatTextView countdownSecondTV;

  @NonNull
  public final LinearLayout countdownView;

  @NonNull
  public final AppCompatTextView diamondIV;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final Space spaceContent24;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final AppCompatTextView tvTipsClick;

  /**
   * Private, so instances come only from bind, which calls it only after all fifteen lookups
   * returned non-null views.
   */
  private DialogDiamondsDescBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierContent,
      @NonNull AppCompatTextView confirmTV, @NonNull NestedScrollView contentScrollView,
      @NonNull AppCompatTextView contentTV, @NonNull ConstraintLayout contentView,
      @NonNull AppCompatTextView countdownHourTV, @NonNull AppCompatTextView countdownMinuteTV,
      @NonNull AppCompatTextView countdownSecondTV, @NonNull LinearLayout countdownView,
      @NonNull AppCompatTextView diamondIV, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivTopBg, @NonNull Space spaceContent24, @NonNull TextView titleTV,
      @NonNull AppCompatTextView tvTipsClick) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.confirmTV = confirmTV;
    this.contentScrollView = contentScrollView;
    this.contentTV = contentTV;
    this.contentView = contentView;
    this.countdownHourTV = countdownHourTV;
    this.countdownMinuteTV = countdownMinuteTV;
    this.countdownSecondTV = countdownSecondTV;
    this.countdownView = countdownView;
    this.diamondIV = diamondIV;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.spaceContent24 = spaceContent24;
    this.titleTV = titleTV;
    this.tvTipsClick = tvTipsClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and stays
   * detached until the caller adds it.
   */
  public static DialogDiamondsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiamondsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters of the parent's
    // type without attaching it. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_diamonds_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDiamondsDescBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // A break from this labeled block skips the return at its end and falls through to the error
    // path; a binding is returned only when every null check passes.
    missingId: {
      id = R.id.barrier_content;
      // findChildViewById searches the views below rootView. The cast is unchecked, so a view with
      // this ID but of another class raises ClassCastException instead of taking the missing-view
      // path.
      Barrier barrierContent = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if confirmTV and contentTV were both absent, only
      // confirmTV would be reported.
      id = R.id.confirmTV;
      AppCompatTextView confirmTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.contentTV;
      AppCompatTextView contentTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countdownHourTV;
      AppCompatTextView countdownHourTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownHourTV == null) {
        break missingId;
      }

      id = R.id.countdownMinuteTV;
      AppCompatTextView countdownMinuteTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownMinuteTV == null) {
        break missingId;
      }

      id = R.id.countdownSecondTV;
      AppCompatTextView countdownSecondTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownSecondTV == null) {
        break missingId;
      }

      id = R.id.countdownView;
      LinearLayout countdownView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.diamondIV;
      AppCompatTextView diamondIV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondIV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.space_content_24;
      Space spaceContent24 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceContent24 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_tips_click;
      AppCompatTextView tvTipsClick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipsClick == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even after all children were found.
      return new DialogDiamondsDescBinding((ConstraintLayout) rootView, barrierContent, confirmTV,
          contentScrollView, contentTV, contentView, countdownHourTV, countdownMinuteTV,
          countdownSecondTV, countdownView, diamondIV, ivClose, ivTopBg, spaceContent24, titleTV,
          tvTipsClick);
    }
    // getResourceName returns the full name of the failing ID in package:type/entry form; for
    // example, a missing countdownView gives a message ending in ":id/countdownView".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns normally, in which case the caller receives null
    // instead of a binding.
    return null;
  }
}
