/*
 * Base for dialog fragments that slide in from the bottom: the gravity is fixed to bottom, the
 * width is full by default, and the bottom animation style is used.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import chat.bithouse.kachi.R

abstract class BottomShowDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.common_empty_view
    }

    @StyleRes
    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    /**
     * This is final so that no subclass can move the sheet away from the bottom edge.
     */
    final override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
