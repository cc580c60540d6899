/*
 * Bottom sheet that lists actions in a RecyclerView, with an optional separate cancel row below
 * the list. newInstance pulls the last entry with actionType -1 out of the action list into
 * cancelBean, and the rest go to BottomActionAdapter, which also receives this dialog. initViews
 * wires the views from those fields, so the fields must be set before the fragment's views are
 * created. onStart pads the content by the bottom window inset.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.adapter.BottomActionAdapter
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import com.gyf.immersionbar.ImmersionBar

class BottomActionDialog : BottomShowDialogFragment() {

    var cancelLayout: ConstraintLayout? = null
    var actionNameView: TextView? = null
    var adapter: BottomActionAdapter? = null

    /**
     * This holds the entries shown in the list, with any cancel entry already removed by
     * newInstance.
     */
    var actions: ArrayList<BottomActionBean>? = null
    /**
     * When this is null, the cancel row keeps its layout default visibility and no text is set.
     */
    var cancelBean: BottomActionBean? = null
    var clickListener: BottomActionOnClickListener? = null

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_action
    }

    override fun onResume() {
        ImmersionBar.with(this, true)
            .apply {
                transparentBar()
                statusBarDarkFont(true)
            }.init()

        super.onResume()
    }

    override fun initViews() {
        findView<View>(R.id.v_mask)?.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        // The list is clipped to its background outline, so rounded corners also cut off the
        // items.
        findView<RecyclerView>(R.id.rv_msg_actions)?.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }?.clipToOutline = true

        cancelLayout = findView(R.id.cl_cancel)
        // The local copy gives the lambdas below a stable value instead of the mutable property.
        val cancelLayout = cancelLayout
        actionNameView = findView(R.id.tv_action_name)

        cancelBean?.let { cancelBean ->
            cancelLayout?.isVisible = true
            actionNameView?.text = cancelBean.text
        }

        adapter = BottomActionAdapter().apply { this.dialog = this@BottomActionDialog }
        findView<RecyclerView>(R.id.rv_msg_actions)?.adapter = adapter
        adapter?.setData(actions)

        // Tapping cancel dismisses the sheet.
        cancelLayout?.setSingleClickListener { dismissAllowingStateLoss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        dialog?.let { dialog ->
            activity?.let { activity ->
                ImmersionBar.destroy(activity, dialog)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.run {
            // If cl_content is missing, the method returns without installing the inset listener.
            val contentView = findViewById<ConstraintLayout>(R.id.cl_content) ?: return
            window?.decorView?.setWindowInsetsListener {
                contentView.setPadding(
                    0,
                    0,
                    0,
                    it.bottom
                )
            }
        }
    }

    companion object {
        fun newInstance(
            context: Context, actions: ArrayList<BottomActionBean>,
            listener: SimpleBottomActionOnClickListener?
        ): BottomActionDialog {
            return BottomActionDialog().apply {
                clickListener = listener
                // The list is scanned backwards, so the last -1 entry is the one found, and
                // nextIndex() after previous() gives that entry's index. For example, with [A(1),
                // B(2), Cancel(-1)] the index is 2, so cancelBean becomes Cancel and actions
                // becomes [A, B].
                val cancelBean =
                    actions.listIterator(actions.size)
                        .run {
                            var index = -1
                            while (hasPrevious()) {
                                val item = previous()
                                if (item.actionType == -1) {
                                    index = nextIndex()
                                    break
                                }
                            }
                            index
                        }
                // removeAt changes the caller's list itself, because the same ArrayList is then
                // stored in actions.
                cancelBean.takeIf { it != -1 }
                    ?.run {
                        this@apply.cancelBean = actions.removeAt(this)
                    }
                this.actions = actions

                adapter?.setData(actions)
            }
        }
    }
}
