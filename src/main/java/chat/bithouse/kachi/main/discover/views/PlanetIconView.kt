/*
 * A RelativeLayout that shows a feed item's icon, loaded with Coil from item.icon.min. Tapping the
 * icon hands the item's schema to GlobalDispatchManager along with the view's context. Loading and
 * listener setup run once in init.
 */
package chat.bithouse.kachi.main.discover.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import chat.bithouse.kachi.biz.feed.data.FeedHomeItemInfo
import chat.bithouse.kachi.databinding.ItemPlanetIconBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import coil.load

class PlanetIconView(
    context: Context?,
    var item: FeedHomeItemInfo
): RelativeLayout(context) {

    private val binding: ItemPlanetIconBinding = ItemPlanetIconBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        loadIcon()
    }

    /**
     * Call again after replacing item; the new click listener replaces the old one, and exceptions
     * during setup are caught.
     */
    fun loadIcon() {
        try {
            binding.ivIcon.load(item.icon.min)
            binding.ivIcon.setOnClickListener {
                onIconClick(it)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * The tapped view is ignored, and item is read at click time, so later item assignments apply.
     */
    private fun onIconClick(view: View) {
        GlobalDispatchManager.dispatchUri(context, item.schema)
    }
}
