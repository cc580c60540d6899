/*
 * A RelativeLayout that inflates the label layout into itself and, as soon as it is built, shows
 * the given string in the typeface from BizFontUtils.
 */
package chat.bithouse.kachi.main.discover.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils
import chat.bithouse.kachi.databinding.ItemDiscoverLabelBinding

class DiscoverLabelView(
    context: Context?,
    var item: String
): RelativeLayout(context) {

    private val binding: ItemDiscoverLabelBinding = ItemDiscoverLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindLabel()
    }

    /**
     * Call again after assigning item to refresh the text; any exception from setting the typeface
     * or text is caught and dropped.
     */
    fun bindLabel() {
        try {
            binding.tvLabel.typeface = BizFontUtils.getTypeface()
            binding.tvLabel.text = item
        } catch (e: Exception) {
            e.toString()
        }
    }
}
