/*
 * Runs one cleanup when a composite playback completes or is destroyed. The flag named started is
 * set on the first run, so later calls return at once. The cleanup closes the lease, then clears
 * the manager's handle and reports the ENTRY layer removed, but only if that handle still equals
 * this playback's. Failures trigger no cleanup.
 */
package chat.bithouse.kachi.room.view

import com.tencent.qgame.animplayer.CompositeVapHandle
import com.tencent.qgame.animplayer.CompositeVapLayer
import com.tencent.qgame.animplayer.inter.IAnimListener
import kotlin.jvm.internal.Ref

class SharedSurfaceListener(
    private val started: Ref.BooleanRef,
    private val bitmapLease: BitmapLease,
    private val leaseRef: Ref.ObjectRef<CompositeVapHandle?>,
    private val manager: RoomEffectManager
) : IAnimListener {
    override fun onVideoComplete() = finish()

    override fun onVideoDestroy() = finish()

    override fun onFailed(errorType: Int, errorMsg: String?) {}

    // Runs only once; clears the manager's handle if it still belongs to this playback
    fun finish() {
        if (started.element) return
        started.element = true
        bitmapLease.close()
        // If the handle was never set, the lease is still closed, but nothing else is cleared.
        val lease = leaseRef.element ?: return
        if (manager.compositeHandle == lease) {
            manager.compositeHandle = null
            manager.onViewRemoved(CompositeVapLayer.ENTRY)
        }
    }
}
