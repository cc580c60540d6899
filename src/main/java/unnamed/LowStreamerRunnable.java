/*
 * Runs one step of a streamer display sequence on the manager's container. Kind 0 starts the exit
 * animation. Any other kind hides the container, clears its animation and moves on to the next
 * streamer.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.room.manager.RoomLowStreamerManager;

public final class LowStreamerRunnable implements Runnable {
    public final byte kind;
    public final RoomLowStreamerManager manager;

    public LowStreamerRunnable(RoomLowStreamerManager manager, byte kind) {
        super();
        this.kind = kind;
        this.manager = manager;
    }

    @Override

    public final void run() {
        byte kind = this.kind;
        RoomLowStreamerManager manager = this.manager;
        View v;
        switch (kind) {
            case 0:
                v = manager.container;
                if (v != null) {
                    v.startAnimation(manager.exitAnimation);
                }
                return;
            default:
                v = manager.container;
                if (v != null) {
                    // 8 is View.GONE, so the container also gives up its layout space. A null
                    // container skips the view steps, but showNextStreamer still runs.
                    v.setVisibility(8);
                }

                v = manager.container;
                if (v != null) {
                    v.clearAnimation();
                }

                manager.showNextStreamer();
        }
    }

}
