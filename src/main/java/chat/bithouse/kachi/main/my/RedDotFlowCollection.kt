/*
 * Suspends while collecting the my page state flow into the red-dot collector; returns at once
 * when the view model is null.
 */
package chat.bithouse.kachi.main.my

internal class RedDotFlowCollection(private val fragment: MyFragment) {
    suspend fun run() {
        fragment.mainVM?.myPageStateFlow?.collect(MyPageRedDotCollector(fragment))
    }
}
