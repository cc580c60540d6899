/*
 * Fits the user detail layout to system insets: the top bar's height becomes the top inset plus 50
 * dp, and the bottom container is padded by the bottom inset.
 */
package chat.bithouse.kachi.main.my

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.databinding.ActivityUserDetailBinding

internal class UserDetailActivityInsetsListener(
    private val params: ConstraintLayout.LayoutParams,
    private val binding: ActivityUserDetailBinding,
    private val activity: UserDetailActivity
) : (Insets) -> Unit {

    override fun invoke(insets: Insets) {
        // For example, a 72 px top inset at 3x density gives 72 + 150 = 222 px.
        params.height = insets.top + dpToPxInt(50)
        // Assigning the params back is what makes the top bar take the new height.
        binding.topBar.layoutParams = params
        activity.binding.bottomContainer.setPadding(0, 0, 0, insets.bottom)
    }
}
