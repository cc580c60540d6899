/*
 * Runs one of three deferred view updates, chosen by the type byte, with the three Object fields
 * cast to whatever that update needs; arguments of the wrong type throw ClassCastException. Type 0
 * places the like-guide arrow above the like button using screen coordinates and a ConstraintSet.
 * Type 1 shifts the raffle play panel upward so it stops overlapping an anchor view. Every other
 * type refreshes the PK bar: the two scores, the split ratio, the sweep and flame effects, and up
 * to three top supporters per side. Sizes and screen positions read zero before layout, so results
 * depend on running after layout.
 */
package chat.bithouse.kachi.room.view;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintSet;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.baseui.utils.SVGAUtilsKt;
import chat.bithouse.kachi.biz.link.data.RoomPKProgressBean;
import chat.bithouse.kachi.databinding.RoomBottomViewBinding;
import chat.bithouse.kachi.databinding.RoomLinkViewSeatPkBinding;
import chat.bithouse.kachi.databinding.RoomRaffleGiftViewBinding;


import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;


import unnamed.MiscUtils;

public final class RoomLayoutUpdater implements Runnable {
   public final Object third;
   public final Object second;
   public final Object first;
   // 0: like guide arrow, 1: raffle panel offset, other: PK progress
   public final byte type;

   public RoomLayoutUpdater(Object first, Object second, Object third, byte type) {
      this.type = type;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      byte variant = this.type;
      // Only type 1 uses this value. When that branch finds no overlap it stays 0, which animates
      // the panel back to its resting position.
      float offsetY = 0.0F;
      switch (variant) {
         case 0: {
            RoomBottomViewBinding binding = (RoomBottomViewBinding)this.first;
            Integer likeGuideValue = (Integer)this.second;
            RoomBottomManager manager = (RoomBottomManager)this.third;
            int[] likeLocation = new int[2];
            binding.clRoomLike.getLocationOnScreen(likeLocation);
            int likeX = likeLocation[0];
            int likeY = likeLocation[1];
            int[] rootLocation = new int[2];
            binding.clRoomBottomRoot.getLocationOnScreen(rootLocation);
            int rootX = rootLocation[0];
            int rootY = rootLocation[1];
            // Offset of the like button inside the bottom root. For example, like at (900, 1700)
            // and root at (0, 1500) give offsetX 900 and relativeY 200.
            int offsetX = likeX - rootX;
            int relativeY = likeY - rootY;
            if (BizUtils.isRtl()) {
               // In RTL the START constraint counts from the right edge, so the offset is
               // mirrored. With a root 1080 wide, offsetX 900 and a like button 120 wide, the
               // result is 60.
               offsetX = binding.clRoomBottomRoot.getWidth() - offsetX - binding.clRoomLike.getWidth();
            }

            int arrowWidth = binding.ivLikeDownArrow.getWidth();
            int arrowHeight = binding.ivLikeDownArrow.getHeight();
            int likeWidth = binding.clRoomLike.getWidth();
            int likeHeight = binding.clRoomLike.getHeight();
            int arrowStart = MiscUtils.divideAndOffset(likeWidth, arrowWidth, 2, offsetX);
            // Moves the arrow's top up by its own height plus the like button's height. With
            // relativeY 200, an arrow 30 high and a like button 100 high, the arrow top ends up at
            // 70.
            relativeY -= arrowHeight + likeHeight;
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning keeps the constraints of every other child. Clearing START and TOP removes
            // the arrow's old anchors before it is reattached to the parent with the computed
            // margins.
            constraintSet.clone(binding.clRoomBottomRoot);
            constraintSet.clear(R.id.iv_like_down_arrow, ConstraintSet.START);
            constraintSet.clear(R.id.iv_like_down_arrow, ConstraintSet.TOP);
            constraintSet.connect(R.id.iv_like_down_arrow, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, arrowStart);
            constraintSet.connect(R.id.iv_like_down_arrow, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, relativeY);
            constraintSet.applyTo(binding.clRoomBottomRoot);
            binding.ivLikeDownArrow.setVisibility(View.VISIBLE);
            binding.clLikeEnter.setVisibility(View.VISIBLE);
            binding.spaceLikeEnd.setVisibility(View.VISIBLE);
            // A null value shows the arrow but leaves the like guide as it is.
            if (likeGuideValue != null) {
               manager.restartLikeGuide(likeGuideValue);
            }

            return;
         }
         case 1: {
            RoomRaffleGiftManager manager = (RoomRaffleGiftManager)this.first;
            View anchorView = (View)this.second;
            RoomRaffleGiftViewBinding viewBinding = (RoomRaffleGiftViewBinding)this.third;
            // When nothing is playing, this branch does nothing at all, including leaving any
            // existing offset in place.
            if (manager.isPlaying()) {
               RoomRaffleGiftViewBinding raffleBinding = manager.getRaffleBinding();
               if (raffleBinding != null) {
                  View playContent = raffleBinding.flPlayContent;
                  if (playContent != null) {
                     int[] contentLocation = new int[2];
                     int[] anchorLocation = new int[2];
                     playContent.getLocationOnScreen(contentLocation);
                     anchorView.getLocationOnScreen(anchorLocation);
                     int anchorY = anchorLocation[1];
                     // An anchor reported at y 0 or above the screen is skipped, so offsetY stays
                     // 0.
                     if (anchorY > 0) {
                        // Subtracting the current translation measures from the panel's resting
                        // position, so repeated runs do not add up. For example, on-screen top 900
                        // with translation -50 gives a resting top of 950, and with height 300 and
                        // anchor 1200 the overlap is 50.
                        int contentTop = contentLocation[1] - (int)playContent.getTranslationY();
                        int overlap = playContent.getHeight() + contentTop - anchorY;
                        if (overlap > 0) {
                           Function0<View> onDismiss = manager.getOnDismiss();
                           View limitView = null;
                           if (onDismiss != null) {
                              limitView = onDismiss.invoke();
                           }

                           int maxOffset;
                           // The upward shift is capped at the height of the view that onDismiss
                           // returns. If that view is missing, not laid out or zero high, the cap
                           // is DEFAULT_TRAY_WIDTH. An overlap of 400 with a 250-high view gives
                           // offsetY -250.
                           if (limitView != null && limitView.isLaidOut() && limitView.getHeight() > 0) {
                              maxOffset = limitView.getHeight();
                           } else {
                              maxOffset = RoomRaffleGiftManager.DEFAULT_TRAY_WIDTH;
                           }

                           offsetY = -(float)(overlap > maxOffset ? maxOffset : overlap);
                        }
                     }
                  }
               }

               // When the manager is active, it animates the offset itself. Otherwise
               // flPlayContent of the binding passed in is animated, but only when the target
               // differs from its current translation, so a running animation is not restarted.
               if (manager.isActive().invoke()) {
                  manager.animatePanelOffsetY(offsetY);
               } else if (offsetY != viewBinding.flPlayContent.getTranslationY()) {
                  viewBinding.flPlayContent.animate().translationY(offsetY).setDuration(300L).start();
               }
            }

            return;
         }
         default: {
            RoomPKProgressBean bean = (RoomPKProgressBean)this.first;
            RoomSeatManager manager = (RoomSeatManager)this.second;
            RoomLinkViewSeatPkBinding binding = (RoomLinkViewSeatPkBinding)this.third;
            RoomPKProgressBean.RoomPKScore campScore = bean.getCampScore();
            long rightScore = 0L;
            RoomPKProgressBean.RoomPKScoreItem leftItem;
            Long leftValue;
            long leftScore;
            // A missing score object, side or value at any level counts as 0.
            if (campScore != null && (leftItem = campScore.getLeft()) != null && (leftValue = leftItem.getScore()) != null) {
               leftScore = leftValue;
            } else {
               leftScore = 0L;
            }

            RoomPKProgressBean.RoomPKScore rightCampScore = bean.getCampScore();
            if (rightCampScore != null) {
               RoomPKProgressBean.RoomPKScoreItem rightItem = rightCampScore.getRight();
               if (rightItem != null) {
                  Long rightValue = rightItem.getScore();
                  if (rightValue != null) {
                     rightScore = rightValue;
                  }
               }
            }

            float leftFloat = (float)leftScore;
            // ratio is the left side's share of the total. Left 30 and right 70 give 0.3. When
            // both are 0, the split is an even 0.5 instead of dividing by zero.
            float total = rightScore + leftFloat;
            float ratio;
            if (total == 0.0F) {
               ratio = 0.5F;
            } else {
               ratio = leftFloat / total;
            }

            // Uses the manager's ratio as it stands before updateProgress(false, ratio) is called
            // further down.
            float ratioChange = manager.getProgressRatio() - ratio;
            RoomPKProgressBean.RoomPKSoreChangeItem rightChange = bean.getScoreChange();
            if (rightChange != null && rightChange.inRightScoreChange()) {
               binding.svgaRightTailFlame.setVisibility(View.VISIBLE);
               manager.hideTailFlameLater(binding.svgaRightTailFlame, false);
               AppCompatImageView ivRightProgressSweep = binding.ivRightProgressSweep;
               float progressWidth = -(float)binding.vRightProgress.getWidth();
               // The right sweep moves leftward, so the bar width is negated. The ratio is clamped
               // to 0.2 to 0.8 to keep the sweep on the bar. With width 400 and ratio 0.3, the
               // result is 0.7 × -400 = -280, plus 10dp in pixels.
               float sweepX = (1.0F - RangesKt.coerceIn(ratio, 0.2F, 0.8F)) * progressWidth + ExtKt.dpToPxInt(10);
               AnimatorSet rightSet = manager.getPkRightAnimatorSet();
               // A new sweep starts only when none is running, so rapid score updates do not stack
               // animations.
               if (rightSet == null || !rightSet.isRunning()) {
                  manager.setPkRightAnimatorSet(RoomSeatManager.createSlideAnimator(ivRightProgressSweep, sweepX));
                  ivRightProgressSweep.setVisibility(View.VISIBLE);
                  AnimatorSet createdSet = manager.getPkRightAnimatorSet();
                  if (createdSet != null) {
                     createdSet.start();
                  }
               }
            }

            RoomPKProgressBean.RoomPKSoreChangeItem leftChange = bean.getScoreChange();
            if (leftChange != null && leftChange.inLeftScoreChange()) {
               binding.svgaLeftTailFlame.setVisibility(View.VISIBLE);
               manager.hideTailFlameLater(binding.svgaLeftTailFlame, true);
               AppCompatImageView ivLeftProgressSweep = binding.ivLeftProgressSweep;
               float progressWidth = binding.vRightProgress.getWidth();
               // With width 400 and ratio 0.3, the left sweep target is 0.3 × 400 = 120, minus
               // 10dp in pixels. The same 0.2 to 0.8 clamp applies.
               float sweepX = RangesKt.coerceIn(ratio, 0.2F, 0.8F) * progressWidth - ExtKt.dpToPxInt(10);
               AnimatorSet leftSet = manager.getPkLeftAnimatorSet();
               if (leftSet == null || !leftSet.isRunning()) {
                  ivLeftProgressSweep.setVisibility(View.VISIBLE);
                  manager.setPkLeftAnimatorSet(RoomSeatManager.createSlideAnimator(ivLeftProgressSweep, sweepX));
                  manager.getPkLeftAnimatorSet().start();
               }
            }

            // A shift of at least 0.1 in one update, such as 0.5 falling to 0.35, plays the slider
            // upgrade effect. The pkResultShown flag stops it from playing again until that flag
            // is cleared.
            if (Math.abs(ratioChange) >= 0.1 && !manager.getPkResultShown()) {
               SVGAUtilsKt.decodeFromAssets(binding.svgaSlider, "svga_room_pk_slider_upgrade.svga", 0);
               manager.setPkResultShown(true);
            }

            manager.updateProgress(false, ratio);
            binding.tvLeftGiftCount.setText(String.valueOf(leftScore));
            binding.tvRightGiftCount.setText(String.valueOf(rightScore));
            RoomPKProgressBean.RoomPKScore leftCampScore = bean.getCampScore();
            // This empty list is the default for both sides: the left list falls back to it, and
            // the right list keeps it unless the right side has top users.
            List rightTopUsers = EmptyList.INSTANCE;
            RoomPKProgressBean.RoomPKScoreItem leftRankingItem;
            List leftTopUsers;
            if (leftCampScore == null || (leftRankingItem = leftCampScore.getLeft()) == null
                    || (leftTopUsers = leftRankingItem.getTopUsers()) == null) {
               leftTopUsers = rightTopUsers;
            }

            RoomPKProgressBean.RoomPKScore rightRankingScore = bean.getCampScore();
            if (rightRankingScore != null) {
               RoomPKProgressBean.RoomPKScoreItem rightRankingItem = rightRankingScore.getRight();
               if (rightRankingItem != null) {
                  List rightUsers = rightRankingItem.getTopUsers();
                  if (rightUsers != null) {
                     rightTopUsers = rightUsers;
                  }
               }
            }

            // initPKRanking runs before the avatar slots are filled from the two lists.
            manager.initPKRanking();
            Iterator iterator = leftTopUsers.iterator();
            int index = 0;

            while(iterator.hasNext()) {
               Object item = iterator.next();
               // The overflow check fires only after Int.MAX_VALUE items. Only indexes 0 to 2 fill
               // a slot, and later users are ignored.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               RoomPKProgressBean.RoomPKRankingUser user = (RoomPKProgressBean.RoomPKRankingUser)item;
               String avatar = user.getAvatar();
               // A null avatar is passed to the loader as an empty string. The user's uid is
               // stored as the tag on the slot's image view.
               if (avatar == null) {
                  avatar = "";
               }

               if (index == 0) {
                  RoomSeatManager.loadLeftRanking(binding.ivLeftRanking1, avatar);
                  binding.ivLeftRanking1.setTag(user.getUid());
               } else if (index == 1) {
                  RoomSeatManager.loadLeftRanking(binding.ivLeftRanking2, avatar);
                  binding.ivLeftRanking2.setTag(user.getUid());
               } else if (index == 2) {
                  RoomSeatManager.loadLeftRanking(binding.ivLeftRanking3, avatar);
                  binding.ivLeftRanking3.setTag(user.getUid());
               }

               ++index;
            }

            int rightIndex = 0;

            // The right side mirrors the left: its first three users fill the right slots, with
            // null avatars replaced by an empty string and the uid stored as the view tag.
            for (Object item : rightTopUsers) {
               if (rightIndex < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               RoomPKProgressBean.RoomPKRankingUser user = (RoomPKProgressBean.RoomPKRankingUser)item;
               if (rightIndex == 0) {
                  String avatar = user.getAvatar();
                  if (avatar == null) {
                     avatar = "";
                  }

                  RoomSeatManager.loadRightRanking(binding.ivRightRanking1, avatar);
                  binding.ivRightRanking1.setTag(user.getUid());
               } else if (rightIndex == 1) {
                  String avatar = user.getAvatar();
                  if (avatar == null) {
                     avatar = "";
                  }

                  RoomSeatManager.loadRightRanking(binding.ivRightRanking2, avatar);
                  binding.ivRightRanking2.setTag(user.getUid());
               } else if (rightIndex == 2) {
                  String avatar = user.getAvatar();
                  if (avatar == null) {
                     avatar = "";
                  }

                  RoomSeatManager.loadRightRanking(binding.ivRightRanking3, avatar);
                  binding.ivRightRanking3.setTag(user.getUid());
               }

               ++rightIndex;
            }

            return;
         }
      }
   }
}
