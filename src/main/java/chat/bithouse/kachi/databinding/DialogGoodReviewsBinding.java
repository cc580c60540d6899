/*
 * Binds the dialog_good_reviews layout. The layout has a CardView, a text input, two Groups, a
 * RecyclerView and five text views, all under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up all ten children by ID and returns the holder, or reports the
 * first ID it cannot find through ThrowHelperAdapter.throwNullPointer. No public field points at
 * the root; it is reachable only through getRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogGoodReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatEditText etInputGoodReviews;

  /**
   * A ConstraintLayout Group is a helper view, so it is found by ID like any child; bind requires
   * it to exist like the visible views.
   */
  @NonNull
  public final Group groupInput;

  /**
   * Like groupInput, must be present under its ID or binding fails.
   */
  @NonNull
  public final Group groupScore;

  @NonNull
  public final RecyclerView rvGoodCount;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCancelInput;

  @NonNull
  public final AppCompatTextView tvInputCount;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvSureInput;

  private DialogGoodReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull AppCompatEditText etInputGoodReviews,
      @NonNull Group groupInput, @NonNull Group groupScore, @NonNull RecyclerView rvGoodCount,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvCancelInput,
      @NonNull AppCompatTextView tvInputCount, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvSureInput) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.etInputGoodReviews = etInputGoodReviews;
    this.groupInput = groupInput;
    this.groupScore = groupScore;
    this.rvGoodCount = rvGoodCount;
    this.tvCancel = tvCancel;
    this.tvCancelInput = tvCancelInput;
    this.tvInputCount = tvInputCount;
    this.tvMsg = tvMsg;
    this.tvSureInput = tvSureInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogGoodReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGoodReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to it solely by the explicit addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_good_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGoodReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null result breaks out with id naming that view, and
    // later views are not searched.
    missingId: {
      id = R.id.card_content;
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.et_input_good_reviews;
      // The cast precedes the null check, so a view of another class under et_input_good_reviews
      // throws ClassCastException instead of reaching the missing-view message.
      AppCompatEditText etInputGoodReviews = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputGoodReviews == null) {
        break missingId;
      }

      id = R.id.group_input;
      // Group extends View, so the cast fails only if this ID sits on a different view class.
      Group groupInput = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.group_score;
      Group groupScore = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.rv_good_count;
      // The list view must be a RecyclerView or subclass; no adapter or layout manager is set
      // here.
      RecyclerView rvGoodCount = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_input;
      AppCompatTextView tvCancelInput = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelInput == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      AppCompatTextView tvInputCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_sure_input;
      AppCompatTextView tvSureInput = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSureInput == null) {
        break missingId;
      }

      // Six arguments share the type AppCompatTextView, so their order must match the constructor
      // exactly; a swap would compile and silently mislabel views.
      return new DialogGoodReviewsBinding((ConstraintLayout) rootView, cardContent, etInputGoodReviews, groupInput, groupScore, rvGoodCount, tvCancel, tvCancelInput, tvInputCount, tvMsg, tvSureInput);
    }
    // id holds the failed ID; e.g. if only tv_msg is absent, the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only when throwNullPointer returns normally.
    return null;
  }
}
