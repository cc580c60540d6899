/*
 * Binds the biz_im_holder_moment layout, giving callers typed access to its cards, images, text
 * views and ConstraintLayout helper objects. Callers obtain an instance through inflate, which
 * builds the tree and then calls bind, or through bind on an existing root. bind performs 26 ID
 * lookups in a fixed order. It leaves at the first one that returns null and reports that ID by
 * resource name; only a complete set reaches the private constructor. The root is not looked up:
 * it is cast to ConstraintLayout and stored both as rootView and as momentContainer.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderMomentBinding implements ViewBinding {
  /**
   * The same object as momentContainer, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper object that bind finds by ID like any child view.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final CardView cardDynamic1;

  @NonNull
  public final CardView cardDynamic2;

  @NonNull
  public final CardView cardDynamic3;

  @NonNull
  public final CardView cardDynamicOne;

  /**
   * A ConstraintLayout Group, fetched by ID in the same way as the views. The Group and Barrier
   * fields hold helper objects rather than content views.
   */
  @NonNull
  public final Group groupMoreImage;

  @NonNull
  public final Group groupOneImage;

  @NonNull
  public final AppCompatImageView ivDynamic1;

  @NonNull
  public final AppCompatImageView ivDynamic2;

  @NonNull
  public final AppCompatImageView ivDynamic3;

  @NonNull
  public final AppCompatImageView ivDynamicLike;

  @NonNull
  public final AppCompatImageView ivDynamicOne;

  @NonNull
  public final AppCompatImageView ivPlaceholder1;

  @NonNull
  public final AppCompatImageView ivPlaceholder2;

  @NonNull
  public final AppCompatImageView ivPlaceholder3;

  @NonNull
  public final AppCompatImageView ivPlaceholderOne;

  @NonNull
  public final AppCompatImageView ivVideoPlay;

  @NonNull
  public final ConstraintLayout momentContainer;

  /**
   * An android.widget.Space. It is still required, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Space spaceTop12;

  @NonNull
  public final AppCompatTextView tvDynamicText;

  @NonNull
  public final AppCompatTextView tvDynamicTextOne;

  @NonNull
  public final AppCompatTextView tvLikeMsg;

  /**
   * Declared as plain View, so bind stores it without a cast, and any view class carrying this ID
   * is accepted.
   */
  @NonNull
  public final View vMomentFromLine;

  @NonNull
  public final View vPlaceholder1;

  @NonNull
  public final View vPlaceholder2;

  @NonNull
  public final View vPlaceholder3;

  @NonNull
  public final View vPlaceholderOne;

  /**
   * Only bind calls this, after all 26 lookups have returned non-null views, so each field holds a
   * real view.
   */
  private BizImHolderMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull CardView cardDynamic1, @NonNull CardView cardDynamic2,
      @NonNull CardView cardDynamic3, @NonNull CardView cardDynamicOne,
      @NonNull Group groupMoreImage, @NonNull Group groupOneImage,
      @NonNull AppCompatImageView ivDynamic1, @NonNull AppCompatImageView ivDynamic2,
      @NonNull AppCompatImageView ivDynamic3, @NonNull AppCompatImageView ivDynamicLike,
      @NonNull AppCompatImageView ivDynamicOne, @NonNull AppCompatImageView ivPlaceholder1,
      @NonNull AppCompatImageView ivPlaceholder2, @NonNull AppCompatImageView ivPlaceholder3,
      @NonNull AppCompatImageView ivPlaceholderOne, @NonNull AppCompatImageView ivVideoPlay,
      @NonNull ConstraintLayout momentContainer, @NonNull Space spaceTop12,
      @NonNull AppCompatTextView tvDynamicText, @NonNull AppCompatTextView tvDynamicTextOne,
      @NonNull AppCompatTextView tvLikeMsg, @NonNull View vMomentFromLine,
      @NonNull View vPlaceholder1, @NonNull View vPlaceholder2, @NonNull View vPlaceholder3,
      @NonNull View vPlaceholderOne) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.cardDynamic1 = cardDynamic1;
    this.cardDynamic2 = cardDynamic2;
    this.cardDynamic3 = cardDynamic3;
    this.cardDynamicOne = cardDynamicOne;
    this.groupMoreImage = groupMoreImage;
    this.groupOneImage = groupOneImage;
    this.ivDynamic1 = ivDynamic1;
    this.ivDynamic2 = ivDynamic2;
    this.ivDynamic3 = ivDynamic3;
    this.ivDynamicLike = ivDynamicLike;
    this.ivDynamicOne = ivDynamicOne;
    this.ivPlaceholder1 = ivPlaceholder1;
    this.ivPlaceholder2 = ivPlaceholder2;
    this.ivPlaceholder3 = ivPlaceholder3;
    this.ivPlaceholderOne = ivPlaceholderOne;
    this.ivVideoPlay = ivVideoPlay;
    this.momentContainer = momentContainer;
    this.spaceTop12 = spaceTop12;
    this.tvDynamicText = tvDynamicText;
    this.tvDynamicTextOne = tvDynamicTextOne;
    this.tvLikeMsg = tvLikeMsg;
    this.vMomentFromLine = vMomentFromLine;
    this.vPlaceholder1 = vPlaceholder1;
    this.vPlaceholder2 = vPlaceholder2;
    this.vPlaceholder3 = vPlaceholder3;
    this.vPlaceholderOne = vPlaceholderOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is passed as false. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_im_holder_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderMomentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the ID of the view that was not found.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. With barrier_top and iv_video_play both absent,
      // barrier_top is the one named.
      id = R.id.barrier_top;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      // Layout IDs are snake_case while fields are camelCase. A missing card_dynamic_2 is reported
      // as card_dynamic_2 even though the field is cardDynamic2.
      id = R.id.card_dynamic_1;
      CardView cardDynamic1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDynamic1 == null) {
        break missingId;
      }

      id = R.id.card_dynamic_2;
      CardView cardDynamic2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDynamic2 == null) {
        break missingId;
      }

      id = R.id.card_dynamic_3;
      CardView cardDynamic3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDynamic3 == null) {
        break missingId;
      }

      id = R.id.card_dynamic_one;
      CardView cardDynamicOne = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardDynamicOne == null) {
        break missingId;
      }

      id = R.id.group_more_image;
      Group groupMoreImage = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMoreImage == null) {
        break missingId;
      }

      id = R.id.group_one_image;
      Group groupOneImage = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOneImage == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_1;
      // The cast checks the concrete class. A plain ImageView under this ID would throw
      // ClassCastException instead of taking the missing-ID path.
      AppCompatImageView ivDynamic1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic1 == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_2;
      AppCompatImageView ivDynamic2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic2 == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_3;
      AppCompatImageView ivDynamic3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamic3 == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_like;
      AppCompatImageView ivDynamicLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLike == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_one;
      AppCompatImageView ivDynamicOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicOne == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_1;
      AppCompatImageView ivPlaceholder1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_2;
      AppCompatImageView ivPlaceholder2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_3;
      AppCompatImageView ivPlaceholder3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_one;
      AppCompatImageView ivPlaceholderOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderOne == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      AppCompatImageView ivVideoPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // Taken from the root by cast, so this step has no null check and cannot trigger the
      // missing-ID message.
      ConstraintLayout momentContainer = (ConstraintLayout) rootView;

      id = R.id.space_top_12;
      Space spaceTop12 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop12 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_text;
      AppCompatTextView tvDynamicText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicText == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_text_one;
      AppCompatTextView tvDynamicTextOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTextOne == null) {
        break missingId;
      }

      id = R.id.tv_like_msg;
      AppCompatTextView tvLikeMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMsg == null) {
        break missingId;
      }

      id = R.id.v_moment_from_line;
      // No cast is needed because the field type is View, so only absence can fail this step.
      View vMomentFromLine = ViewBindings.findChildViewById(rootView, id);
      if (vMomentFromLine == null) {
        break missingId;
      }

      id = R.id.v_placeholder_1;
      View vPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.v_placeholder_2;
      View vPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.v_placeholder_3;
      View vPlaceholder3 = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.v_placeholder_one;
      View vPlaceholderOne = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholderOne == null) {
        break missingId;
      }

      // All 28 constructor arguments come from the checks above. The root is cast again here for
      // the rootView field, giving the same object as momentContainer.
      return new BizImHolderMomentBinding((ConstraintLayout) rootView, barrierTop, cardDynamic1,
          cardDynamic2, cardDynamic3, cardDynamicOne, groupMoreImage, groupOneImage, ivDynamic1,
          ivDynamic2, ivDynamic3, ivDynamicLike, ivDynamicOne, ivPlaceholder1, ivPlaceholder2,
          ivPlaceholder3, ivPlaceholderOne, ivVideoPlay, momentContainer, spaceTop12, tvDynamicText,
          tvDynamicTextOne, tvLikeMsg, vMomentFromLine, vPlaceholder1, vPlaceholder2, vPlaceholder3,
          vPlaceholderOne);
    }
    // Reached only after a failed lookup. getResourceName gives the package:type/entry name of the
    // ID that id holds.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message. Any later absent views are found one at
    // a time on later runs.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper returns normally. The path still needs a return value because the
    // method declares one.
    return null;
  }
}
