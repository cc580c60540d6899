/*
 * Renders a list of certification rights that mixes section titles and right entries, choosing
 * each row's layout from the item's itemType. onCreateDefViewHolder inflates a view-binding holder
 * for that type, and convert then fills it from the matching data class. A row is bound only when
 * the item class and the holder subclass agree.
 */
package chat.bithouse.kachi.main.my.certification.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.databinding.ItemCertificationRightBinding
import chat.bithouse.kachi.databinding.ItemCertificationRightTitleBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Passing null to the base adapter makes it start with an empty list, so items must be supplied
 * afterwards.
 */
class CertificationRightsAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, CertificationRightsAdapter.BaseVH>(null) {

    sealed class BaseVH(view: View) : BaseViewHolder(view) {
        class Right(val binding: ItemCertificationRightBinding) : BaseVH(binding.root)
        class Title(val binding: ItemCertificationRightTitleBinding) : BaseVH(binding.root)
    }

    override fun convert(holder: BaseVH, item: MultiItemEntity) {
        when (item) {
            is CertificationRightTitleItem -> {
                // If the holder kind does not match the item, for example a title item arriving in
                // a Right holder, the row is left unbound instead of throwing.
                if (holder is BaseVH.Title) {
                    val b = holder.binding
                    b.tvSectionTitle.text = item.title
                    b.tvSectionTitle.setTextColor(item.titleColor)
                }
            }
            is CertificationRightContentItem -> {
                if (holder is BaseVH.Right) {
                    val b = holder.binding
                    b.ivRightIcon.loadWithDefaults(item.icon)
                    // A null name is shown as empty text.
                    b.tvRightName.text = item.name ?: ""
                    b.tvRightName.setTextColor(item.textColor)
                }
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            // 1 is the itemType that CertificationRightContentItem reports and 2 is the one
            // CertificationRightTitleItem reports, so these two branches must stay in step with
            // those getters. Any other type is handed to the base adapter.
            1 -> BaseVH.Right(ItemCertificationRightBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            2 -> BaseVH.Title(ItemCertificationRightTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

}
