/*
 * A RelativeLayout that inflates a label layout into itself, puts the given string in its text
 * view during construction, and lets callers change that label's background drawable.
 */
package chat.bithouse.kachi.main.my.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.bithouse.kachi.databinding.ItemUserLabelBinding

class UserLabelView(
    context: Context,
    var item: String
) : RelativeLayout(context) {

    private val binding = ItemUserLabelBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        runCatching {
            binding.tvLabel.text = item
        }.onFailure { it.toString() }
    }

    fun setLabelBackgroundResource(resource: Int) {
        binding.tvLabel.setBackgroundResource(resource)
    }

}
