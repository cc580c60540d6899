package chat.bithouse.kachi.main

import chat.bithouse.kachi.manager.BaiShunConfigCallback
import chat.bithouse.kachi.room.request.RoomBaiShunGameConfigRequest

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun MainActivity.runLoadBaiShunConfig() {
    // Suspends until BaiShunConfigCallback resumes cont; if it never does, this never returns.
    suspendCancellableCoroutine { cont ->
        val request = RoomBaiShunGameConfigRequest()
        request.callback = BaiShunConfigCallback(cont)
        request.execute()
    }
}
