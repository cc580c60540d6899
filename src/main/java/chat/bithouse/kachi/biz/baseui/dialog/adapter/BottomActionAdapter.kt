/*
 * Binds a list of action rows for a bottom action dialog and routes their taps. Each row holder
 * fills in the label, the tinted icon and the divider from its bean, and keeps that bean for
 * clicks. A tap either dismisses the owning dialog or passes the bean and the dialog to the
 * dialog's click listener. If the dialog field was never set, taps are only tracked.
 */
package chat.bithouse.kachi.biz.baseui.dialog.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

import com.tordenix.rum.android.sdk.track.TrackInstrument

import unnamed.CommonUtils

class BottomActionAdapter: BaseRVAdapter<BottomActionBean>() {
    /**
     * Read when a row is tapped, not when it is bound, so it can be assigned after the adapter is
     * created.
     */
    var dialog: BottomActionDialog? = null
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActionViewHolder(CommonUtils.inflateLayout(group, R.layout.dialog_bottom_action_item, group, false))
    }

    inner class ActionViewHolder(itemView: View): BaseRVAdapter.BaseViewHolder<BottomActionBean>(itemView), View.OnClickListener {

        val icon = findView(R.id.iv_action_icon) as ImageView?
        val name = findView(R.id.tv_action_name) as TextView?
        val topLine = findView(R.id.v_top_line)
        /**
         * Holds the bean from the last bind; recycled holders overwrite it, so a click reports the
         * row currently shown.
         */
        var bean:BottomActionBean? = null
        init {
            itemView.setOnClickListener(this)
        }


        override fun bind(position: Int, item: BottomActionBean?) {
            this.bean = item
            item?.let {
                name?.setTextColor(item.textColor)
                name?.text = item.text
                icon?.let { it ->
                    if (item.iconRes != 0) {
                        it.setVisible(true)
                        it.setImageResource(item.iconRes)
                        it.setColorFilter(item.textColor,  PorterDuff.Mode.SRC_IN)
                    } else {
                        it.visibility = View.GONE
                        it.setImageDrawable(null)
                        it.clearColorFilter()
                    }
                 }
               // the divider is hidden on the last item
               topLine?.setVisible(position != (items?.size ?: 0) - 1)
            }

        }

        override fun onClick(v: View?) {
            TrackInstrument.trackViewOnClick(v)
            dialog?.let {
                val clicked = bean
                // action type -1 marks the cancel item
                if (clicked != null && clicked.actionType == -1) {
                    it.dismissAllowingStateLoss()
                } else {
                    // Every other row, including a null bean, goes to the listener together with
                    // the dialog, so the listener decides whether to dismiss.
                    it.clickListener?.onItemClick(clicked, it)
                }

            }
        }

    }

}
