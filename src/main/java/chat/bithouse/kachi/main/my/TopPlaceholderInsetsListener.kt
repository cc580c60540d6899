/*
 * Sets the top placeholder's height to the top system inset plus one dp in pixels, and assigns the
 * params back so the new height is applied.
 */
package chat.bithouse.kachi.main.my

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import chat.bithouse.kachi.biz.base.utils.dpToPxInt

internal class TopPlaceholderInsetsListener(
    private val params: ConstraintLayout.LayoutParams,
    private val fragment: MyFragment
) : (Insets) -> Unit {
    override fun invoke(insets: Insets) {
        params.apply {
            height = (insets.top + 1.dpToPxInt())
            fragment.binding.vTopPlaceholder.layoutParams = this
        }
    }
}
