/*
 * Binds the item_comment_phrases_content layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up eleven child views by id and stores them,
 * with the root, in a new instance whose public final fields never change afterwards. The
 * constructor is private, so bind is the only way to get an instance, and every value it receives
 * has already passed a null check. Lookups run in a fixed order and stop at the first missing id,
 * whose resource name goes into the error message.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemCommentPhrasesContentBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  /**
   * Typed ComposeView, so this slot in the row can host Compose content next to the classic views
   * around it.
   */
  @NonNull
  public final ComposeView cardRoot;

  @NonNull
  public final RoundRectImageView ivImage;

  @NonNull
  public final Space spaceEnd24;

  /**
   * Despite the tv prefix, this reference is typed AppCompatImageView, so callers get image
   * methods on it rather than text methods.
   */
  @NonNull
  public final AppCompatImageView tvEditName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhrasesText;

  @NonNull
  public final AppCompatTextView tvReviewFail;

  @NonNull
  public final AppCompatTextView tvReviewSuccess;

  @NonNull
  public final AppCompatTextView tvReviewing;

  /**
   * Kept as a plain View because bind stores it without a cast, so any view class the layout uses
   * for v_click_edit is accepted.
   */
  @NonNull
  public final View vClickEdit;

  private ItemCommentPhrasesContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContent, @NonNull ComposeView cardRoot,
      @NonNull RoundRectImageView ivImage, @NonNull Space spaceEnd24,
      @NonNull AppCompatImageView tvEditName, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPhrasesText, @NonNull AppCompatTextView tvReviewFail,
      @NonNull AppCompatTextView tvReviewSuccess, @NonNull AppCompatTextView tvReviewing,
      @NonNull View vClickEdit) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardRoot = cardRoot;
    this.ivImage = ivImage;
    this.spaceEnd24 = spaceEnd24;
    this.tvEditName = tvEditName;
    this.tvName = tvName;
    this.tvPhrasesText = tvPhrasesText;
    this.tvReviewFail = tvReviewFail;
    this.tvReviewSuccess = tvReviewSuccess;
    this.tvReviewing = tvReviewing;
    this.vClickEdit = vClickEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPhrasesContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent-derived layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPhrasesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent is then used only
    // to build layout params, and the call returns the item root itself rather than the parent;
    // the attach is done by hand below.
    View root = inflater.inflate(R.layout.item_comment_phrases_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPhrasesContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the lookup that
    // failed. For example, if card_content is found but card_root is not, id still holds
    // R.id.card_root when control reaches the error path.
    missingId: {
      id = R.id.card_content;
      ConstraintLayout cardContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_root;
      ComposeView cardRoot = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundRectImageView ivImage = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.space_end_24;
      Space spaceEnd24 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd24 == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      // The cast requires tv_edit_name in the layout to be an AppCompatImageView or a subclass; a
      // text view there would fail with ClassCastException.
      AppCompatImageView tvEditName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phrases_text;
      AppCompatTextView tvPhrasesText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhrasesText == null) {
        break missingId;
      }

      id = R.id.tv_review_fail;
      AppCompatTextView tvReviewFail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFail == null) {
        break missingId;
      }

      id = R.id.tv_review_success;
      AppCompatTextView tvReviewSuccess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewSuccess == null) {
        break missingId;
      }

      id = R.id.tv_reviewing;
      AppCompatTextView tvReviewing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewing == null) {
        break missingId;
      }

      id = R.id.v_click_edit;
      View vClickEdit = ViewBindings.findChildViewById(rootView, id);
      if (vClickEdit == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after all eleven child lookups have already succeeded.
      return new ItemCommentPhrasesContentBinding((ConstraintLayout) rootView, cardContent,
          cardRoot, ivImage, spaceEnd24, tvEditName, tvName, tvPhrasesText, tvReviewFail,
          tvReviewSuccess, tvReviewing, vClickEdit);
    }
    // getResourceName gives the full package:type/entry name for id, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
