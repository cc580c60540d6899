/*
 * Base for view-binding dialog fragments that pair TopShowDialogStyle with bottom gravity and full
 * screen width, leaving the binding and content to subclasses.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.baseui.R

abstract class TopShowVBDialogFragment<T: ViewBinding>(): BaseVBFDialogFragment<T>(){

    override fun getDialogStyle() = R.style.TopShowDialogStyle

    /**
     * 设置 Dialog 显示在底部
     */
    override fun getDialogGravity() : Int {
        return Gravity.BOTTOM
    }

    override fun getDialogWidth() : Int {
        // MATCH_PARENT stretches the dialog across the whole screen width.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

}
