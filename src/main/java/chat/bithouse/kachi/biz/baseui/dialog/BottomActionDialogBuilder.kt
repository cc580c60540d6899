/*
 * Fluent builder that collects bottom-sheet actions and shows them through BottomActionDialog.
 * addAction drops entries of type -1, and show appends a single cancel entry of that type to the
 * end. newInstance then pulls that entry out into the separate cancel row.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

class BottomActionDialogBuilder(val context: Context) {
    val actions: ArrayList<BottomActionBean> = ArrayList()
    /**
     * The cancel colour is resolved once, from the application context, when the builder is
     * created.
     */
    val cancelColor = BizUtils.app.getColor(R.color.color_gray_505f70)
    var clickListener: SimpleBottomActionOnClickListener? = null

    var listener: SimpleBottomActionOnClickListener?
        get() = clickListener
        set(value) { clickListener = value }

    fun addAction(actionType: Int, @ColorInt color: Int, @DrawableRes drawableRes: Int, action: String) {
        // -1 marks the cancel action, which show() appends itself
        if (actionType == -1) {
            return
        }
        actions.add(
            BottomActionBean().apply {
                this.actionType = actionType
                text = action
                this.textColor = color
                this.iconRes = drawableRes
            }
        )
    }

    fun show() {
        // Nothing is shown unless the builder's context is a FragmentActivity.
        val activity = context
        if (activity is FragmentActivity) {
            show(activity.supportFragmentManager, "BottomActionDialog")
        }
    }

    /**
     * The cancel entry is appended to the builder's own list, and newInstance removes it from that
     * same list again. As a result, calling this again appends a fresh cancel entry rather than
     * adding to a leftover one.
     */
    fun show(manager: FragmentManager, tag: String?) {
        actions.add(
            BottomActionBean().apply {
                actionType = -1
                text = StringUtils.getString(R.string.cancel)
                textColor = cancelColor
                iconRes = 0
            }
        )
        BottomActionDialog.newInstance(context, actions, clickListener).show(manager, tag)
    }
}
