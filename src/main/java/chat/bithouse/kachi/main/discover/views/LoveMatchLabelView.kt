/*
 * A RelativeLayout that inflates the love-match label layout into itself and shows the given
 * string in the default typeface as soon as it is built.
 */
package chat.bithouse.kachi.main.discover.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.bithouse.kachi.databinding.ItemLoveMatchLabelBinding

class LoveMatchLabelView(
    context: Context?,
    var item: String
): RelativeLayout(context) {

    private val binding: ItemLoveMatchLabelBinding = ItemLoveMatchLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindLabel()
    }

    /**
     * Call again after assigning item to update the text; exceptions are caught and dropped.
     */
    fun bindLabel() {
        try {
            binding.tvLabel.text = item
        } catch (e: Exception) {
            e.toString()
        }
    }
}
