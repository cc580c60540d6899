/*
 * Registers a session token on RoomAnimSurfaceUiOverlayController. It raises the controller's
 * session counter and refreshes its state; then, only when the controller is enabled, it adds the
 * token to the controller's insertion-ordered active session map.
 */
package chat.bithouse.kachi.room.manager;

import java.util.LinkedHashMap;

public final class SessionRegisterTask implements Runnable {
    public final RoomAnimSurfaceUiOverlayController controller;
    public final RoomAnimSurfaceUiOverlayController.SessionToken token;

    public SessionRegisterTask(RoomAnimSurfaceUiOverlayController controller,
            RoomAnimSurfaceUiOverlayController.SessionToken token, String tag) {
        this.controller = controller;
        this.token = token;
    }

    @Override
    public final void run() {
        RoomAnimSurfaceUiOverlayController controller = this.controller;
        LinkedHashMap activeSessions = controller.activeSessions;
        controller.sessionCounter++;
        controller.refreshState();
        // The counter is raised and the state refreshed even when the controller is disabled. Only
        // the map entry is skipped.
        if (!controller.enabled) {
            return;
        }
        // The token is stored as a key with a null value, so the map acts as an ordered set.
        // Putting the same token again keeps its first position.
        activeSessions.put(token, null);
        activeSessions.size();
    }
}
