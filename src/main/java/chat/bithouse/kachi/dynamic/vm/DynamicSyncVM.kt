/*
 * Broadcasts like and gift actions on a moment through a shared flow so that collectors elsewhere
 * can update to match. Events are not replayed, and a fourth event queued behind a slow collector
 * is dropped.
 */
package chat.bithouse.kachi.dynamic.vm

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DynamicSyncVM : ViewModel() {
    /**
     * This flow is public and mutable, so code outside this class can also emit into it directly.
     */
    val events =
        MutableSharedFlow<DynamicActionState>(replay = 0, extraBufferCapacity = 3)
    val publicEvents: SharedFlow<DynamicActionState> = events

    fun postLike(createTime: Long, userId: String, momentId: String, liked: Boolean) {
        events.tryEmit(DynamicActionState.Like(createTime, userId, momentId, liked))
    }


    fun postGift(createTime: Long, userId: String, momentId: String) {
        events.tryEmit(DynamicActionState.Gift(createTime, userId, momentId))
    }
}
