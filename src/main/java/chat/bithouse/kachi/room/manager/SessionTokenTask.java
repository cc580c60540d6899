/*
 * Defers a call to the controller's handleSession with the key and session token captured at
 * construction, so that call runs wherever this Runnable is posted.
 */
package chat.bithouse.kachi.room.manager;

public final class SessionTokenTask implements Runnable {
    public final RoomAnimSurfaceUiOverlayController controller;
    public final Object key;
    public final RoomAnimSurfaceUiOverlayController.SessionToken token;

    public SessionTokenTask(RoomAnimSurfaceUiOverlayController controller, Object key,
            RoomAnimSurfaceUiOverlayController.SessionToken token, String tag) {
        this.controller = controller;
        this.key = key;
        this.token = token;
    }

    @Override
    public final void run() {
        Object key = this.key;
        RoomAnimSurfaceUiOverlayController.SessionToken token = this.token;
        // Both values come from final fields, so the call always uses the exact pair the task was
        // built with.
        controller.handleSession(key, token);
    }
}
