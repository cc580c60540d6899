/*
 * Renders a sequence of task progress steps, each a TaskProgressState entity whose itemType (1, 2
 * or 3) picks one of three row layouts. onCreateDefViewHolder inflates the matching view binding
 * and wraps it in a Start, Center or End holder. convert then casts the item to the same kind and
 * fills the row. Every kind is filled the same way from its ProgressItem: the icon, the reward and
 * target titles, a lock-dependent state icon, reward background, arrow and text colour, and the
 * entity's progress on the bar. Each lock-dependent choice calls checkIsLock() again rather than
 * caching it.
 */
package chat.bithouse.kachi.main.my.task.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.createGradientWithRadius
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.databinding.ItemTaskCenterProgressCenterBinding
import chat.bithouse.kachi.databinding.ItemTaskCenterProgressEndBinding
import chat.bithouse.kachi.databinding.ItemTaskCenterProgressStartBinding

import coil.load

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Passes null as the initial data to the base adapter; view types are resolved in
 * onCreateDefViewHolder below.
 */
class TaskProgressAdapter() : BaseMultiItemQuickAdapter<MultiItemEntity, TaskProgressAdapter.Holder>(null) {


    /**
     * Dispatches on the holder subclass, then safe-casts the item to the matching entity. If
     * holder and item kinds disagree, the cast yields null, run is skipped, and the row keeps
     * whatever it last showed.
     */
    override fun convert(holder: Holder, item: MultiItemEntity) {
        // A holder is one of Start, Center or End only when onCreateDefViewHolder built it; a
        // holder from the fallback path falls to else and is left unbound.
        when (holder) {
            is Holder.Start -> {
                (item as? TaskProgressState.TaskProgressStart)?.run {
                    // Inside this run block, progressItem and progress resolve to the entity's
                    // fields, and the binding's views are reached unqualified.
                    holder.binding.run {
                        ivProgressContent.load(progressItem.iconUrl)
                        // A locked step shows the lock icon and any other step shows the finish
                        // icon, judged by checkIsLock() on the entity's ProgressItem.
                        ivProgressState.setImageResource(
                            if (progressItem.checkIsLock()) {
                                R.drawable.icon_task_center_progress_lock
                            } else {
                                R.drawable.icon_task_center_progress_finish
                            }
                        )
                        tvDiamondCount.text = progressItem.rewardItemTitle
                        tvTargetCount.text = progressItem.targetItemTitle
                        // The reward area gets a left-to-right gradient with a 12 dp corner radius
                        // converted to pixels. All three stops are the same colour, so the fill is
                        // flat: color_blue_c7e9f7 when locked, color_blue_2fafff otherwise.
                        clReward.background = if (progressItem.checkIsLock()) {
                            createGradientWithRadius(
                                intArrayOf(
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7),
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7),
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7)
                                ), 12.dpToPxInt().toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        } else {
                            createGradientWithRadius(
                                intArrayOf(
                                    BizUtils.app.getColor(R.color.color_blue_2fafff),
                                    BizUtils.app.getColor(R.color.color_blue_2fafff),
                                    BizUtils.app.getColor(R.color.color_blue_2fafff)
                                ), 12.dpToPxInt().toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        }
                        // The arrow below the reward switches to its select variant only when the
                        // step is not locked.
                        ivDownArrow.setImageResource(
                            if (progressItem.checkIsLock()) {
                                R.drawable.icon_task_center_progress_down_arrow
                            } else {
                                R.drawable.icon_task_center_progress_down_arrow_select
                            }
                        )
                        // Reward text is gray when locked and white otherwise; this reads colours
                        // from the adapter's context, whereas the background above uses
                        // BizUtils.app.
                        tvDiamondCount.setTextColor(
                            if (progressItem.checkIsLock()) {
                                context.getColor(R.color.color_gray_6b99b7)
                            } else {
                                context.getColor(R.color.color_white_ffffff)
                            }
                        )
                        // The bar shows the entity's mutable progress, which stays 0 unless the
                        // caller set it before binding; a later change shows only after the row is
                        // rebound.
                        pb.progress = progress
                    }
                }
            }

            is Holder.Center -> {
                (item as? TaskProgressState.TaskProgressCenter)?.run {
                    // Same binding rules as the Start row, applied through the center layout's
                    // binding class; only the order of the text colour and arrow steps differs.
                    holder.binding.run {
                        ivProgressContent.load(progressItem.iconUrl)
                        ivProgressState.setImageResource(
                            if (progressItem.checkIsLock()) {
                                R.drawable.icon_task_center_progress_lock
                            } else {
                                R.drawable.icon_task_center_progress_finish
                            }
                        )
                        tvDiamondCount.text = progressItem.rewardItemTitle
                        tvTargetCount.text = progressItem.targetItemTitle
                        // Lock state chooses between the same two flat 12 dp backgrounds as the
                        // first row, and a new drawable is built on every bind.
                        clReward.background = if (progressItem.checkIsLock()) {
                            createGradientWithRadius(
                                intArrayOf(
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7),
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7),
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7)
                                ), 12.dpToPxInt().toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        } else {
                            createGradientWithRadius(
                                intArrayOf(
                                    BizUtils.app.getColor(R.color.color_blue_2fafff),
                                    BizUtils.app.getColor(R.color.color_blue_2fafff),
                                    BizUtils.app.getColor(R.color.color_blue_2fafff)
                                ), 12.dpToPxInt().toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        }
                        tvDiamondCount.setTextColor(
                            if (progressItem.checkIsLock()) {
                                context.getColor(R.color.color_gray_6b99b7)
                            } else {
                                context.getColor(R.color.color_white_ffffff)
                            }
                        )
                        ivDownArrow.setImageResource(
                            if (progressItem.checkIsLock()) {
                                R.drawable.icon_task_center_progress_down_arrow
                            } else {
                                R.drawable.icon_task_center_progress_down_arrow_select
                            }
                        )
                        pb.progress = progress
                    }
                }
            }

            is Holder.End -> {
                (item as? TaskProgressState.TaskProgressEnd)?.run {
                    // The last step fills the end layout's binding with identical rules, so
                    // changing how steps look means editing all three branches alike.
                    holder.binding.run {
                        ivProgressContent.load(progressItem.iconUrl)
                        ivProgressState.setImageResource(
                            if (progressItem.checkIsLock()) {
                                R.drawable.icon_task_center_progress_lock
                            } else {
                                R.drawable.icon_task_center_progress_finish
                            }
                        )
                        tvDiamondCount.text = progressItem.rewardItemTitle
                        tvTargetCount.text = progressItem.targetItemTitle
                        clReward.background = if (progressItem.checkIsLock()) {
                            createGradientWithRadius(
                                intArrayOf(
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7),
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7),
                                    BizUtils.app.getColor(R.color.color_blue_c7e9f7)
                                ), 12.dpToPxInt().toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        } else {
                            createGradientWithRadius(
                                intArrayOf(
                                    BizUtils.app.getColor(R.color.color_blue_2fafff),
                                    BizUtils.app.getColor(R.color.color_blue_2fafff),
                                    BizUtils.app.getColor(R.color.color_blue_2fafff)
                                ), 12.dpToPxInt().toFloat(), BizUtils.app, GradientDrawable.Orientation.LEFT_RIGHT
                            )
                        }
                        tvDiamondCount.setTextColor(
                            if (progressItem.checkIsLock()) {
                                context.getColor(R.color.color_gray_6b99b7)
                            } else {
                                context.getColor(R.color.color_white_ffffff)
                            }
                        )
                        ivDownArrow.setImageResource(
                            if (progressItem.checkIsLock()) {
                                R.drawable.icon_task_center_progress_down_arrow
                            } else {
                                R.drawable.icon_task_center_progress_down_arrow_select
                            }
                        )
                        // The final step's bar takes the entity's progress as is; nothing is
                        // clamped here, so the ProgressBar's own range bounds what is drawn.
                        pb.progress = progress
                    }
                }
            }

            else -> {}
        }

    }

    /**
     * viewType is the itemType of the entity at that position: 1 for TaskProgressStart, 2 for
     * TaskProgressCenter, 3 for TaskProgressEnd. For example, an entity with itemType 2 inflates
     * ItemTaskCenterProgressCenterBinding into a Center holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return when (viewType) {
            1 -> {
                // Inflated with the parent for layout params but attachToParent false, because the
                // RecyclerView attaches the row itself.
                val binding = ItemTaskCenterProgressStartBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                Holder.Start(binding)
            }

            2 -> {
                val binding = ItemTaskCenterProgressCenterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                Holder.Center(binding)
            }

            3 -> {
                val binding = ItemTaskCenterProgressEndBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                Holder.End(binding)
            }

            else -> {
                // Any other type goes to the base adapter's own creation, whose result must still
                // be a Holder.
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }


    /**
     * Holders are confined to these three subclasses, and each keeps its typed binding so convert
     * reaches views without findViewById.
     */
    sealed class Holder private constructor(view: View) : BaseViewHolder(view) {
        class Start(val binding: ItemTaskCenterProgressStartBinding) : Holder(binding.root)
        class Center(val binding: ItemTaskCenterProgressCenterBinding) : Holder(binding.root)
        class End(val binding: ItemTaskCenterProgressEndBinding) : Holder(binding.root)
    }

}
