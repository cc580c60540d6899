package chat.bithouse.kachi.main

import chat.bithouse.kachi.manager.LoadBaiShunConfigListener
import chat.bithouse.kachi.room.request.RoomBaiShunGameConfigRequest

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun MainActivity.runLoadBaiShunConfig() {
    // Suspends until LoadBaiShunConfigListener resumes cont; if it never does, this never returns.
    suspendCancellableCoroutine<Unit> { cont ->
        val request = RoomBaiShunGameConfigRequest()
        request.listener = LoadBaiShunConfigListener(cont)
        request.execute()
    }
}
