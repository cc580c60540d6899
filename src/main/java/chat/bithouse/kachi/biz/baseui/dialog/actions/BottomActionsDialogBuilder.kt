/*
 * Collects action beans through chained calls, then builds and shows a BottomActionDialog from
 * them. Entries whose type is DEFAULT_ACTION_TYPE are dropped as they are added. Rows built from a
 * name use one shared default text color unless a color is passed.
 */
package chat.bithouse.kachi.biz.baseui.dialog.actions

import android.content.Context

import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.baseui.R
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

import kotlin.jvm.JvmStatic

/**
 * @Description: 底部 Action 列表 dialog Builder，便于创建和展示
 */

class BottomActionsDialogBuilder private constructor(val context: Context) {
    
    private var onClickListener: BottomActionOnClickListener? = null
    private val actions = mutableListOf<BottomActionBean>()
    /**
     * Read once per builder and used as the default color for addAction and createAction.
     */
    private val textColor = DisplayUtils.getColor(R.color.S1)
    fun addAction(actionType: Int, actionName: String?, actionTextColor: Int = textColor): BottomActionsDialogBuilder {
        // Ignored silently, so a type of -1 can never become a row through this builder.
        if (actionType == DEFAULT_ACTION_TYPE) {
            return this
        }
        actions.add(createAction(actionType, actionName, actionTextColor))
        return this
    }

    fun addActionBean(action: BottomActionBean): BottomActionsDialogBuilder {
        // The same filter as addAction applies to ready-made beans.
        if (action.actionType == DEFAULT_ACTION_TYPE) {
            return this
        }
        actions.add(action)
        return this
    }

    fun show() {
        // Each call builds and shows a new dialog from the actions collected so far.
        BottomActionDialog.newInstance(context, actions, onClickListener)?.show()
    }

    private fun createAction(actionType: Int, actionName: String?, actionTextColor: Int = textColor) =
        BottomActionBean().apply {
            this.actionType = actionType
            this.text = actionName
            this.textColor = actionTextColor
        }

    fun setOnClickListener(onClickListener: BottomActionOnClickListener?): BottomActionsDialogBuilder {
        this.onClickListener = onClickListener
        return this
    }

    companion object {
        const val DEFAULT_ACTION_TYPE = -1

        @JvmStatic
        fun createBuilder(context: Context) = BottomActionsDialogBuilder(context)
    }
}
