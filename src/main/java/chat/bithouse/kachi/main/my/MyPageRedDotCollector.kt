/*
 * Applies each my page red-dot state. It returns at once while the fragment has no context, shows
 * the game dot only when the state asks for it, and hides both dots for a null state.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.main.api.MyPageRedDotBean
import chat.bithouse.kachi.biz.base.utils.setVisible
import kotlinx.coroutines.flow.FlowCollector

internal class MyPageRedDotCollector(private val fragment: MyFragment) : FlowCollector<MyPageRedDotBean?> {
    override suspend fun emit(value: MyPageRedDotBean?) {
        fragment.context ?: return
        fragment.apply {
            binding.itemGameRedDotView.setVisible(value?.checkShowGameDot() == true)
        }
        if (value != null && value.checkShowSuperValueGiftDot()) {
            fragment.binding.clSuperGiftDot.visibility = View.VISIBLE
            // A null coin amount shows as "+0", while 50 shows as "+50".
            fragment.binding.tvSuperGiftCount.text = "+${value.superValueGiftCoin ?: 0}"
        } else {
            fragment.binding.clSuperGiftDot.visibility = View.GONE
        }
    }
}
