/*
 * Drives the post details list, where each row type has its own view-binding holder.
 * onCreateDefViewHolder maps the numeric view type to a BaseVH subclass, and convert switches on
 * that holder, binding only when the item is the matching DynamicDetailsUIState subtype. The
 * details row builds the post header, rich text and an image grid whose taps go to
 * DynamicImageTransitionCoordinator, while comment rows show the author, the text and a relative
 * time. The empty and visible-text rows first collapse to zero height, then take a height handed
 * back through a posted DispatchRunnable3 that receives this adapter. getDynamicItem exposes the
 * post to the image transition code.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.formatRelativeTime
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.databinding.ItemDynamicCommentBinding
import chat.bithouse.kachi.databinding.ItemDynamicCommentCountBinding
import chat.bithouse.kachi.databinding.ItemDynamicDetailsBinding
import chat.bithouse.kachi.databinding.ItemDynamicEmptyBinding
import chat.bithouse.kachi.databinding.ItemDynamicVisibleTextBinding
import chat.bithouse.kachi.dynamic.bean.DynamicCommentContent
import chat.bithouse.kachi.dynamic.bean.DynamicCommentCount
import chat.bithouse.kachi.dynamic.bean.DynamicCommentVisibleText
import chat.bithouse.kachi.dynamic.bean.DynamicDetails
import chat.bithouse.kachi.dynamic.bean.DynamicDetailsUIState
import chat.bithouse.kachi.dynamic.transition.DynamicImageSourceAdapter
import chat.bithouse.kachi.dynamic.transition.DynamicImageTransitionCoordinator
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.textutillib.model.TopicModel
import unnamed.DispatchRunnable3

class DynamicDetailsAdapter: BaseMultiItemQuickAdapter<DynamicDetailsUIState, BaseViewHolder>(), DynamicImageSourceAdapter {

    /**
     * Pixel height the list may fill. PreDrawRunnable subtracts the measured row heights from it,
     * so if this stays 0 the remainder it reports clamps to 0.
     */
    var availableHeight = 0
    /**
     * Copied into the header view on every details bind, so it must be set before the rows are
     * bound to take effect.
     */
    var filledPointFrom = ""

    /**
     * Only a DynamicDetails row yields a bean; count, comment, empty and visible-text rows and
     * out-of-range positions return null.
     */
    override fun getDynamicItem(position: Int): DynamicBean? {
        return (data.getOrNull(position) as? DynamicDetails)?.dynamicBean
    }

    companion object {
        const val defaultType = 0
    }

    /**
     * Each subclass keeps the binding its branch in convert reads, except CommentEmpty, which only
     * needs itemView.
     */
    abstract class BaseVH(view: View) : BaseViewHolder(view) {
        class Details(val binding: ItemDynamicDetailsBinding) : BaseVH(binding.root)
        class CommentCount(val binding: ItemDynamicCommentCountBinding) : BaseVH(binding.root)
        class CommentVisibleText(val binding: ItemDynamicVisibleTextBinding) : BaseVH(binding.root)
        class CommentContent(val binding: ItemDynamicCommentBinding) : BaseVH(binding.root)
        class CommentEmpty(binding: ItemDynamicEmptyBinding) : BaseVH(binding.root)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // View types map to holders as 1 details, 2 comment count, 3 comment, 4 empty and 5
        // visible text. convert picks its branch from the holder created here, not from the item.
        return when (viewType) {
            1 ->
                BaseVH.Details(ItemDynamicDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 ->
                BaseVH.CommentCount(ItemDynamicCommentCountBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            5 ->
                BaseVH.CommentVisibleText(ItemDynamicVisibleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            3 ->
                BaseVH.CommentContent(ItemDynamicCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            4 ->
                BaseVH.CommentEmpty(ItemDynamicEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else ->
                super.onCreateDefViewHolder(parent, viewType) as BaseVH
        }
    }

    override fun convert(holder: BaseViewHolder, item: DynamicDetailsUIState) {
        // Each branch also checks the item type, so a holder paired with a different UI state
        // keeps whatever it showed before.
        holder as BaseVH
        when (holder) {
            is BaseVH.Details -> {
                if (item is DynamicDetails) {
                    with(holder.binding) {
                        item.dynamicBean?.let { dynamic ->
                            contentView.tvDynamicContent.apply {
                                // The details page shows the whole description with no line limit.
                                maxLines = Int.MAX_VALUE
                            }
                            // A new grid and a new image adapter are made on every bind, so no
                            // image state carries over. The span count set here is replaced below
                            // whenever there are images.
                            contentView.rvDynamicImages.layoutManager = GridLayoutManager(context, 3)
                            val imageAdapter = DynamicImageAdapter()
                            imageAdapter.imageListener =
                                object : DynamicImageAdapter.ImageAdapterListener {
                                    // position is the tapped image's index in this post's resource
                                    // list; it is passed with the tapped view to open the
                                    // transition from the top activity.
                                    override fun onImageClick(position: Int, view: View?) {
                                        DynamicImageTransitionCoordinator.open(
                                            ActivityUtils.getTopActivity(),
                                            dynamic,
                                            position,
                                            view,
                                        )
                                    }
                                }
                            contentView.rvDynamicImages.adapter = imageAdapter
                            contentView.rvDynamicImages.isNestedScrollingEnabled = false
                            contentView.dynamicFooter.isVisible = false
                            // The card gets 4 dp side margins and the header 5 dp. The casts
                            // expect LinearLayout and ConstraintLayout params and throw
                            // ClassCastException otherwise.
                            contentView.cardContent.layoutParams =
                                (contentView.cardContent.layoutParams as LinearLayout.LayoutParams)
                                    .apply {
                                        marginStart = 4.dpToPxInt()
                                        marginEnd = 4.dpToPxInt()
                                    }
                            contentView.dynamicHeader.layoutParams =
                                (contentView.dynamicHeader.layoutParams as ConstraintLayout.LayoutParams)
                                    .apply {
                                        marginStart = 5.dpToPxInt()
                                        marginEnd = 5.dpToPxInt()
                                    }
                            contentView.dynamicHeader.apply {
                                filledPointFrom = this@DynamicDetailsAdapter.filledPointFrom
                                dynamicDetails = true
                                setData(dynamic)
                            }
                            // Each topic_map entry becomes a TopicModel of name and id for the
                            // rich text; a null map gives no topics.
                            val topics = mutableListOf<TopicModel>()
                            dynamic.topic_map?.forEach {
                                topics.add(TopicModel(it.name, it.id))
                            }
                            contentView.tvDynamicContent.setRichText(
                                "${dynamic.description} ",
                                contentView.tvDynamicContent.nameList,
                                topics,
                            )
                            // A null or blank description is still passed to setRichText() above, then the
                            // view is hidden here.
                            contentView.tvDynamicContent.setVisible(
                                !dynamic.description.isNullOrBlank(),
                            )
                            if (dynamic.resource.isNullOrEmpty()) {
                                imageAdapter.clear()
                                contentView.rvDynamicImages.isVisible = false
                            } else {
                                // Span count follows the image count: one image gets one column
                                // and is flagged bigPhoto, two get two columns, and three or more
                                // get three, so five images lay out as a row of 3 and a row of 2.
                                if (dynamic.resource?.size == 1) {
                                    // The flag is written into the bean's own resource object, so
                                    // it stays set after this bind.
                                    dynamic.resource?.get(0)?.bigPhoto = true
                                    contentView.rvDynamicImages.layoutManager = GridLayoutManager(context, 1)
                                } else if (dynamic.resource?.size == 2) {
                                    contentView.rvDynamicImages.layoutManager = GridLayoutManager(context, 2)
                                } else {
                                    contentView.rvDynamicImages.layoutManager = GridLayoutManager(context, 3)
                                }
                                // Every resource is tagged with parentPos 0 before the list is
                                // handed to the image adapter.
                                dynamic.resource?.forEach { it.parentPos = 0 }
                                imageAdapter.setData(dynamic.resource)
                                contentView.rvDynamicImages.isVisible = true
                            }
                        }
                    }
                }
            }

            is BaseVH.CommentCount -> {
                if (item is DynamicCommentCount) {
                    with(holder.binding) {
                        // The text is the localized comment label, a space and the count, so a
                        // count of 12 reads as the label followed by 12.
                        tvCommentCount.text = "${StringUtils.getString(R.string.comment)} ${item.count}"
                        // Text direction is forced to RTL only in an RTL locale; otherwise the
                        // layout's own setting stays.
                        if (BizUtils.isRtl()) {
                            tvCommentCount.textDirection = View.TEXT_DIRECTION_RTL
                        }
                    }
                }
            }

            is BaseVH.CommentContent -> {
                if (item is DynamicCommentContent) {
                    with(holder.binding) {
                        val comment = item.comment
                        avatarIV.apply {
                            // Tapping the avatar opens the author's user detail page. The uid is
                            // passed as it is, so it is null when userInfo is missing.
                            setSingleClickListener {
                                UserDetailBuilder(comment.userInfo?.uid).launchUserDetail(context)
                            }
                        }.also {
                            comment.userInfo?.let { user ->
                                it.loadWithDefaults(user.avatar.getMediumResizedUrl())
                                tvReplyUserName.text = user.nickname
                            }
                        }
                        if (BizUtils.isRtl()) {
                            tvContent.textDirection = View.TEXT_DIRECTION_RTL
                        }
                        tvContent.text = comment.content
                        // Seconds become milliseconds. When both timestamps are missing, each
                        // falls back to now, so the two values are nearly equal and the gap is
                        // about zero.
                        val commentTime = comment.commentTimestamp?.times(1000L) ?: System.currentTimeMillis()
                        val currentTime = comment.currentTimestamp?.times(1000L) ?: System.currentTimeMillis()
                        tvReplyTime.text = commentTime.formatRelativeTime(context, currentTime)
                    }
                }
            }

            is BaseVH.CommentEmpty -> {
                // The same params object is edited here and reassigned in the callback; assigning
                // layoutParams again requests a new layout pass.
                val layoutParams = holder.itemView.layoutParams
                // The row stays collapsed at 0 until the posted callback supplies a height.
                layoutParams.height = 0
                // Height is resolved after layout; too small a height falls back to wrap_content
                holder.itemView.post(
                    DispatchRunnable3(holder.itemView, { height: Int ->
                        layoutParams.height = if (height - 222.dpToPxInt() <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
                        holder.itemView.layoutParams = layoutParams
                    }, this, 6),
                )
            }

            is BaseVH.CommentVisibleText -> {
                if (item is DynamicCommentVisibleText) {
                    with(holder.binding) {
                        tvCommentVisibleMsg.text = item.text
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = 0
                        // Height is resolved after layout; too small a height falls back to wrap_content
                        holder.itemView.post(
                            DispatchRunnable3(holder.itemView, { height: Int ->
                                layoutParams.height = if (height - 40.dpToPxInt() <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else height
                                holder.itemView.layoutParams = layoutParams
                            }, this@DynamicDetailsAdapter, 6),
                        )
                    }
                }
            }
        }
    }
}
