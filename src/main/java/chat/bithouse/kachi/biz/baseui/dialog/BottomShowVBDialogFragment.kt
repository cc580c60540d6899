/*
 * View-binding counterpart of BottomShowDialogFragment: it uses the same bottom animation, fixes
 * the gravity to bottom, and fixes the width to full.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R

abstract class BottomShowVBDialogFragment<T : ViewBinding> : BaseVBFDialogFragment<T>() {

    @StyleRes
    override fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    final override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    final override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
