/*
 * Flow collector that shows the My tab red dot only when checkShowSuperValueGiftDot returns true;
 * a null emission passes false.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.main.api.MyPageRedDotBean
import kotlinx.coroutines.flow.FlowCollector

internal class MyPageRedDotCollector(private val activity: MainActivity) : FlowCollector<MyPageRedDotBean?> {

    override suspend fun emit(value: MyPageRedDotBean?) {
        val vaule = value?.checkShowSuperValueGiftDot() ?: false
        activity.binding.mainBottomTab.setMyRedDotShow(vaule)
    }
}
