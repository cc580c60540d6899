/*
 * Shows a bottom dialog that lists action beans in a vertical RecyclerView and reports taps to a
 * listener. newInstance sets the listener and the actions before the dialog is shown. The adapter
 * is only built in onCreate, so the list waits in a field until then. Taps come back through the
 * adapter callback to onActionSelected.
 */
package chat.bithouse.kachi.biz.baseui.dialog.actions

import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.biz.baseui.R
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialog
import chat.bithouse.kachi.biz.baseui.dialog.adapter.BottomActionsAdapter
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

/**
 * @Description: 底部的 Action 列表 dialog
 */

class BottomActionDialog private constructor(context: Context) : BottomShowDialog(context),
    BottomActionsAdapter.ActionsAdapterCallback {

    /**
     * Kept so that a list set before onCreate can still be bound once the adapter exists.
     */
    private var actions: List<BottomActionBean>? = null
    private var onClickListener: BottomActionOnClickListener? = null
    private var adapter: BottomActionsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.w0
    }

    /**
     * Before onCreate the adapter is null, so only the field changes. A null list leaves the
     * existing rows as they are.
     */
    fun setActions(actions: List<BottomActionBean>?) {
        this.actions = actions
        if (actions == null) {
            return
        }
        adapter?.setData(actions)
    }

    private fun setOnClickListener(onClickListener: BottomActionOnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<RecyclerView>(R.id.Db)?.apply {
            layoutManager = LinearLayoutManager(this@BottomActionDialog.context, RecyclerView.VERTICAL, false)
            // The adapter calls back into this dialog, and it is stored so that later setActions
            // calls reach it.
            adapter = BottomActionsAdapter().also {
                it.callback = this@BottomActionDialog
                this@BottomActionDialog.adapter = it
            }
        }
        adapter?.setData(actions)
    }

    override fun onActionSelected(model: BottomActionBean?) {
        // A bean of type -1 goes to onCancel. Any other bean, even a null one, goes to
        // onActionClick.
        if (model != null && model.actionType == -1) {
            onClickListener?.onCancel(this)
        } else {
            onClickListener?.onActionClick(model, this)
        }
    }

    companion object {
        fun newInstance(
            context: Context?, actions: MutableList<BottomActionBean>,
            msgActionOnClickListener: BottomActionOnClickListener?,
        ): BottomActionDialog? {
            // A null context yields no dialog, so callers get null and must handle it.
            if (context == null) {
                return null
            }
            val dialog = BottomActionDialog(context)
            dialog.setOnClickListener(msgActionOnClickListener)
            dialog.setActions(actions)
            return dialog
        }
    }
}
