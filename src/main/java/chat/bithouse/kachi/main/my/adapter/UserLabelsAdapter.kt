/*
 * Lists user labels, each row showing a label name and a check icon. The check icon's selected
 * state and the name's typeface follow the item's selected flag. Clicks on the check icon go to a
 * UserLabelClickListener built from the adapter, the holder, the item and its position. The
 * listener field lets the screen supply its current picks through LabelAdapterListener.
 */
package chat.bithouse.kachi.main.my.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils

import unnamed.CommonUtils
import unnamed.UserLabelClickListener

class UserLabelsAdapter : BaseRVAdapter<UserLabelItem?>() {
    var listener: LabelAdapterListener? = null

    interface LabelAdapterListener {
        /** The labels picked so far on the screen, at most three. */
        fun selectedLabels(): ArrayList<UserLabelItem>
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PartyViewHolder(
            CommonUtils.inflateLayout(
                parent,
                R.layout.user_label_item,
                parent,
                false
            )
        )
    }

    inner class PartyViewHolder(itemView: View?) : BaseRVAdapter.BaseViewHolder<UserLabelItem?>(itemView) {
        val tvName: TextView? = findView(R.id.tv_name) as TextView?
        val ivCheck: ImageView? = findView(R.id.iv_check) as ImageView?
        @JvmField var item: UserLabelItem? = null
        /**
         * Delegates straight to bindItem, with the arguments passed item first.
         */
        override fun bind(
            pos: Int,
            itemObj: UserLabelItem?
        ) {
            bindItem(itemObj, pos)
        }

        fun bindItem(
            itemObj: UserLabelItem?,
            position: Int
        ) {
            // The item is recorded before the null check, so the field tracks the current row even
            // when it is null; the views are then left as the last bind set them.
            item = itemObj
            if (itemObj == null) return
            tvName?.text = itemObj.name
            tvName?.isSelected = itemObj.selected
            // Selected labels use the regular display face and unselected ones the medium face.
            tvName?.typeface =
                if (itemObj.selected) BizFontUtils.getDisplayRegularTypeface() else BizFontUtils.getDisplayMediumTypeface()

            ivCheck?.isSelected = itemObj.selected
            // A new listener is attached on each bind so that it carries this row's current item
            // and position rather than those of an earlier row.
            ivCheck?.setOnClickListener(UserLabelClickListener(this@UserLabelsAdapter, this, itemObj, position))
        }
    }
}
