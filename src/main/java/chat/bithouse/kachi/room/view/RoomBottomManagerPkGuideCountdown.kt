/*
 * Runs countDownFlow(10) to the end and then hides the PK views, unless the manager has been
 * destroyed.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.base.utils.countDownFlow
import kotlinx.coroutines.flow.onCompletion

suspend fun RoomBottomManager.hidePkGuideAfterCountdown() {
    countDownFlow(10).onCompletion {
        // A non-null cause means the flow failed or was cancelled, so the views are left as they
        // are.
        if (it != null) return@onCompletion
        // 计时结束后，隐藏pk浮层
        if (!destroyed.get()) {
            hidePkViews()
        }
    }.collect {}
}
