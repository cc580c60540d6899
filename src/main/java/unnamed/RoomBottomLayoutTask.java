/*
 * Places one floating view above an anchor in the room's bottom bar by rewriting its constraints
 * inside the root `ConstraintLayout`. `type` 0 positions the PK down arrow over `ivMore`, 1 the
 * like animation over `clRoomLike`, and any other value the like-gift arrow over `clRoomLike`.
 * Each branch turns screen coordinates into offsets within the root, mirrors horizontally for
 * right-to-left layouts, and sets them as START and TOP margins from the parent. It reads measured
 * sizes and screen positions, which are zero or stale until the views are laid out, so it has to
 * run after layout.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.databinding.RoomBottomViewBinding;
import chat.bithouse.kachi.room.view.RoomBottomManager;

public final class RoomBottomLayoutTask implements Runnable {
    /**
     * 0 means PK arrow, 1 means like animation, anything else means like-gift arrow.
     */
    public final byte type;
    public final RoomBottomViewBinding binding;

    public RoomBottomLayoutTask(RoomBottomViewBinding roomBottomViewBinding, byte type) {
        this.type = type;
        this.binding = roomBottomViewBinding;
    }

    /**
     * The manager is not stored; this constructor always chooses the like-gift arrow branch.
     */
    public RoomBottomLayoutTask(RoomBottomViewBinding roomBottomViewBinding, RoomBottomManager roomBottomManager) {
        this.type = 2;
        this.binding = roomBottomViewBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RoomBottomViewBinding roomBottomViewBinding = this.binding;
        switch (this.type) {
            case 0:
                roomBottomViewBinding.getClass();
                // Both the anchor and the root are measured on screen, so their difference is the
                // anchor's position inside the root. For example, an anchor at x 900 in a root at
                // x 0 gives 900.
                int[] moreLocation = new int[2];
                roomBottomViewBinding.ivMore.getLocationOnScreen(moreLocation);
                int moreX = moreLocation[0];
                int moreY = moreLocation[1];
                int[] rootLocation = new int[2];
                roomBottomViewBinding.clRoomBottomRoot.getLocationOnScreen(rootLocation);
                int rootX = rootLocation[0];
                int rootY = rootLocation[1];
                int moreOffsetX = moreX - rootX;
                int moreOffsetY = moreY - rootY;
                // In right-to-left layouts START is the right edge, so the offset is turned into
                // the distance from the root's right side. For example, 1080 - 900 - 100 = 80.
                if (BizUtils.isRtl()) {
                    moreOffsetX = (roomBottomViewBinding.clRoomBottomRoot.getWidth() - moreOffsetX) - roomBottomViewBinding.ivMore.getWidth();
                }
                // Anchor width, arrow width, 2 and the anchor offset go to
                // `MiscUtils.divideAndOffset`, and its result becomes the arrow's start margin.
                int pkArrowStart = MiscUtils.divideAndOffset(roomBottomViewBinding.ivMore.getWidth(), roomBottomViewBinding.ivPkDownArrow.getWidth(), 2, moreOffsetX);
                // Goes up from the anchor's top by the arrow's height and the anchor's height.
                // With y 50, arrow 20 and icon 100 the result is -70.
                int pkArrowTop = (moreOffsetY - roomBottomViewBinding.ivPkDownArrow.getHeight()) - roomBottomViewBinding.ivMore.getHeight();
                // Raises the arrow a further 6dp, converted to pixels for the current density.
                int pkArrowLift = ExtKt.dpToPxInt(6);
                ConstraintSet pkArrowConstraints = new ConstraintSet();
                // Cloning the live layout keeps every other view's constraints. Clearing START and
                // TOP first stops old anchors from fighting the new parent-relative ones.
                pkArrowConstraints.clone(roomBottomViewBinding.clRoomBottomRoot);
                pkArrowConstraints.clear(R.id.iv_pk_down_arrow, ConstraintSet.START);
                pkArrowConstraints.clear(R.id.iv_pk_down_arrow, ConstraintSet.TOP);
                pkArrowConstraints.connect(R.id.iv_pk_down_arrow, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, pkArrowStart);
                pkArrowConstraints.connect(R.id.iv_pk_down_arrow, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, pkArrowTop - pkArrowLift);
                pkArrowConstraints.applyTo(roomBottomViewBinding.clRoomBottomRoot);
                // The arrow and the PK entry are made visible only after they have been placed.
                roomBottomViewBinding.ivPkDownArrow.setVisibility(View.VISIBLE);
                roomBottomViewBinding.clPkEnter.setVisibility(View.VISIBLE);
                return;
            case 1:
                roomBottomViewBinding.getClass();
                int[] likeLocation = new int[2];
                roomBottomViewBinding.clRoomLike.getLocationOnScreen(likeLocation);
                int likeX = likeLocation[0];
                int likeY = likeLocation[1];
                int[] likeRootLocation = new int[2];
                roomBottomViewBinding.clRoomBottomRoot.getLocationOnScreen(likeRootLocation);
                int likeRootX = likeRootLocation[0];
                int likeOffsetY = likeY - likeRootLocation[1];
                // Unlike case 0, the raw left offset is used here, and mirroring is applied
                // afterwards to the computed start using the animation's own width.
                int likeAnimationStart = MiscUtils.divideAndOffset(roomBottomViewBinding.clRoomLike.getWidth(), roomBottomViewBinding.lottieLikeAnimation.getWidth(), 2, likeX - likeRootX);
                int likeAnimationTop = likeOffsetY - roomBottomViewBinding.lottieLikeAnimation.getHeight();
                if (BizUtils.isRtl()) {
                    likeAnimationStart = (roomBottomViewBinding.clRoomBottomRoot.getWidth() - likeAnimationStart) - roomBottomViewBinding.lottieLikeAnimation.getWidth();
                }
                // Dividing by 1 leaves the full height, so the animation sits one like-button
                // height higher.
                likeAnimationTop -= roomBottomViewBinding.clRoomLike.getHeight() / 1;
                ConstraintSet likeAnimationConstraints = new ConstraintSet();
                likeAnimationConstraints.clone(roomBottomViewBinding.clRoomBottomRoot);
                likeAnimationConstraints.clear(R.id.lottie_like_animation, ConstraintSet.START);
                likeAnimationConstraints.clear(R.id.lottie_like_animation, ConstraintSet.TOP);
                likeAnimationConstraints.connect(R.id.lottie_like_animation, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, likeAnimationStart);
                likeAnimationConstraints.connect(R.id.lottie_like_animation, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, likeAnimationTop);
                // This branch changes no visibility; only the position is updated.
                likeAnimationConstraints.applyTo(roomBottomViewBinding.clRoomBottomRoot);
                return;
            default:
                roomBottomViewBinding.getClass();
                int[] giftAnchorLocation = new int[2];
                roomBottomViewBinding.clRoomLike.getLocationOnScreen(giftAnchorLocation);
                int giftAnchorX = giftAnchorLocation[0];
                int giftAnchorY = giftAnchorLocation[1];
                int[] giftRootLocation = new int[2];
                roomBottomViewBinding.clRoomBottomRoot.getLocationOnScreen(giftRootLocation);
                int giftRootX = giftRootLocation[0];
                int giftRootY = giftRootLocation[1];
                // Same steps as the PK branch, but anchored on `clRoomLike` and with no extra 6dp
                // lift.
                int giftOffsetX = giftAnchorX - giftRootX;
                int giftOffsetY = giftAnchorY - giftRootY;
                if (BizUtils.isRtl()) {
                    giftOffsetX = (roomBottomViewBinding.clRoomBottomRoot.getWidth() - giftOffsetX) - roomBottomViewBinding.clRoomLike.getWidth();
                }
                int giftArrowStart = MiscUtils.divideAndOffset(roomBottomViewBinding.clRoomLike.getWidth(), roomBottomViewBinding.ivLikeGiftDownArrow.getWidth(), 2, giftOffsetX);
                int giftArrowTop = (giftOffsetY - roomBottomViewBinding.ivLikeGiftDownArrow.getHeight()) - roomBottomViewBinding.clRoomLike.getHeight();
                ConstraintSet giftArrowConstraints = new ConstraintSet();
                giftArrowConstraints.clone(roomBottomViewBinding.clRoomBottomRoot);
                giftArrowConstraints.clear(R.id.iv_like_gift_down_arrow, ConstraintSet.START);
                giftArrowConstraints.clear(R.id.iv_like_gift_down_arrow, ConstraintSet.TOP);
                giftArrowConstraints.connect(R.id.iv_like_gift_down_arrow, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, giftArrowStart);
                giftArrowConstraints.connect(R.id.iv_like_gift_down_arrow, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, giftArrowTop);
                giftArrowConstraints.applyTo(roomBottomViewBinding.clRoomBottomRoot);
                // The arrow, the gift entry and its trailing space are all shown together once
                // placed.
                roomBottomViewBinding.ivLikeGiftDownArrow.setVisibility(View.VISIBLE);
                roomBottomViewBinding.clLikeGiftEnter.setVisibility(View.VISIBLE);
                roomBottomViewBinding.spaceLikeGiftEnd.setVisibility(View.VISIBLE);
                return;
        }
    }
}
