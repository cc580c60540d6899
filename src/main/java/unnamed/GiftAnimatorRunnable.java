/*
 * Finishes a small gift view's animation step. Kind 0 applies the view's offset and any other kind
 * plays its move animation with false; both then cancel the captured AnimatorSet.
 */
package unnamed;

import android.animation.AnimatorSet;

import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftView;

public final class GiftAnimatorRunnable implements Runnable {
    public final byte kind;
    public final ProomSmallGiftView view;
    public final AnimatorSet animatorSet;

    public GiftAnimatorRunnable(ProomSmallGiftView view, AnimatorSet animatorSet, byte kind) {
        super();
        this.kind = kind;
        this.view = view;
        this.animatorSet = animatorSet;
    }

    @Override

    public final void run() {
        byte kind = this.kind;
        AnimatorSet animatorSet = this.animatorSet;
        ProomSmallGiftView view = this.view;
        switch (kind) {
            case 0: {
                int tag = ProomSmallGiftView.NO_FLAG;
                view.applyOffset();
                // In both branches the view is updated before the set is cancelled, so the view
                // change is already made when listeners attached to the set learn of the cancel.
                animatorSet.cancel();
                return;
            }
            default: {
                int tag = ProomSmallGiftView.NO_FLAG;
                view.toString();
                view.playMoveAnimation(false);
                animatorSet.cancel();
            }
        }
    }

}
