/*
 * Runnable for a RoomStreamerManager's display cycle. Mode 0 starts the exit animation on the
 * container; other modes hide the container, clear its animation and move on to the next item.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.room.view.RoomStreamerManager;

public final class StreamerAnimRunnable implements Runnable {
    public final byte mode;
    public final RoomStreamerManager manager;

    public StreamerAnimRunnable(RoomStreamerManager manager, byte mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View container = manager.getContainer();
                // With no container, nothing is animated and the run ends.
                if (container != null) {
                    container.startAnimation(manager.getExitAnimation());
                    break;
                }
                break;
            }
            default: {
                View container = manager.getContainer();
                if (container != null) {
                    // GONE removes the view from layout as well as hiding it.
                    container.setVisibility(View.GONE);
                }
                container = manager.getContainer();
                if (container != null) {
                    container.clearAnimation();
                }
                // showNext is called even when the container is null, so the manager still moves
                // on when there is no view.
                manager.showNext();
                break;
            }
        }
    }
}
