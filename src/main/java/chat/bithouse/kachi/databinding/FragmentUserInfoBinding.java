/*
 * Holds typed references to the views of the user info fragment layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_user_info and hands its root to bind. bind resolves every required child by ID
 * in a fixed order and only then calls the private constructor. A binding therefore exists only
 * when all thirty-seven child views were found with the expected types. The first absent ID ends
 * bind with an error naming that ID, and the final fields tie each binding to the one view tree it
 * was built from.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout; instances
 * come only from bind, because the constructor is private.
 */
public final class FragmentUserInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose NestedScrollView return type lets callers use scroll-view
   * methods without a cast of their own.
   */
  private final NestedScrollView rootView;

  public final ConstraintLayout clGiftList;

  public final ConstraintLayout container;

  public final FlowLayout containerLabels;

  public final ImageView guildIV;

  public final TextView guildTV;

  public final ImageView heightIV;

  public final TextView heightTV;

  public final ImageView infoIV;

  public final ConstraintLayout infoLayout;

  public final AppCompatImageView ivGiftImage;

  public final AppCompatImageView ivGiftImage1;

  public final AppCompatImageView ivGiftImage2;

  public final AppCompatImageView ivGiftImage3;

  public final AppCompatImageView ivGiftRightArrow;

  public final ImageView ivLabels;

  public final ImageView ivLabelsAdd;

  public final AppCompatTextView medalDescTV;

  public final AppCompatImageView medalIV;

  public final RecyclerView medalList;

  public final ConstraintLayout medalListLayout;

  public final AppCompatImageView medalRightArrowIV;

  /**
   * medalWallView is the only field held as a plain View, so bind performs no cast for it and
   * accepts any view class carrying that ID.
   */
  public final View medalWallView;

  public final RelativeLayout rlLabels;

  public final ImageView signLogoIV;

  public final TextView signTV;

  /**
   * The three Space fields are required like every other field, so removing a spacer from the
   * layout makes bind fail even though a Space draws nothing.
   */
  public final Space spaceGiftImage1;

  public final Space spaceGiftImage2;

  public final Space spaceGiftImage3;

  /**
   * bind casts these to the app's GradientTextView, so the layout must declare that class, or a
   * subclass, at the three count IDs.
   */
  public final GradientTextView tvGiftCount1;

  public final GradientTextView tvGiftCount2;

  public final GradientTextView tvGiftCount3;

  public final AppCompatTextView tvGiftSchedule;

  public final AppCompatTextView tvGiftWallTitle;

  public final TextView tvLabels;

  public final TextView tvLabelsEmptyTip;

  public final ImageView weightIV;

  public final TextView weightTV;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null here. The parameter
   * order must match the argument list at the end of bind one for one, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentUserInfoBinding(NestedScrollView rootView,
      ConstraintLayout clGiftList, ConstraintLayout container,
      FlowLayout containerLabels, ImageView guildIV, TextView guildTV,
      ImageView heightIV, TextView heightTV, ImageView infoIV,
      ConstraintLayout infoLayout, AppCompatImageView ivGiftImage,
      AppCompatImageView ivGiftImage1, AppCompatImageView ivGiftImage2,
      AppCompatImageView ivGiftImage3, AppCompatImageView ivGiftRightArrow,
      ImageView ivLabels, ImageView ivLabelsAdd,
      AppCompatTextView medalDescTV, AppCompatImageView medalIV,
      RecyclerView medalList, ConstraintLayout medalListLayout,
      AppCompatImageView medalRightArrowIV, View medalWallView,
      RelativeLayout rlLabels, ImageView signLogoIV, TextView signTV,
      Space spaceGiftImage1, Space spaceGiftImage2,
      Space spaceGiftImage3, GradientTextView tvGiftCount1,
      GradientTextView tvGiftCount2, GradientTextView tvGiftCount3,
      AppCompatTextView tvGiftSchedule, AppCompatTextView tvGiftWallTitle,
      TextView tvLabels, TextView tvLabelsEmptyTip, ImageView weightIV,
      TextView weightTV) {
    this.rootView = rootView;
    this.clGiftList = clGiftList;
    this.container = container;
    this.containerLabels = containerLabels;
    this.guildIV = guildIV;
    this.guildTV = guildTV;
    this.heightIV = heightIV;
    this.heightTV = heightTV;
    this.infoIV = infoIV;
    this.infoLayout = infoLayout;
    this.ivGiftImage = ivGiftImage;
    this.ivGiftImage1 = ivGiftImage1;
    this.ivGiftImage2 = ivGiftImage2;
    this.ivGiftImage3 = ivGiftImage3;
    this.ivGiftRightArrow = ivGiftRightArrow;
    this.ivLabels = ivLabels;
    this.ivLabelsAdd = ivLabelsAdd;
    this.medalDescTV = medalDescTV;
    this.medalIV = medalIV;
    this.medalList = medalList;
    this.medalListLayout = medalListLayout;
    this.medalRightArrowIV = medalRightArrowIV;
    this.medalWallView = medalWallView;
    this.rlLabels = rlLabels;
    this.signLogoIV = signLogoIV;
    this.signTV = signTV;
    this.spaceGiftImage1 = spaceGiftImage1;
    this.spaceGiftImage2 = spaceGiftImage2;
    this.spaceGiftImage3 = spaceGiftImage3;
    this.tvGiftCount1 = tvGiftCount1;
    this.tvGiftCount2 = tvGiftCount2;
    this.tvGiftCount3 = tvGiftCount3;
    this.tvGiftSchedule = tvGiftSchedule;
    this.tvGiftWallTitle = tvGiftWallTitle;
    this.tvLabels = tvLabels;
    this.tvLabelsEmptyTip = tvLabelsEmptyTip;
    this.weightIV = weightIV;
    this.weightTV = weightTV;
  }

  /**
   * Returns the view that was passed to bind; every public field refers to a descendant of it.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; with a null parent the inflater has
   * nothing to build layout params from, so the root's own layout_* attributes are not applied
   * until it is added to a container.
   */
  public static FragmentUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called
   * directly; a null parent is fine only with attachToParent false.
   */
  public static FragmentUserInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent while leaving attachment to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so if bind then fails on a missing ID the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, as long as it is a NestedScrollView with every required ID
   * somewhere below it.
   */
  public static FragmentUserInfoBinding bind(View rootView) {
    // id always holds the ID being looked up at that moment. It is written before each lookup, so
    // when a lookup returns null and control breaks out, id still names that view for the error
    // message.
    int id;
    // The labeled block ends in one of two ways: the return at its end when every lookup
    // succeeded, or a break on the first null, which skips all later lookups and falls through to
    // the error path.
    missingId: {
      id = R.id.cl_gift_list;
      // Each lookup searches the descendants of rootView for the ID and casts the result to the
      // field's declared type; a view of another class at that ID raises ClassCastException here
      // instead of the missing-ID error.
      ConstraintLayout clGiftList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_gift_list);
      // Example: if the layout lacks cl_gift_list, id is still R.id.cl_gift_list when this break
      // runs, so the message names cl_gift_list and none of the other thirty-six views is looked
      // up.
      if (clGiftList == null) {
        break missingId;
      }

      // The order of these checks only decides which ID is reported when several are missing; the
      // earliest one in this sequence is the one named.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_labels;
      FlowLayout containerLabels = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.container_labels);
      if (containerLabels == null) {
        break missingId;
      }

      id = R.id.guildIV;
      ImageView guildIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.guildIV);
      if (guildIV == null) {
        break missingId;
      }

      id = R.id.guildTV;
      TextView guildTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.guildTV);
      if (guildTV == null) {
        break missingId;
      }

      id = R.id.heightIV;
      ImageView heightIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.heightIV);
      if (heightIV == null) {
        break missingId;
      }

      id = R.id.heightTV;
      TextView heightTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.heightTV);
      if (heightTV == null) {
        break missingId;
      }

      id = R.id.infoIV;
      ImageView infoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.infoIV);
      if (infoIV == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.infoLayout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift_image;
      AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.iv_gift_image_1;
      AppCompatImageView ivGiftImage1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image_1);
      if (ivGiftImage1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_image_2;
      AppCompatImageView ivGiftImage2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image_2);
      if (ivGiftImage2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_image_3;
      AppCompatImageView ivGiftImage3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image_3);
      if (ivGiftImage3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_right_arrow;
      AppCompatImageView ivGiftRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_right_arrow);
      if (ivGiftRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_labels;
      ImageView ivLabels = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_labels);
      if (ivLabels == null) {
        break missingId;
      }

      id = R.id.iv_labels_add;
      ImageView ivLabelsAdd = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_labels_add);
      if (ivLabelsAdd == null) {
        break missingId;
      }

      id = R.id.medalDescTV;
      AppCompatTextView medalDescTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.medalDescTV);
      if (medalDescTV == null) {
        break missingId;
      }

      id = R.id.medalIV;
      AppCompatImageView medalIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.medalIV);
      if (medalIV == null) {
        break missingId;
      }

      id = R.id.medalList;
      RecyclerView medalList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.medalList);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.medalListLayout;
      ConstraintLayout medalListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.medalListLayout);
      if (medalListLayout == null) {
        break missingId;
      }

      id = R.id.medalRightArrowIV;
      AppCompatImageView medalRightArrowIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.medalRightArrowIV);
      if (medalRightArrowIV == null) {
        break missingId;
      }

      id = R.id.medalWallView;
      // No cast here, matching the plain View type of the field.
      View medalWallView = ViewBindings.findChildViewById(rootView, R.id.medalWallView);
      if (medalWallView == null) {
        break missingId;
      }

      id = R.id.rl_labels;
      RelativeLayout rlLabels = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_labels);
      if (rlLabels == null) {
        break missingId;
      }

      id = R.id.signLogoIV;
      ImageView signLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.signLogoIV);
      if (signLogoIV == null) {
        break missingId;
      }

      id = R.id.signTV;
      TextView signTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.signTV);
      if (signTV == null) {
        break missingId;
      }

      id = R.id.space_gift_image_1;
      Space spaceGiftImage1 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_gift_image_1);
      if (spaceGiftImage1 == null) {
        break missingId;
      }

      id = R.id.space_gift_image_2;
      Space spaceGiftImage2 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_gift_image_2);
      if (spaceGiftImage2 == null) {
        break missingId;
      }

      id = R.id.space_gift_image_3;
      Space spaceGiftImage3 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_gift_image_3);
      if (spaceGiftImage3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_1;
      GradientTextView tvGiftCount1 = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count_1);
      if (tvGiftCount1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_2;
      GradientTextView tvGiftCount2 = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count_2);
      if (tvGiftCount2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_count_3;
      GradientTextView tvGiftCount3 = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count_3);
      if (tvGiftCount3 == null) {
        break missingId;
      }

      id = R.id.tv_gift_schedule;
      AppCompatTextView tvGiftSchedule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_schedule);
      if (tvGiftSchedule == null) {
        break missingId;
      }

      id = R.id.tv_gift_wall_title;
      AppCompatTextView tvGiftWallTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_wall_title);
      if (tvGiftWallTitle == null) {
        break missingId;
      }

      id = R.id.tv_labels;
      TextView tvLabels = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_labels);
      if (tvLabels == null) {
        break missingId;
      }

      id = R.id.tv_labels_empty_tip;
      TextView tvLabelsEmptyTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_labels_empty_tip);
      if (tvLabelsEmptyTip == null) {
        break missingId;
      }

      id = R.id.weightIV;
      ImageView weightIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.weightIV);
      if (weightIV == null) {
        break missingId;
      }

      id = R.id.weightTV;
      TextView weightTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.weightTV);
      if (weightTV == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null. The root is cast only here,
      // after the lookups, so a root that is not a NestedScrollView fails with ClassCastException
      // only once every child was found.
      return new FragmentUserInfoBinding((NestedScrollView) rootView, clGiftList, container,
          containerLabels, guildIV, guildTV, heightIV, heightTV, infoIV, infoLayout, ivGiftImage,
          ivGiftImage1, ivGiftImage2, ivGiftImage3, ivGiftRightArrow, ivLabels, ivLabelsAdd,
          medalDescTV, medalIV, medalList, medalListLayout, medalRightArrowIV, medalWallView,
          rlLabels, signLogoIV, signTV, spaceGiftImage1, spaceGiftImage2, spaceGiftImage3,
          tvGiftCount1, tvGiftCount2, tvGiftCount3, tvGiftSchedule, tvGiftWallTitle, tvLabels,
          tvLabelsEmptyTip, weightIV, weightTV);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, for example ending in
    // id/weightTV when weightTV was missing, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by that resource name, passed to
    // ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if throwNullPointer returns normally; bind then yields null instead of a binding.
    return null;
  }
}
