/*
 * Runnable that hands its AnimView to a static method picked by kind: 0 calls AnimView.a, and any
 * other value calls AnimView.b.
 */
package unnamed;

import com.tencent.qgame.animplayer.AnimView;

public final class AnimViewTask
implements Runnable {
    public final byte kind;
    public final AnimView view;

    public AnimViewTask(AnimView animView, byte kind) {
        this.kind = kind;
        this.view = animView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                AnimView.b(this.view);
                return;
            }
            // Case 0 leaves the switch and reaches the call after it.
            case 0: 
        }
        AnimView.a(this.view);
    }
}
