/*
 * Each room-guide emission, including null, makes the main view model request the room guide
 * display; the emitted value itself is not read.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.upgrade.bean.GuideData
import kotlinx.coroutines.flow.FlowCollector

internal class GuideDataCollector(private val fragment: MyFragment) : FlowCollector<GuideData?> {
    override suspend fun emit(value: GuideData?) {
        fragment.mainVM?.requestDisplayRoomGuide()
    }
}
