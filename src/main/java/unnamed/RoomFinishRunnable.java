/*
 * Runnable that closes the held RoomActivity by calling finish when it runs.
 */
package unnamed;

import chat.bithouse.kachi.room.RoomActivity;

public final class RoomFinishRunnable implements Runnable {
    public final byte mode;
    public final RoomActivity activity;

    public RoomFinishRunnable(RoomActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0, 1 and 2 and the default branch all end in activity.finish(), so every mode
        // value closes the activity.
        switch (mode) {
            case 0:
                {
                    int defaultZero = RoomActivity.DEFAULT_ZERO;
                    activity.finish();
                }
                break;
            case 1:
                {
                    int defaultZero = RoomActivity.DEFAULT_ZERO;
                    activity.finish();
                }
                break;

            case 2:
                {
                    int defaultZero = RoomActivity.DEFAULT_ZERO;
                    activity.finish();
                }
                break;

            default:
                activity.finish();
                break;
        }
    }
}
