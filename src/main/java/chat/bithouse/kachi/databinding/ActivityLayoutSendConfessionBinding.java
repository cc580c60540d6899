/*
 * Binds the children of a confession-sending layout, whose root is a RelativeLayout, to typed
 * final fields so callers reach each view without repeated lookups. Callers either inflate the
 * layout through one of the two inflate overloads, both of which end in bind, or pass an already
 * inflated view straight to bind. bind looks up every required child by id in a fixed order and
 * builds an instance only when all of them are found. The first lookup that returns null stops the
 * sequence, and the resource name of that id goes into the error message. An instance holds
 * nothing but these view references, all set once in the private constructor.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * The constructor is private and is called only from bind, so every field of an instance refers to
 * a view that was present in the tree when it was bound.
 */
public final class ActivityLayoutSendConfessionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view passed to bind, cast to RelativeLayout only after
   * every child lookup has succeeded, so a root of another type passes all lookups and then fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCoverLeft;

  @NonNull
  public final CardView cardCoverRight;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final EditText contentET;

  @NonNull
  public final FrameLayout contentFL;

  @NonNull
  public final Guideline guidelineTop21;

  @NonNull
  public final AppCompatImageView imgAnchorAvatarLeft;

  @NonNull
  public final AppCompatImageView imgAnchorAvatarRight;

  @NonNull
  public final TextView intimacyTV;

  @NonNull
  public final AppCompatImageView ivRoomBg;

  @NonNull
  public final AppCompatImageView ivRoomStaticBg;

  @NonNull
  public final AppCompatImageView ivSexLeft;

  @NonNull
  public final AppCompatImageView ivSexRight;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final ImageView refreshIV;

  @NonNull
  public final TextView refreshTV;

  @NonNull
  public final TextView sizeTV;

  @NonNull
  public final SVGAImageView svgaCoupleBg;

  @NonNull
  public final SVGAImageView svgaLeft;

  @NonNull
  public final SVGAImageView svgaLink;

  @NonNull
  public final SVGAImageView svgaRight;

  @NonNull
  public final TextView tipsTV;

  @NonNull
  public final GradientTextView titleTV;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final AppCompatTextView tvRoomTips;

  /**
   * Only stores references and does no null checks of its own, because bind has already sent any
   * missing view to its error path before calling it.
   */
  private ActivityLayoutSendConfessionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCoverLeft, @NonNull CardView cardCoverRight,
      @NonNull TextView confirmTV, @NonNull EditText contentET, @NonNull FrameLayout contentFL,
      @NonNull Guideline guidelineTop21, @NonNull AppCompatImageView imgAnchorAvatarLeft,
      @NonNull AppCompatImageView imgAnchorAvatarRight, @NonNull TextView intimacyTV,
      @NonNull AppCompatImageView ivRoomBg, @NonNull AppCompatImageView ivRoomStaticBg,
      @NonNull AppCompatImageView ivSexLeft, @NonNull AppCompatImageView ivSexRight,
      @NonNull RecyclerView mList, @NonNull ImageView refreshIV, @NonNull TextView refreshTV,
      @NonNull TextView sizeTV, @NonNull SVGAImageView svgaCoupleBg, @NonNull SVGAImageView svgaLeft,
      @NonNull SVGAImageView svgaLink, @NonNull SVGAImageView svgaRight, @NonNull TextView tipsTV,
      @NonNull GradientTextView titleTV, @NonNull TopBarView topBar,
      @NonNull TextView tvNicknameLeft, @NonNull TextView tvNicknameRight,
      @NonNull AppCompatTextView tvRoomTips) {
    this.rootView = rootView;
    this.cardCoverLeft = cardCoverLeft;
    this.cardCoverRight = cardCoverRight;
    this.confirmTV = confirmTV;
    this.contentET = contentET;
    this.contentFL = contentFL;
    this.guidelineTop21 = guidelineTop21;
    this.imgAnchorAvatarLeft = imgAnchorAvatarLeft;
    this.imgAnchorAvatarRight = imgAnchorAvatarRight;
    this.intimacyTV = intimacyTV;
    this.ivRoomBg = ivRoomBg;
    this.ivRoomStaticBg = ivRoomStaticBg;
    this.ivSexLeft = ivSexLeft;
    this.ivSexRight = ivSexRight;
    this.mList = mList;
    this.refreshIV = refreshIV;
    this.refreshTV = refreshTV;
    this.sizeTV = sizeTV;
    this.svgaCoupleBg = svgaCoupleBg;
    this.svgaLeft = svgaLeft;
    this.svgaLink = svgaLink;
    this.svgaRight = svgaRight;
    this.tipsTV = tipsTV;
    this.titleTV = titleTV;
    this.topBar = topBar;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvRoomTips = tvRoomTips;
  }

  /**
   * Returns the top view of the bound tree, which is the same object that was handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the XML root's layout attributes unresolved against any
   * container, and nothing is attached to a view group.
   */
  @NonNull
  public static ActivityLayoutSendConfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutSendConfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the parent is used only to build layout
    // params and the method always gets the layout root back rather than the parent; the explicit
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_layout_send_confession, parent, false);
    // A null parent combined with attachToParent true reaches addView on null and throws a
    // NullPointerException, so callers asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into the shared id variable before searching, so the failure path
   * knows which one failed. For example, if card_cover_left and card_cover_right are found but
   * confirmTV is not, id holds R.id.confirmTV at the break and that name is reported.
   */
  @NonNull
  public static ActivityLayoutSendConfessionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with a break and lands on the error path below.
    // The block never falls through normally, because its last statement returns.
    missingId: {
      id = R.id.card_cover_left;
      // findChildViewById searches the descendants of rootView. The cast assumes this id sits on a
      // CardView in the layout; a view of another class throws a ClassCastException instead of
      // producing the missing-view message.
      CardView cardCoverLeft = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCoverLeft == null) {
        break missingId;
      }

      id = R.id.card_cover_right;
      CardView cardCoverRight = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCoverRight == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentET;
      EditText contentET = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentET == null) {
        break missingId;
      }

      id = R.id.contentFL;
      FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFL == null) {
        break missingId;
      }

      id = R.id.guideline_top_21;
      Guideline guidelineTop21 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop21 == null) {
        break missingId;
      }

      id = R.id.img_anchor_avatar_left;
      AppCompatImageView imgAnchorAvatarLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorAvatarLeft == null) {
        break missingId;
      }

      id = R.id.img_anchor_avatar_right;
      AppCompatImageView imgAnchorAvatarRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorAvatarRight == null) {
        break missingId;
      }

      id = R.id.intimacyTV;
      TextView intimacyTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (intimacyTV == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      AppCompatImageView ivRoomBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.iv_room_static_bg;
      AppCompatImageView ivRoomStaticBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomStaticBg == null) {
        break missingId;
      }

      id = R.id.iv_sex_left;
      AppCompatImageView ivSexLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSexLeft == null) {
        break missingId;
      }

      id = R.id.iv_sex_right;
      AppCompatImageView ivSexRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSexRight == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.refreshIV;
      ImageView refreshIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIV == null) {
        break missingId;
      }

      id = R.id.refreshTV;
      TextView refreshTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTV == null) {
        break missingId;
      }

      id = R.id.sizeTV;
      TextView sizeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTV == null) {
        break missingId;
      }

      id = R.id.svga_couple_bg;
      SVGAImageView svgaCoupleBg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaCoupleBg == null) {
        break missingId;
      }

      id = R.id.svga_left;
      SVGAImageView svgaLeft = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaLeft == null) {
        break missingId;
      }

      id = R.id.svga_link;
      SVGAImageView svgaLink = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaLink == null) {
        break missingId;
      }

      id = R.id.svga_right;
      SVGAImageView svgaRight = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaRight == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      // GradientTextView and TopBarView below are app view classes, so the layout must declare
      // these ids with exactly those classes or subclasses of them for the casts to pass.
      GradientTextView titleTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_nickname_left;
      TextView tvNicknameLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = R.id.tv_nickname_right;
      TextView tvNicknameRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = R.id.tv_room_tips;
      AppCompatTextView tvRoomTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTips == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The argument order must match the
      // constructor's parameter order: many parameters share a type, so a swap would still compile
      // but bind the wrong view to a field.
      return new ActivityLayoutSendConfessionBinding((RelativeLayout) rootView, cardCoverLeft,
          cardCoverRight, confirmTV, contentET, contentFL, guidelineTop21, imgAnchorAvatarLeft,
          imgAnchorAvatarRight, intimacyTV, ivRoomBg, ivRoomStaticBg, ivSexLeft, ivSexRight, mList,
          refreshIV, refreshTV, sizeTV, svgaCoupleBg, svgaLeft, svgaLink, svgaRight, tipsTV,
          titleTV, topBar, tvNicknameLeft, tvNicknameRight, tvRoomTips);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // names the entry, for instance ending in id/card_cover_left, rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is passed to ThrowHelperAdapter.throwNullPointer. The return statement after it
    // gives this path a value, so the method compiles with a return on every path.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
