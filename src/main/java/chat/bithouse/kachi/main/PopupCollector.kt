/*
 * Forwards each popup emitted by the view model's popupFlow to the activity's handleSinglePop.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.main.vm.MainVM

internal class PopupCollector(
    private val vm: MainVM,
    private val activity: MainActivity,
) {
    suspend fun collect() {
        // Suspends until the flow completes or the caller is cancelled.
        vm.popupFlow.collect(activity::handleSinglePop)
    }
}
