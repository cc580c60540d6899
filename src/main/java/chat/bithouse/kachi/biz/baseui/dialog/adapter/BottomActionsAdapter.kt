/*
 * Binds action beans to RecyclerView rows, each showing the bean's name in its color, and reports
 * a tapped row's bean through ActionsAdapterCallback. Each view holder registers itself as its
 * row's click listener and keeps the last bound bean. A click sends whatever bind stored.
 */
package chat.bithouse.kachi.biz.baseui.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.R
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

/**
 * @Description: 底部的动作列表 Adapter
 */

class BottomActionsAdapter : BaseRVAdapter<BottomActionBean>() {
    var onClickListener: BottomActionOnClickListener? = null
    /**
     * Set by the owner before any taps; while it is null, taps do nothing.
     */
    var callback: ActionsAdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ActionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.x0, parent, false)
        )

    inner class ActionViewHolder(itemView: View?) : BaseRVAdapter.BaseViewHolder<BottomActionBean>(itemView),
        View.OnClickListener {
        // Holds the last bound bean. It is null until bind runs, and a tap in that state reports
        // null.
        private var model: BottomActionBean? = null
        private var titleView: TextView? = null
        private var divider: View? = null

        init {
            itemView?.setOnClickListener(this)
            titleView = getView(R.id.pe) as TextView?
            divider = getView(R.id.r4)
        }

        override fun onClick(v: View?) {
            callback?.onActionSelected(model)
        }

        override fun bind(position: Int, model: BottomActionBean?) {
            this.model = model
            // This is set before the null check, so the divider is right even for a null bean. The
            // first row has no divider and every later row shows one; position 2, for example,
            // shows it.
            divider?.visibility = if (position == 0) View.GONE else View.VISIBLE
            if (model == null) return
            titleView?.setTextColor(model.textColor)
            titleView?.text = model.text
        }
    }

    interface ActionsAdapterCallback {
        fun onActionSelected(model: BottomActionBean?)
    }
}
