/*
 * Runnable that advances a GiftAnimFragment to its next animation when run.
 */
package unnamed;

import chat.bithouse.kachi.biz.gift.anim.GiftAnimFragment;

public final class GiftAnimRunnable implements Runnable {
    public final byte mode;
    public final GiftAnimFragment fragment;

    public GiftAnimRunnable(GiftAnimFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Both the 0 branch and the default call playNext, so the mode value does not change the
        // outcome.
        switch (mode) {
            case 0:
                fragment.playNext();
                break;
            default:
                fragment.playNext();
                break;
        }
    }
}
