/*
 * Suspends while collecting the room guide flow into the guide collector; returns at once when the
 * view model is null.
 */
package chat.bithouse.kachi.main.my

internal class RoomGuideFlowCollection(private val fragment: MyFragment) {
    suspend fun run() {
        fragment.mainVM?.roomGuideChannelFlow?.collect(GuideDataCollector(fragment))
    }
}
