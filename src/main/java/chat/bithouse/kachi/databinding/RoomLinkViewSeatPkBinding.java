/*
 * Holds typed references to the child views of the room_link_view_seat_pk layout, so callers reach
 * them through fields instead of repeated lookups. The inflate methods build the layout from XML
 * and pass its root to bind. bind finds each expected child by ID, casts it to its declared class,
 * and passes them all to the private constructor. If a child is absent, bind stops at the first
 * missing ID and reports that ID's resource name rather than returning a partly filled object.
 * Every field is final and set once in the constructor, so a binding describes exactly one
 * inflated tree for its whole life.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.room.view.RoomLinkPKSeatView;
import chat.bithouse.kachi.room.view.RoomLinkPKTopSeatView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Implements ViewBinding, whose getRoot lets generic code get the top view without knowing the
 * concrete binding class. The constructor is private, so instances can only come from bind or from
 * one of the inflate overloads.
 */
public final class RoomLinkViewSeatPkBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root it is given to that class. A root of
     * any other class therefore fails in bind with a ClassCastException, after all child lookups
     * have already succeeded.
     */
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper that positions other children from the edges of the
     * views it references. It draws nothing itself, but bind still requires it, like every other
     * field.
     */
    public final Barrier barrierBottom;

    /**
     * clPkResult and clRightProgress are nested ConstraintLayouts. Views with IDs inside them are
     * still found by bind, because each lookup searches the whole subtree below the root, not just
     * its direct children.
     */
    public final ConstraintLayout clPkResult;

    /**
     * Part of the same required set as every other field, so removing or renaming its ID in the
     * layout makes bind report cl_right_progress as missing.
     */
    public final ConstraintLayout clRightProgress;

    public final AppCompatImageView ivLeftProgressSweep;

    /**
     * The three left ranking images are RoundRectImageView, a project class, not
     * AppCompatImageView. Changing their tag in the layout to another class makes the casts in
     * bind throw.
     */
    public final RoundRectImageView ivLeftRanking1;

    public final RoundRectImageView ivLeftRanking2;

    public final RoundRectImageView ivLeftRanking3;

    public final AppCompatImageView ivPkGiftLeft;

    public final AppCompatImageView ivPkGiftRight;

    /**
     * Declared as SVGAImageView, while its companion ivPkImageStatic is a plain
     * AppCompatImageView. Code that plays animations must use this field; the static one has no
     * SVGA player methods.
     */
    public final SVGAImageView ivPkImage;

    /**
     * An ordinary image view. Only the type given here and the cast in bind limit what may appear
     * under iv_pk_image_static in the layout.
     */
    public final AppCompatImageView ivPkImageStatic;

    public final AppCompatImageView ivPkSeatFaq;

    /**
     * Like the other AppCompatImageView fields, it is found by ID and cast, so a layout change to
     * a non-AppCompat ImageView under this ID would fail at bind time.
     */
    public final AppCompatImageView ivPkTimeImage;

    public final AppCompatImageView ivRightProgressSweep;

    public final RoundRectImageView ivRightRanking1;

    public final RoundRectImageView ivRightRanking2;

    public final RoundRectImageView ivRightRanking3;

    public final AppCompatImageView ivSeatContent;

    public final AppCompatImageView ivSeatPkTopCallLeft;

    public final AppCompatImageView ivSeatPkTopCallRight;

    /**
     * The only ProgressBar in the binding; its ID is pb_restart_loading, and the cast in bind
     * requires the layout tag to be a ProgressBar or a subclass.
     */
    public final ProgressBar pbRestartLoading;

    /**
     * seat1 to seat8 are RoomLinkPKSeatView, while seat9 to seat15 are RoomLinkPKTopSeatView. Code
     * that handles seats by number must allow for the class change between 8 and 9.
     */
    public final RoomLinkPKSeatView seat1;

    public final RoomLinkPKTopSeatView seat10;

    public final RoomLinkPKTopSeatView seat11;

    public final RoomLinkPKTopSeatView seat12;

    public final RoomLinkPKTopSeatView seat13;

    public final RoomLinkPKTopSeatView seat14;

    public final RoomLinkPKTopSeatView seat15;

    public final RoomLinkPKSeatView seat2;

    public final RoomLinkPKSeatView seat3;

    public final RoomLinkPKSeatView seat4;

    public final RoomLinkPKSeatView seat5;

    public final RoomLinkPKSeatView seat6;

    public final RoomLinkPKSeatView seat7;

    public final RoomLinkPKSeatView seat8;

    public final RoomLinkPKTopSeatView seat9;

    /**
     * Space views take up room without drawing. Any effect they have comes from their size and
     * from constraints of other children that reference them.
     */
    public final Space spaceLeftCenter;

    public final Space spaceRightCenter;

    /**
     * Every svga field is an SVGAImageView from the SVGA player library, except svgaSliderStatic,
     * which is an AppCompatImageView despite the prefix.
     */
    public final SVGAImageView svgaCountDown;

    public final SVGAImageView svgaLeftResult;

    public final SVGAImageView svgaLeftTailFlame;

    public final SVGAImageView svgaRightResult;

    public final SVGAImageView svgaRightTailFlame;

    public final SVGAImageView svgaSlider;

    /**
     * Holds an AppCompatImageView, not an SVGAImageView, so it offers no animation playback even
     * though the name starts with svga.
     */
    public final AppCompatImageView svgaSliderStatic;

    /**
     * tvCountDownImage and the six tvLeftRankingNo and tvRightRankingNo fields are image views
     * despite the tv prefix, so they have no setText. Only the fields typed AppCompatTextView hold
     * text.
     */
    public final AppCompatImageView tvCountDownImage;

    /**
     * The text views here are tvEndCountDownMsg, tvLeftGiftCount, tvPkAgain, tvPkCustomQuit,
     * tvPkQuit, tvPkTimeCountDown and tvRightGiftCount. Each is cast to AppCompatTextView in bind.
     */
    public final AppCompatTextView tvEndCountDownMsg;

    public final AppCompatTextView tvLeftGiftCount;

    public final AppCompatImageView tvLeftRankingNo1;

    public final AppCompatImageView tvLeftRankingNo2;

    public final AppCompatImageView tvLeftRankingNo3;

    public final AppCompatTextView tvPkAgain;

    public final AppCompatTextView tvPkCustomQuit;

    public final AppCompatTextView tvPkQuit;

    public final AppCompatTextView tvPkTimeCountDown;

    public final AppCompatTextView tvRightGiftCount;

    public final AppCompatImageView tvRightRankingNo1;

    public final AppCompatImageView tvRightRankingNo2;

    public final AppCompatImageView tvRightRankingNo3;

    /**
     * vLeftProgress, vPkBg and vRightProgress are bound as plain View, so bind does no cast on
     * them and accepts any view class with those IDs.
     */
    public final View vLeftProgress;

    public final View vPkBg;

    public final View vRightProgress;

    /**
     * Returns the ConstraintLayout passed to bind or produced by inflate. It is never the parent
     * given to inflate, even when attachToParent was true.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then has no container to build layout parameters
     * from, so the root's own layout_ attributes are not applied until the view is added somewhere
     * with parameters.
     */
    public static RoomLinkViewSeatPkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes every view in the alphabetical order of its layout ID, which is why seat10 to seat15
     * sit between seat1 and seat2. All arguments are positional and many share a class. Swapping
     * two of the same class, such as two RoundRectImageView ranking images, would compile and
     * quietly bind the wrong view, so the call in bind must keep this exact order.
     */
    private RoomLinkViewSeatPkBinding(ConstraintLayout rootView, Barrier barrierBottom,
            ConstraintLayout clPkResult, ConstraintLayout clRightProgress,
            AppCompatImageView ivLeftProgressSweep, RoundRectImageView ivLeftRanking1,
            RoundRectImageView ivLeftRanking2, RoundRectImageView ivLeftRanking3,
            AppCompatImageView ivPkGiftLeft, AppCompatImageView ivPkGiftRight,
            SVGAImageView ivPkImage, AppCompatImageView ivPkImageStatic,
            AppCompatImageView ivPkSeatFaq, AppCompatImageView ivPkTimeImage,
            AppCompatImageView ivRightProgressSweep, RoundRectImageView ivRightRanking1,
            RoundRectImageView ivRightRanking2, RoundRectImageView ivRightRanking3,
            AppCompatImageView ivSeatContent, AppCompatImageView ivSeatPkTopCallLeft,
            AppCompatImageView ivSeatPkTopCallRight, ProgressBar pbRestartLoading,
            RoomLinkPKSeatView seat1, RoomLinkPKTopSeatView seat10, RoomLinkPKTopSeatView seat11,
            RoomLinkPKTopSeatView seat12, RoomLinkPKTopSeatView seat13,
            RoomLinkPKTopSeatView seat14, RoomLinkPKTopSeatView seat15, RoomLinkPKSeatView seat2,
            RoomLinkPKSeatView seat3, RoomLinkPKSeatView seat4, RoomLinkPKSeatView seat5,
            RoomLinkPKSeatView seat6, RoomLinkPKSeatView seat7, RoomLinkPKSeatView seat8,
            RoomLinkPKTopSeatView seat9, Space spaceLeftCenter, Space spaceRightCenter,
            SVGAImageView svgaCountDown, SVGAImageView svgaLeftResult,
            SVGAImageView svgaLeftTailFlame, SVGAImageView svgaRightResult,
            SVGAImageView svgaRightTailFlame, SVGAImageView svgaSlider,
            AppCompatImageView svgaSliderStatic, AppCompatImageView tvCountDownImage,
            AppCompatTextView tvEndCountDownMsg, AppCompatTextView tvLeftGiftCount,
            AppCompatImageView tvLeftRankingNo1, AppCompatImageView tvLeftRankingNo2,
            AppCompatImageView tvLeftRankingNo3, AppCompatTextView tvPkAgain,
            AppCompatTextView tvPkCustomQuit, AppCompatTextView tvPkQuit,
            AppCompatTextView tvPkTimeCountDown, AppCompatTextView tvRightGiftCount,
            AppCompatImageView tvRightRankingNo1, AppCompatImageView tvRightRankingNo2,
            AppCompatImageView tvRightRankingNo3, View vLeftProgress, View vPkBg, View vRightProgress) {
        // There are no null checks here. bind has already rejected a null for every child
        // argument, which is what lets callers use the public fields without checking them.
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.clPkResult = clPkResult;
        this.clRightProgress = clRightProgress;
        this.ivLeftProgressSweep = ivLeftProgressSweep;
        this.ivLeftRanking1 = ivLeftRanking1;
        this.ivLeftRanking2 = ivLeftRanking2;
        this.ivLeftRanking3 = ivLeftRanking3;
        this.ivPkGiftLeft = ivPkGiftLeft;
        this.ivPkGiftRight = ivPkGiftRight;
        this.ivPkImage = ivPkImage;
        this.ivPkImageStatic = ivPkImageStatic;
        this.ivPkSeatFaq = ivPkSeatFaq;
        this.ivPkTimeImage = ivPkTimeImage;
        this.ivRightProgressSweep = ivRightProgressSweep;
        this.ivRightRanking1 = ivRightRanking1;
        this.ivRightRanking2 = ivRightRanking2;
        this.ivRightRanking3 = ivRightRanking3;
        this.ivSeatContent = ivSeatContent;
        this.ivSeatPkTopCallLeft = ivSeatPkTopCallLeft;
        this.ivSeatPkTopCallRight = ivSeatPkTopCallRight;
        this.pbRestartLoading = pbRestartLoading;
        // The seat fields are assigned in the same ID-string order as the parameters. This is not
        // their numeric order, so look for a given seat by name, not by position.
        this.seat1 = seat1;
        this.seat10 = seat10;
        this.seat11 = seat11;
        this.seat12 = seat12;
        this.seat13 = seat13;
        this.seat14 = seat14;
        this.seat15 = seat15;
        this.seat2 = seat2;
        this.seat3 = seat3;
        this.seat4 = seat4;
        this.seat5 = seat5;
        this.seat6 = seat6;
        this.seat7 = seat7;
        this.seat8 = seat8;
        this.seat9 = seat9;
        this.spaceLeftCenter = spaceLeftCenter;
        this.spaceRightCenter = spaceRightCenter;
        this.svgaCountDown = svgaCountDown;
        this.svgaLeftResult = svgaLeftResult;
        this.svgaLeftTailFlame = svgaLeftTailFlame;
        this.svgaRightResult = svgaRightResult;
        this.svgaRightTailFlame = svgaRightTailFlame;
        this.svgaSlider = svgaSlider;
        this.svgaSliderStatic = svgaSliderStatic;
        this.tvCountDownImage = tvCountDownImage;
        this.tvEndCountDownMsg = tvEndCountDownMsg;
        this.tvLeftGiftCount = tvLeftGiftCount;
        this.tvLeftRankingNo1 = tvLeftRankingNo1;
        this.tvLeftRankingNo2 = tvLeftRankingNo2;
        this.tvLeftRankingNo3 = tvLeftRankingNo3;
        this.tvPkAgain = tvPkAgain;
        this.tvPkCustomQuit = tvPkCustomQuit;
        this.tvPkQuit = tvPkQuit;
        this.tvPkTimeCountDown = tvPkTimeCountDown;
        this.tvRightGiftCount = tvRightGiftCount;
        this.tvRightRankingNo1 = tvRightRankingNo1;
        this.tvRightRankingNo2 = tvRightRankingNo2;
        this.tvRightRankingNo3 = tvRightRankingNo3;
        this.vLeftProgress = vLeftProgress;
        this.vPkBg = vPkBg;
        this.vRightProgress = vRightProgress;
    }

    /**
     * Looks up each child in turn and returns a filled binding, or reports the first ID that could
     * not be found. For example, if a layout lacks iv_pk_seat_faq but has everything before it,
     * the lookups from barrier_bottom to iv_pk_image_static succeed and the null check on
     * ivPkSeatFaq breaks out. The message then names that ID, and later IDs are never looked up.
     */
    public static RoomLinkViewSeatPkBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup returned null. Each step assigns it just before its lookup for this reason.
        int id;
        // break missingId jumps past the final return to the error path below the block. The block
        // itself always ends in that return, so control reaches the error path only through a
        // break.
        missingId: {
            id = R.id.barrier_bottom;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when the ID is absent or rootView is not a ViewGroup. If a view with this ID exists
            // but has another class, the cast throws ClassCastException, so a type mismatch shows
            // up as that exception rather than the missing-ID message.
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            // A null result ends the lookups at once. Later locals are never assigned, which is
            // why they live inside the block and cannot be read on the error path.
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.cl_pk_result;
            ConstraintLayout clPkResult = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPkResult == null) {
                break missingId;
            }

            id = R.id.cl_right_progress;
            ConstraintLayout clRightProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRightProgress == null) {
                break missingId;
            }

            id = R.id.iv_left_progress_sweep;
            AppCompatImageView ivLeftProgressSweep = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftProgressSweep == null) {
                break missingId;
            }

            id = R.id.iv_left_ranking_1;
            RoundRectImageView ivLeftRanking1 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftRanking1 == null) {
                break missingId;
            }

            id = R.id.iv_left_ranking_2;
            RoundRectImageView ivLeftRanking2 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftRanking2 == null) {
                break missingId;
            }

            id = R.id.iv_left_ranking_3;
            RoundRectImageView ivLeftRanking3 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftRanking3 == null) {
                break missingId;
            }

            id = R.id.iv_pk_gift_left;
            AppCompatImageView ivPkGiftLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPkGiftLeft == null) {
                break missingId;
            }

            id = R.id.iv_pk_gift_right;
            AppCompatImageView ivPkGiftRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPkGiftRight == null) {
                break missingId;
            }

            id = R.id.iv_pk_image;
            SVGAImageView ivPkImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPkImage == null) {
                break missingId;
            }

            id = R.id.iv_pk_image_static;
            AppCompatImageView ivPkImageStatic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPkImageStatic == null) {
                break missingId;
            }

            id = R.id.iv_pk_seat_faq;
            AppCompatImageView ivPkSeatFaq = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPkSeatFaq == null) {
                break missingId;
            }

            id = R.id.iv_pk_time_image;
            AppCompatImageView ivPkTimeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPkTimeImage == null) {
                break missingId;
            }

            id = R.id.iv_right_progress_sweep;
            AppCompatImageView ivRightProgressSweep = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightProgressSweep == null) {
                break missingId;
            }

            id = R.id.iv_right_ranking_1;
            RoundRectImageView ivRightRanking1 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightRanking1 == null) {
                break missingId;
            }

            id = R.id.iv_right_ranking_2;
            RoundRectImageView ivRightRanking2 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightRanking2 == null) {
                break missingId;
            }

            id = R.id.iv_right_ranking_3;
            RoundRectImageView ivRightRanking3 = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightRanking3 == null) {
                break missingId;
            }

            id = R.id.iv_seat_content;
            AppCompatImageView ivSeatContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeatContent == null) {
                break missingId;
            }

            id = R.id.iv_seat_pk_top_call_left;
            AppCompatImageView ivSeatPkTopCallLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeatPkTopCallLeft == null) {
                break missingId;
            }

            id = R.id.iv_seat_pk_top_call_right;
            AppCompatImageView ivSeatPkTopCallRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeatPkTopCallRight == null) {
                break missingId;
            }

            id = R.id.pb_restart_loading;
            ProgressBar pbRestartLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbRestartLoading == null) {
                break missingId;
            }

            // Seats are looked up in ID-string order: seat_1, then seat_10 to seat_15, then seat_2
            // to seat_9. So if seat_2 and seat_12 are both absent, the error names seat_12,
            // because it is checked first.
            id = R.id.seat_1;
            RoomLinkPKSeatView seat1 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat1 == null) {
                break missingId;
            }

            id = R.id.seat_10;
            RoomLinkPKTopSeatView seat10 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat10 == null) {
                break missingId;
            }

            id = R.id.seat_11;
            RoomLinkPKTopSeatView seat11 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat11 == null) {
                break missingId;
            }

            id = R.id.seat_12;
            RoomLinkPKTopSeatView seat12 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat12 == null) {
                break missingId;
            }

            id = R.id.seat_13;
            RoomLinkPKTopSeatView seat13 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat13 == null) {
                break missingId;
            }

            id = R.id.seat_14;
            RoomLinkPKTopSeatView seat14 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat14 == null) {
                break missingId;
            }

            id = R.id.seat_15;
            RoomLinkPKTopSeatView seat15 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat15 == null) {
                break missingId;
            }

            id = R.id.seat_2;
            RoomLinkPKSeatView seat2 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat2 == null) {
                break missingId;
            }

            id = R.id.seat_3;
            RoomLinkPKSeatView seat3 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat3 == null) {
                break missingId;
            }

            id = R.id.seat_4;
            RoomLinkPKSeatView seat4 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat4 == null) {
                break missingId;
            }

            id = R.id.seat_5;
            RoomLinkPKSeatView seat5 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat5 == null) {
                break missingId;
            }

            id = R.id.seat_6;
            RoomLinkPKSeatView seat6 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat6 == null) {
                break missingId;
            }

            id = R.id.seat_7;
            RoomLinkPKSeatView seat7 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat7 == null) {
                break missingId;
            }

            id = R.id.seat_8;
            RoomLinkPKSeatView seat8 = (RoomLinkPKSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat8 == null) {
                break missingId;
            }

            id = R.id.seat_9;
            // seat_9 is the last seat looked up, and it is cast to RoomLinkPKTopSeatView, unlike
            // seat_8 just before it.
            RoomLinkPKTopSeatView seat9 = (RoomLinkPKTopSeatView) ViewBindings.findChildViewById(rootView, id);
            if (seat9 == null) {
                break missingId;
            }

            id = R.id.space_left_center;
            Space spaceLeftCenter = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceLeftCenter == null) {
                break missingId;
            }

            id = R.id.space_right_center;
            Space spaceRightCenter = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceRightCenter == null) {
                break missingId;
            }

            id = R.id.svga_count_down;
            SVGAImageView svgaCountDown = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaCountDown == null) {
                break missingId;
            }

            id = R.id.svga_left_result;
            SVGAImageView svgaLeftResult = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaLeftResult == null) {
                break missingId;
            }

            id = R.id.svga_left_tail_flame;
            SVGAImageView svgaLeftTailFlame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaLeftTailFlame == null) {
                break missingId;
            }

            id = R.id.svga_right_result;
            SVGAImageView svgaRightResult = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaRightResult == null) {
                break missingId;
            }

            id = R.id.svga_right_tail_flame;
            SVGAImageView svgaRightTailFlame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaRightTailFlame == null) {
                break missingId;
            }

            id = R.id.svga_slider;
            SVGAImageView svgaSlider = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaSlider == null) {
                break missingId;
            }

            id = R.id.svga_slider_static;
            AppCompatImageView svgaSliderStatic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaSliderStatic == null) {
                break missingId;
            }

            id = R.id.tv_count_down_image;
            AppCompatImageView tvCountDownImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownImage == null) {
                break missingId;
            }

            id = R.id.tv_end_count_down_msg;
            AppCompatTextView tvEndCountDownMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEndCountDownMsg == null) {
                break missingId;
            }

            id = R.id.tv_left_gift_count;
            AppCompatTextView tvLeftGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_left_ranking_no_1;
            AppCompatImageView tvLeftRankingNo1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRankingNo1 == null) {
                break missingId;
            }

            id = R.id.tv_left_ranking_no_2;
            AppCompatImageView tvLeftRankingNo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRankingNo2 == null) {
                break missingId;
            }

            id = R.id.tv_left_ranking_no_3;
            AppCompatImageView tvLeftRankingNo3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRankingNo3 == null) {
                break missingId;
            }

            id = R.id.tv_pk_again;
            AppCompatTextView tvPkAgain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPkAgain == null) {
                break missingId;
            }

            id = R.id.tv_pk_custom_quit;
            AppCompatTextView tvPkCustomQuit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPkCustomQuit == null) {
                break missingId;
            }

            id = R.id.tv_pk_quit;
            AppCompatTextView tvPkQuit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPkQuit == null) {
                break missingId;
            }

            id = R.id.tv_pk_time_count_down;
            AppCompatTextView tvPkTimeCountDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPkTimeCountDown == null) {
                break missingId;
            }

            id = R.id.tv_right_gift_count;
            AppCompatTextView tvRightGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightGiftCount == null) {
                break missingId;
            }

            id = R.id.tv_right_ranking_no_1;
            AppCompatImageView tvRightRankingNo1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightRankingNo1 == null) {
                break missingId;
            }

            id = R.id.tv_right_ranking_no_2;
            AppCompatImageView tvRightRankingNo2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightRankingNo2 == null) {
                break missingId;
            }

            id = R.id.tv_right_ranking_no_3;
            AppCompatImageView tvRightRankingNo3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRightRankingNo3 == null) {
                break missingId;
            }

            id = R.id.v_left_progress;
            // No cast is applied for the three plain View lookups, so absence of the ID is the
            // only way these steps can fail.
            View vLeftProgress = ViewBindings.findChildViewById(rootView, id);
            if (vLeftProgress == null) {
                break missingId;
            }

            id = R.id.v_pk_bg;
            View vPkBg = ViewBindings.findChildViewById(rootView, id);
            if (vPkBg == null) {
                break missingId;
            }

            id = R.id.v_right_progress;
            View vRightProgress = ViewBindings.findChildViewById(rootView, id);
            if (vRightProgress == null) {
                break missingId;
            }

            // The root is cast here, after every child is found, so a root that is not a
            // ConstraintLayout passes all lookups and only fails at this point. The argument order
            // must mirror the constructor's parameter list exactly.
            return new RoomLinkViewSeatPkBinding((ConstraintLayout) rootView, barrierBottom,
                    clPkResult, clRightProgress, ivLeftProgressSweep, ivLeftRanking1, ivLeftRanking2,
                    ivLeftRanking3, ivPkGiftLeft, ivPkGiftRight, ivPkImage, ivPkImageStatic,
                    ivPkSeatFaq, ivPkTimeImage, ivRightProgressSweep, ivRightRanking1,
                    ivRightRanking2, ivRightRanking3, ivSeatContent, ivSeatPkTopCallLeft,
                    ivSeatPkTopCallRight, pbRestartLoading, seat1, seat10, seat11, seat12, seat13,
                    seat14, seat15, seat2, seat3, seat4, seat5, seat6, seat7, seat8, seat9,
                    spaceLeftCenter, spaceRightCenter, svgaCountDown, svgaLeftResult,
                    svgaLeftTailFlame, svgaRightResult, svgaRightTailFlame, svgaSlider,
                    svgaSliderStatic, tvCountDownImage, tvEndCountDownMsg, tvLeftGiftCount,
                    tvLeftRankingNo1, tvLeftRankingNo2, tvLeftRankingNo3, tvPkAgain,
                    tvPkCustomQuit, tvPkQuit, tvPkTimeCountDown, tvRightGiftCount,
                    tvRightRankingNo1, tvRightRankingNo2, tvRightRankingNo3, vLeftProgress, vPkBg,
                    vRightProgress);
        }
        // Reached only through a break, with id holding the failed ID. It turns that numeric ID
        // into its resource name for a readable message, and it calls rootView.getResources, so
        // this path needs a non-null root.
        String missingId = rootView.getResources().getResourceName(id);
        // Joins the fixed prefix to the resource name and hands the result to
        // ThrowHelperAdapter.throwNullPointer. The compiler cannot see that call end the method,
        // which is why a return statement follows it.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /**
     * Inflates room_link_view_seat_pk and binds the result. parent is passed to inflate with
     * attachToRoot set to false, so LayoutInflater uses it only to build layout parameters and
     * returns the inflated root, not the parent, and bind needs that root.
     */
    public static RoomLinkViewSeatPkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_link_view_seat_pk, parent, false);
        // When attachToParent is true the root is added with addView, which needs a non-null
        // parent or a NullPointerException occurs. Adding happens before bind, so if bind then
        // fails on a missing view, the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the freshly inflated root, so any missing-ID or cast failure here traces back
        // to the layout file rather than to the caller's state.
        return bind(root);
    }
}
