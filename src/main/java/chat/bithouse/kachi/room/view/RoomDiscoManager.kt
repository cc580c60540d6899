/*
 * Ties a CompositeDisposable to the room's lifetime: destroying the room releases the base
 * manager, then disposes every subscription held.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import chat.bithouse.kachi.room.manager.RoomBaseManager
import io.reactivex.disposables.CompositeDisposable

class RoomDiscoManager(context: Context) : RoomBaseManager(context) {
    private val disposables = CompositeDisposable()

    override fun onRoomDestroy() {
        release()
    }

    override fun release() {
        super.release()
        disposables.dispose()
    }
}
