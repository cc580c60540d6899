/*
 * Runnable that calls one of two static HardDecoder methods on the stored decoder: c for mode 0
 * and b for any other mode.
 */
package unnamed;

import com.tencent.qgame.animplayer.HardDecoder;

public final class HardDecoderRunnable implements Runnable {
    /**
     * Set once at construction, so an instance always runs the same branch.
     */
    public final byte mode;

    public final HardDecoder target;

    public HardDecoderRunnable(HardDecoder decoder, byte mode) {
        this.mode = mode;
        this.target = decoder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HardDecoder.c(this.target);
                return;
            default:
                HardDecoder.b(this.target);
                return;
        }
    }
}
