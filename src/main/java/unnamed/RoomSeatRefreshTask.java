/*
 * Deferred seat update for a room's RoomSeatManager, where mode 0 re-syncs the avatar frame
 * controller with the current seat views and any other mode calls updateProgress(true, 0.5f).
 */
package unnamed;

import chat.bithouse.kachi.room.view.RoomSeatAvatarFrameSurfaceController;
import chat.bithouse.kachi.room.view.RoomSeatManager;

public final class RoomSeatRefreshTask implements Runnable {
    public final byte mode;
    public final RoomSeatManager seatManager;
    public RoomSeatRefreshTask(RoomSeatManager roomSeatManager, byte mode) {
        this.mode = mode;
        this.seatManager = roomSeatManager;
    }
    @Override // java.lang.Runnable
    public final void run() {
        byte mode = this.mode;
        RoomSeatManager roomSeatManager = this.seatManager;
        switch (mode) {
            case 0:
                // The controller is read when the task runs, not when it is built, so the sync
                // uses the seat views present at that moment; a null controller skips it.
                RoomSeatAvatarFrameSurfaceController roomSeatAvatarFrameSurfaceController = roomSeatManager.getAvatarFrameController();
                if (roomSeatAvatarFrameSurfaceController != null) {
                    roomSeatAvatarFrameSurfaceController.syncSeats(roomSeatManager.getSeatViews());
                    return;
                }
                return;
            default:
                roomSeatManager.updateProgress(true, 0.5f);
                return;
        }
    }
}
