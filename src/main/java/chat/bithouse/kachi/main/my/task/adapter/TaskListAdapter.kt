/*
 * Binds the task center list, where each row is one of three TaskListState kinds: a group card
 * with a horizontally scrolling progress strip, a plain tiled task list, or a tiled list with a
 * countdown. onCreateDefViewHolder picks a Holder subclass from the item type, and convert fills
 * that holder, building a fresh nested adapter for the row's tasks on every bind. When
 * hideFirstTop is set, the row at position zero drops its top placeholder and header and uses a
 * bottom-rounded background. The countdown job and its target view are shared by the whole
 * adapter, so each new countdown cancels the one before it.
 */
package chat.bithouse.kachi.main.my.task.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.bindRichTextDefaultSize
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.countDownFlow
import chat.bithouse.kachi.biz.base.utils.createGradientWithRadius
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.databinding.ItemTaskCenterListGroupBinding
import chat.bithouse.kachi.databinding.ItemTaskCenterListTilingBinding
import chat.bithouse.kachi.databinding.ItemTaskCenterListTilingNewBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.main.my.task.adapter.TaskListState.TaskGroup
import chat.bithouse.kachi.main.my.task.adapter.TaskListState.TaskTiling
import chat.bithouse.kachi.main.my.task.adapter.TaskListState.TaskTilingNew
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import unnamed.ControlTouchListener
import unnamed.TaskItemClickListener

class TaskListAdapter(
    private val hideFirstTop: Boolean = false
) : BaseMultiItemQuickAdapter<MultiItemEntity, TaskListAdapter.Holder>(null) {

    companion object {
        /**
         * Adapter position whose top chrome is hidden when hideFirstTop is true; the Tiling branch
         * compares against the same value written as a literal 0.
         */
        const val defaultPosition = 0
    }

    /**
     * One holder subclass per row kind, so convert can branch on the holder type and reach the
     * matching binding directly.
     */
    sealed class Holder(view: View) : BaseViewHolder(view) {
        class Group(val groupBinding: ItemTaskCenterListGroupBinding) : Holder(groupBinding.root)
        class Tiling(val tilingBinding: ItemTaskCenterListTilingBinding) : Holder(tilingBinding.root)
        class TilingNew(val tilingNewBinding: ItemTaskCenterListTilingNewBinding) : Holder(tilingNewBinding.root)
    }

    /**
     * The single countdown running for this adapter; it is replaced whenever a TilingNew row with
     * time left is bound.
     */
    private var countDownJob: Job? = null
    /**
     * Records which TextView the current countdown writes to, so a rebind of that same view with
     * no time left can stop it without touching a countdown owned by another row.
     */
    private var countDownView: TextView? = null
    /**
     * Item types come from TaskListState: 1 gives a Group and 3 a TilingNew, while 2 and any other
     * value fall through to Tiling.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return when (viewType) {
            1 -> Holder.Group(ItemTaskCenterListGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 -> Holder.TilingNew(ItemTaskCenterListTilingNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> Holder.Tiling(ItemTaskCenterListTilingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Each branch returns early without binding if the item's class does not match the holder's
     * kind.
     */
    override fun convert(holder: Holder, item: MultiItemEntity) {
        when (holder) {
            is Holder.Group -> {
                if (item !is TaskGroup) return
                val groupBinding = holder.groupBinding
                val group = item.bean
                // Both branches set every affected view, because a recycled holder may still carry
                // the other state from its previous position.
                if (hideFirstTop && holder.adapterPosition == defaultPosition) {
                    groupBinding.topPlaceholder.visibility = View.GONE
                    groupBinding.clTaskListContent.setBackgroundResource(R.drawable.round_bottom16_ffffff)
                    groupBinding.vTopBg.visibility = View.GONE
                } else {
                    groupBinding.topPlaceholder.visibility = View.VISIBLE
                    groupBinding.clTaskListContent.setBackgroundResource(R.drawable.round16_white_ffffff)
                    groupBinding.vTopBg.visibility = View.VISIBLE
                }
                // With 3 reached of 5 the title reads "Title\n(3/5)"; under RTL the two numbers
                // swap places in the string.
                val progress = if(BizUtils.isRtl()) "${group.gTargetNums}/${group.gReachNums}" else "${group.gReachNums}/${group.gTargetNums}"
                groupBinding.tvTaskItemTitle.run {
                    text = "${group.gTitle}\n($progress)"
                }
                groupBinding.tvGroupTitle.run {
                    val detailTitle = group.gDetailTitle ?: ""
                    val attrs = group.gDetailTitleAttrs ?: emptyMap()
                    // A null detail title or attribute map is bound as empty rather than skipped,
                    // so stale text from a recycled holder is overwritten.
                    bindRichTextDefaultSize(this@TaskListAdapter.context, detailTitle, attrs, this)
                    if (BizUtils.isRtl()) {
                        textDirection = TextView.TEXT_DIRECTION_RTL
                    }
                }
                groupBinding.tvGo.run {
                    text = group.btnTitle
                    // A completed group gets a flat single-color button with faded text; otherwise
                    // a three-color left-to-right gradient with dark text.
                    background = if (group.checkIsComplete()) {
                        createGradientWithRadius(intArrayOf(BizUtils.app.getColor(R.color.color_blue_2646c7ff), BizUtils.app.getColor(R.color.color_blue_2646c7ff), BizUtils.app.getColor(R.color.color_blue_2646c7ff)), 17.dpToPxInt().toFloat(), BizUtils.app, android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT)
                    } else {
                        createGradientWithRadius(intArrayOf(BizUtils.app.getColor(R.color.color_blue_83fbc7), BizUtils.app.getColor(R.color.color_blue_4ceaf1), BizUtils.app.getColor(R.color.color_blue_389fff)), 17.dpToPxInt().toFloat(), BizUtils.app, android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT)
                    }
                    val color = if (group.checkIsComplete()) this@TaskListAdapter.context.getColor(R.color.color_blue_8046c7ff) else this@TaskListAdapter.context.getColor(R.color.color_black_03325b)
                    setTextColor(color)
                }
                groupBinding.vProgressBg.run {
                    background = createGradientWithRadius(intArrayOf(BizUtils.app.getColor(R.color.color_blue_e0ebec), BizUtils.app.getColor(R.color.color_blue_e0ebec), BizUtils.app.getColor(R.color.color_blue_e0ebec)), 4.dpToPxInt().toFloat(), BizUtils.app, android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT)
                }
                groupBinding.vProgress.run {
                    background = createGradientWithRadius(intArrayOf(BizUtils.app.getColor(R.color.color_blue_6bc8ff), BizUtils.app.getColor(R.color.color_blue_6bc8ff), BizUtils.app.getColor(R.color.color_blue_6bc8ff)), 4.dpToPxInt().toFloat(), BizUtils.app, android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT)
                }
                // Captured once per bind and mutated by the scroll listener below; reassigning it
                // to the view is what makes the new margin take effect.
                val vProgressLayoutParams = groupBinding.vProgress.layoutParams as ConstraintLayout.LayoutParams
                groupBinding.rvGroupContent.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = TaskProgressAdapter()
                groupBinding.rvGroupContent.adapter = adapter
                adapter.setList(group.groupUIStateItems)
                // Clearing first stops listeners from earlier binds piling up on a recycled holder
                // and moving views of a previous row.
                groupBinding.rvGroupContent.clearOnScrollListeners()
                groupBinding.rvGroupContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Scroll directions are swapped under RTL so the left and right shadows
                        // follow what is actually off screen on each side.
                        val canScrollLeft = if (BizUtils.isRtl()) recyclerView.canScrollHorizontally(1) else recyclerView.canScrollHorizontally(-1)
                        val canScrollRight = if (BizUtils.isRtl()) recyclerView.canScrollHorizontally(-1) else recyclerView.canScrollHorizontally(1)
                        groupBinding.ivRightShadow.visibility = if (canScrollRight) View.VISIBLE else View.GONE
                        groupBinding.ivLeftShadow.visibility = if (canScrollLeft) View.VISIBLE else View.GONE
                        val offsetX = recyclerView.computeHorizontalScrollOffset()
                        val scrollDistance = recyclerView.computeHorizontalScrollExtent()
                        val maxScrollDistance = recyclerView.computeHorizontalScrollRange() - scrollDistance
                        // Skips the update when the content fits without scrolling, which would
                        // otherwise divide by zero.
                        if (maxScrollDistance > 0) {
                            // Shift the progress indicator in proportion to the scrolled fraction
                            vProgressLayoutParams.marginStart = (16.dpToPxInt() *
                                    (if (BizUtils.isRtl()) ((maxScrollDistance - offsetX).toFloat() / maxScrollDistance) else (offsetX.toFloat() / maxScrollDistance))).toInt()
                            groupBinding.vProgress.layoutParams = vProgressLayoutParams
                        }
                    }
                })
                // The shadow images are mirrored under RTL so each points toward its own edge.
                if (BizUtils.isRtl()) {
                    groupBinding.ivRightShadow.scaleX = -1F
                    groupBinding.ivLeftShadow.scaleX = 1F
                }
                // Posted so it runs after layout; the nested list is sent back to its first item
                // on each bind, since a recycled holder may have been scrolled elsewhere.
                groupBinding.rvGroupContent.post(Runnable {
                    groupBinding.rvGroupContent.scrollBy(0, 1)
                    groupBinding.rvGroupContent.scrollBy(0, -1)
                    groupBinding.rvGroupContent.scrollToPosition(0)
                })
                groupBinding.tvGo.setSingleClickListener {
                    val url = group.btnUrl
                    // Taps do nothing when there is no link or the group is already complete.
                    if (url.isNullOrEmpty() || group.checkIsComplete()) return@setSingleClickListener
                    GlobalDispatchManager.dispatchUri(context, url)
                }
                groupBinding.rvGroupContent.setOnTouchListener(ControlTouchListener(11))
            }
            is Holder.Tiling -> {
                if (item !is TaskTiling) return
                val tilingBinding = holder.tilingBinding
                val title = item.title
                val list = item.items
                val vTopBg = tilingBinding.vTopBg
                vTopBg.background = createGradientWithRadius(
                    intArrayOf(BizUtils.app.getColor(R.color.color_blue_6600ffea), BizUtils.app.getColor(R.color.color_blue_0d5fe2fc), BizUtils.app.getColor(R.color.color_blue_00ffffff)),
                    16.dpToPxInt().toFloat(), BizUtils.app, android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM)
                // Unlike the group card, this state also hides the title, icon and title spacing.
                if (hideFirstTop && holder.adapterPosition == 0) {
                    tilingBinding.topPlaceholder.visibility = View.GONE
                    tilingBinding.clTaskListContent.setBackgroundResource(R.drawable.round_bottom16_ffffff)
                    tilingBinding.tvTaskItemTitle.visibility = View.GONE
                    tilingBinding.ivTaskItemIcon.visibility = View.GONE
                    tilingBinding.spaceTitle.visibility = View.GONE
                    tilingBinding.vTopBg.visibility = View.GONE
                } else {
                    tilingBinding.topPlaceholder.visibility = View.VISIBLE
                    tilingBinding.clTaskListContent.setBackgroundResource(R.drawable.round16_white_ffffff)
                    tilingBinding.tvTaskItemTitle.visibility = View.VISIBLE
                    tilingBinding.ivTaskItemIcon.visibility = View.VISIBLE
                    tilingBinding.spaceTitle.visibility = View.VISIBLE
                    tilingBinding.vTopBg.visibility = View.VISIBLE
                }
                tilingBinding.tvTaskItemTitle.run {
                    text = title
                }
                val adapter = TaskAdapter()
                // Nested scrolling is turned off so the inner vertical list does not scroll on its
                // own inside the outer list.
                tilingBinding.rvTilingContent.isNestedScrollingEnabled = false
                tilingBinding.rvTilingContent.layoutManager = LinearLayoutManager(context)
                tilingBinding.rvTilingContent.adapter = adapter
                adapter.setOnItemClickListener(TaskItemClickListener(adapter, 0))
                adapter.setList(list)
            }

            is Holder.TilingNew -> {
                if (item !is TaskTilingNew) return
                val binding = holder.tilingNewBinding
                val countDownTime = item.remainingSeconds
                val title = item.title
                val list = item.items
                binding.tvTaskItemTitle.text = title
                val adapter = TaskAdapter()
                binding.rvTilingContent.isNestedScrollingEnabled = false
                binding.rvTilingContent.layoutManager = LinearLayoutManager(context)
                binding.rvTilingContent.adapter = adapter
                adapter.setOnItemClickListener(TaskItemClickListener(adapter, 1))
                // Only a positive remaining time shows the timer; zero or negative hides it.
                if (countDownTime > 0) {
                    binding.timeTV.setVisible(true)
                    // Cancelling before launching keeps one countdown per adapter, so binding a
                    // second timed row stops the first row's timer.
                    countDownJob?.cancel()
                    countDownView = binding.timeTV
                    // If the context has no lifecycle owner, nothing is launched and countDownJob
                    // becomes null.
                    countDownJob = context.findLifecycleOwner()?.launch(block = {
                        countDownFlow(countDownTime).onEach {
                            // Each value emitted by countDownFlow is formatted as a clock string
                            // and written into this row's timer view.
                            binding.timeTV.text = DateUtils.formatClock(it.toLong())
                        }.collect { }
                    })
                } else {
                    binding.timeTV.setVisible(false)
                    // Identity check: the job is stopped only if it was writing into this same
                    // view, which a recycled holder may still be showing.
                    if (countDownView === binding.timeTV) countDownJob?.cancel()
                }
                adapter.setList(list)
            }
        }
    }
}
