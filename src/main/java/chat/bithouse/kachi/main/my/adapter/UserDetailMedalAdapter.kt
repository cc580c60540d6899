/*
 * Shows a user's medals, each row holding two image views loaded from the same icon URL: one
 * plain, and one grayscale at quarter opacity. The bean's isOwn flag picks which one is visible.
 * onCreateDefViewHolder builds rows through view binding, and convert fills them.
 */
package chat.bithouse.kachi.main.my.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.databinding.ItemUserDetailMedalBinding
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows come from view binding in onCreateDefViewHolder, so the layout id 0 given to the base
 * adapter is not used for inflation.
 */
class UserDetailMedalAdapter : BaseQuickAdapter<DecorationBean, UserDetailMedalAdapter.Holder>(0) {
    class Holder(val binding: ItemUserDetailMedalBinding) : BaseViewHolder(binding.root)

    override fun convert(
        holder: Holder,
        value: DecorationBean
    ) {
        val binding = holder.binding
        /**
         * Both visibilities are set on every bind because holders are recycled; setting only one
         * branch would leave the previous row's state behind.
         */
        if (value.isOwn) {
            binding.ivMedalLight.visibility = View.VISIBLE
            binding.ivMedalNotLit.visibility = View.GONE
        } else {
            binding.ivMedalLight.visibility = View.GONE
            binding.ivMedalNotLit.visibility = View.VISIBLE
        }

        /**
         * Both images are loaded whatever isOwn is, so a rebind with the flag flipped needs no
         * extra load.
         */
        binding.ivMedalLight.load(value.icon)

        binding.ivMedalNotLit.load(value.icon) {
            transformations(GrayScaleTransformation())
        }
        binding.ivMedalNotLit.alpha = 0.25f
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        val binding = ItemUserDetailMedalBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }
}
