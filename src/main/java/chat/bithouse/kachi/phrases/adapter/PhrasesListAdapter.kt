/*
 * Shows a list of phrase rows, plus an add placeholder row, using the base adapter's support for
 * several view types. onCreateDefViewHolder inflates a view binding for each view type and wraps
 * it in a BaseVH subclass. convert casts the holder back to that subclass to fill its binding.
 * Content rows show the greet's image, name, text and review badge, pass edit taps to onEditClick,
 * and open the phrase route with the greet's fields. The placeholder row opens the same route with
 * no phrase data.
 */
package chat.bithouse.kachi.phrases.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.compose.ShadowContainer
import chat.bithouse.kachi.databinding.ItemCommentPhrasesContentBinding
import chat.bithouse.kachi.databinding.ItemCommentPhrasesEmptyBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.phrases.data.AuditGreet
import chat.bithouse.kachi.phrases.data.PhrasesContent
import chat.bithouse.kachi.phrases.data.PhrasesEmpty
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhrasesListAdapter(
    private val onEditClick: (AuditGreet) -> Unit,
) : BaseMultiItemQuickAdapter<MultiItemEntity, PhrasesListAdapter.BaseVH>(null) {

    /**
     * Passed as the last argument of both openPhrases calls. The click lambdas read it when
     * tapped, not when bound, so a later change also applies to rows already on screen.
     */
    var source: Int = 0

    override fun convert(holder: BaseVH, data: MultiItemEntity) {
        when (data) {
            is PhrasesContent -> {
                val greet = data.greet
                // If the holder is not the content subclass, the row returns unbound rather than
                // throwing.
                val binding = (holder as? BaseVH.ItemPhrasesContent)?.binding ?: return
                // Disposes the composition when the view tree's lifecycle owner is destroyed
                // instead of on detach, so recycled rows are not recomposed from scratch while
                // scrolling. The ShadowContainer has empty content and only draws the card's
                // background and shadow.
                binding.cardRoot.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                binding.cardRoot.setContent {
                    ShadowContainer(
                        backgroundColor = Color.White,
                        shadowColor = Color(0x1A112788),
                        shadowOffsetX = 0.dp,
                        outerPadding = PaddingValues(20.dp, 8.dp, 20.dp, 8.dp),
                        clip = false
                    ) {
                    }
                }
                binding.ivImage.loadWithDefaults(greet.image)
                binding.tvName.text = greet.batchName
                binding.tvPhrasesText.text = greet.text
                // Listeners are set again on every bind so a recycled view acts on the greet it
                // now shows, not on an earlier one.
                setSingleClickListener(binding.vClickEdit) {
                    onEditClick(greet)
                }
                setSingleClickListener(binding.cardContent) {
                    RouterConfig.Home.openPhrases(
                        greet.text,
                        greet.image,
                        greet.audio,
                        greet.audioDuration,
                        greet.batchId?.toString(),
                        greet.batchName,
                        greet.status,
                        greet.textFailReason,
                        greet.imageFailReason,
                        greet.audioFailReason,
                        source
                    )
                }
                // All three badges are hidden first because views are recycled. A status other
                // than 0, 1 or 2 therefore leaves no badge visible.
                binding.tvReviewing.isGone = true
                binding.tvReviewFail.isGone = true
                binding.tvReviewSuccess.isGone = true
                // Review status: 0 reviewing, 1 approved, 2 rejected
                when (greet.status) {
                    0 -> {
                        binding.tvReviewing.isVisible = true
                    }
                    1 -> {
                        binding.tvReviewSuccess.isVisible = true
                    }
                    2 -> {
                        binding.tvReviewFail.isVisible = true
                    }
                }
            }
            is PhrasesEmpty -> {
                // Same early return as for content rows when the holder is not the empty subclass.
                val binding = (holder as? BaseVH.ItemPhrasesEmpty)?.binding ?:return
                setSingleClickListener(binding.clRoot) {
                    EventAgentWrapper.track("common_phrase_add_click")
                    // Every phrase field is null; only source is given.
                    RouterConfig.Home.openPhrases(null, null, null, null, null, null,null, null, null,null,source)
                }
            }
        }
    }

    /**
     * Other view types fall back to the base adapter's default holder creation, so convert's casts
     * will not match them.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        // View types: 1 phrase item, 2 empty placeholder
        return when (viewType) {
            1 -> {
                BaseVH.ItemPhrasesContent(
                    ItemCommentPhrasesContentBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                BaseVH.ItemPhrasesEmpty(
                    ItemCommentPhrasesEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Sealed so that each holder has its own typed binding, and convert reaches that binding by
     * casting to the matching subclass.
     */
    sealed class BaseVH(view: View) : BaseViewHolder(view) {
        class ItemPhrasesContent(val binding: ItemCommentPhrasesContentBinding) : BaseVH(binding.root)
        class ItemPhrasesEmpty(val binding: ItemCommentPhrasesEmptyBinding) : BaseVH(binding.root)

    }

}
