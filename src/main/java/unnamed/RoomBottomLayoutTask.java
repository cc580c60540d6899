package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.databinding.RoomBottomViewBinding;
import chat.bithouse.kachi.room.view.RoomBottomManager;

/**
 * Places a popup view inside the bottom root relative to an anchor view. It needs views that
 * already have sizes and screen positions. Type 0 places the PK arrow over the more button, type 1
 * the like animation over the like button, and any other type the like-gift arrow.
 */
public final class RoomBottomLayoutTask implements Runnable {
    public final byte type;
    public final RoomBottomViewBinding binding;

    public RoomBottomLayoutTask(RoomBottomViewBinding roomBottomViewBinding, byte b) {
        this.type = b;
        this.binding = roomBottomViewBinding;
    }

    /**
     * This constructor always selects the default branch; the manager is not kept.
     */
    public RoomBottomLayoutTask(RoomBottomViewBinding roomBottomViewBinding, RoomBottomManager roomBottomManager) {
        this.type = 2;
        this.binding = roomBottomViewBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        RoomBottomViewBinding roomBottomViewBinding = this.binding;
        switch (i) {
            case 0:
                roomBottomViewBinding.getClass();
                int[] iArr = new int[2];
                roomBottomViewBinding.ivMore.getLocationOnScreen(iArr);
                int i2 = iArr[0];
                int i3 = iArr[1];
                int[] iArr2 = new int[2];
                roomBottomViewBinding.clRoomBottomRoot.getLocationOnScreen(iArr2);
                int i4 = iArr2[0];
                int i5 = iArr2[1];
                // Subtracting the root's screen position from the anchor's gives the anchor's
                // offset within the root.
                int i6 = i2 - i4;
                int i7 = i3 - i5;
                // In RTL the offset is mirrored to be measured from the right edge. Example: root
                // 1000 wide, offset 800, anchor 100 wide gives 1000 - 800 - 100 = 100.
                if (BizUtils.isRtl()) {
                    i6 = (roomBottomViewBinding.clRoomBottomRoot.getWidth() - i6) - roomBottomViewBinding.ivMore.getWidth();
                }
                int divideAndOffset = MiscUtils.divideAndOffset(roomBottomViewBinding.ivMore.getWidth(), roomBottomViewBinding.ivPkDownArrow.getWidth(), 2, i6);
                // The arrow's top is its own height plus one anchor height above the anchor's top;
                // 6 dp more is subtracted below.
                int height = (i7 - roomBottomViewBinding.ivPkDownArrow.getHeight()) - roomBottomViewBinding.ivMore.getHeight();
                int dpToPxInt = ExtKt.dpToPxInt(6);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(roomBottomViewBinding.clRoomBottomRoot);
                constraintSet.clear(R.id.iv_pk_down_arrow, 6);
                constraintSet.clear(R.id.iv_pk_down_arrow, 3);
                constraintSet.connect(R.id.iv_pk_down_arrow, 6, ConstraintSet.PARENT_ID, 6, divideAndOffset);
                constraintSet.connect(R.id.iv_pk_down_arrow, 3, ConstraintSet.PARENT_ID, 3, height - dpToPxInt);
                constraintSet.applyTo(roomBottomViewBinding.clRoomBottomRoot);
                // The arrow and the PK entry become visible only after the new position has been
                // set.
                roomBottomViewBinding.ivPkDownArrow.setVisibility(View.VISIBLE);
                roomBottomViewBinding.clPkEnter.setVisibility(View.VISIBLE);
                return;
            case 1:
                roomBottomViewBinding.getClass();
                int[] iArr3 = new int[2];
                roomBottomViewBinding.clRoomLike.getLocationOnScreen(iArr3);
                int i8 = iArr3[0];
                int i9 = iArr3[1];
                int[] iArr4 = new int[2];
                roomBottomViewBinding.clRoomBottomRoot.getLocationOnScreen(iArr4);
                int i10 = iArr4[0];
                int i11 = i9 - iArr4[1];
                // Unlike the other types, this horizontal value is computed from the unmirrored
                // offset and mirrored afterwards, using the animation's width.
                int divideAndOffset2 = MiscUtils.divideAndOffset(roomBottomViewBinding.clRoomLike.getWidth(), roomBottomViewBinding.lottieLikeAnimation.getWidth(), 2, i8 - i10);
                int height2 = i11 - roomBottomViewBinding.lottieLikeAnimation.getHeight();
                if (BizUtils.isRtl()) {
                    divideAndOffset2 = (roomBottomViewBinding.clRoomBottomRoot.getWidth() - divideAndOffset2) - roomBottomViewBinding.lottieLikeAnimation.getWidth();
                }
                // Dividing by 1 leaves the full like-button height, so the animation ends one
                // button height above the button's top, less its own height.
                height2 -= roomBottomViewBinding.clRoomLike.getHeight() / 1;
                ConstraintSet constraintSet2 = new ConstraintSet();
                constraintSet2.clone(roomBottomViewBinding.clRoomBottomRoot);
                constraintSet2.clear(R.id.lottie_like_animation, 6);
                constraintSet2.clear(R.id.lottie_like_animation, 3);
                constraintSet2.connect(R.id.lottie_like_animation, 6, ConstraintSet.PARENT_ID, 6, divideAndOffset2);
                constraintSet2.connect(R.id.lottie_like_animation, 3, ConstraintSet.PARENT_ID, 3, height2);
                constraintSet2.applyTo(roomBottomViewBinding.clRoomBottomRoot);
                // No visibility changes here, unlike the other two types.
                return;
            default:
                roomBottomViewBinding.getClass();
                int[] iArr5 = new int[2];
                roomBottomViewBinding.clRoomLike.getLocationOnScreen(iArr5);
                int i12 = iArr5[0];
                int i13 = iArr5[1];
                int[] iArr6 = new int[2];
                roomBottomViewBinding.clRoomBottomRoot.getLocationOnScreen(iArr6);
                int i14 = iArr6[0];
                int i15 = iArr6[1];
                int i16 = i12 - i14;
                int i17 = i13 - i15;
                if (BizUtils.isRtl()) {
                    i16 = (roomBottomViewBinding.clRoomBottomRoot.getWidth() - i16) - roomBottomViewBinding.clRoomLike.getWidth();
                }
                int divideAndOffset3 = MiscUtils.divideAndOffset(roomBottomViewBinding.clRoomLike.getWidth(), roomBottomViewBinding.ivLikeGiftDownArrow.getWidth(), 2, i16);
                // Same vertical rule as type 0, but without the extra 6 dp lift.
                int height3 = (i17 - roomBottomViewBinding.ivLikeGiftDownArrow.getHeight()) - roomBottomViewBinding.clRoomLike.getHeight();
                ConstraintSet constraintSet3 = new ConstraintSet();
                constraintSet3.clone(roomBottomViewBinding.clRoomBottomRoot);
                constraintSet3.clear(R.id.iv_like_gift_down_arrow, 6);
                constraintSet3.clear(R.id.iv_like_gift_down_arrow, 3);
                constraintSet3.connect(R.id.iv_like_gift_down_arrow, 6, ConstraintSet.PARENT_ID, 6, divideAndOffset3);
                constraintSet3.connect(R.id.iv_like_gift_down_arrow, 3, ConstraintSet.PARENT_ID, 3, height3);
                constraintSet3.applyTo(roomBottomViewBinding.clRoomBottomRoot);
                // The arrow, the entry and the end space are shown together after positioning.
                roomBottomViewBinding.ivLikeGiftDownArrow.setVisibility(View.VISIBLE);
                roomBottomViewBinding.clLikeGiftEnter.setVisibility(View.VISIBLE);
                roomBottomViewBinding.spaceLikeGiftEnd.setVisibility(View.VISIBLE);
                return;
        }
    }
}
