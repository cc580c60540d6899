/*
 * Asks the view model to refresh the online state every 30 seconds until the given scope is
 * cancelled.
 */
package chat.bithouse.kachi.biz.im

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun BizIMChatFragment1.pollingUserState(
        coroutineScope: CoroutineScope
    ) {
        // delay also throws on cancellation, so the loop can end during the wait as well as at
        // this check.
        while (coroutineScope.isActive) {
            viewModel?.handleIntent(BizIMChatIntent.RefreshOnlineState)
            delay(30_000)
        }
    }
