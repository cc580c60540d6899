/*
 * Shows a centered, full-width dialog that lists reward items in a grid, each with a name and an
 * icon. The caller sets rewardList before showing it. afterViews then either dismisses at once
 * when the list is null or empty, or wires the close button, sizes the grid to the list and passes
 * the items to an inline quick adapter.
 */
package chat.bithouse.kachi.intimacy.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.DialogIntimateBoxRewardBinding
import chat.bithouse.kachi.intimacy.bean.FruitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntimateBoxRewardDialog : BaseVBDialog20PerFragment<DialogIntimateBoxRewardBinding>() {
    /**
     * Only afterViews reads this, so it must be set before the dialog builds its views.
     */
    var rewardList: List<FruitBean>? = null

    /**
     * Each row shows itemName and the medium-resized itemIcon, and passes a default gift drawable
     * as the placeholder.
     */
    private val mAdapter =
        object : BaseQuickAdapter<FruitBean, BaseViewHolder>(R.layout.list_item_intimate_box_reward) {
            override fun convert(holder: BaseViewHolder, item: FruitBean) {
                holder.setText(R.id.contentTV, item.itemName)
                holder.getView<ImageView>(R.id.iconIV).loadWithPlaceholder(
                    item.itemIcon.getMediumResizedUrl(),
                    R.drawable.icon_confession_gift_def_dark
                )
            }
        }.apply {
            // Item clicks are consumed without any action
            setOnItemClickListener { _, _, _ -> }
        }

    override fun getAnimationStyle(): Int = R.style.CenterDialogAnimation

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogIntimateBoxRewardBinding {
        return DialogIntimateBoxRewardBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return
        // With nothing to show, the dialog closes itself; dismissAllowingStateLoss does not throw
        // if state was already saved.
        if (rewardList.isNullOrEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        binding.apply {
            closeIV.setSingleClickListener {
                dismissAllowingStateLoss()
            }
            val listSize = rewardList?.size ?: 0
            // Columns follow the item count up to three: 1 item gives 1 column, 2 give 2, and 5
            // give 3 columns over two rows. The empty check above keeps this at 1 or more, which
            // GridLayoutManager requires.
            mList.layoutManager = GridLayoutManager(activity, if (listSize > 2) 3 else listSize)
            mList.addItemDecoration(GridItemDecoration(0, 0, 0))
            mList.adapter = mAdapter
            mAdapter.setList(rewardList)
        }
    }
}
