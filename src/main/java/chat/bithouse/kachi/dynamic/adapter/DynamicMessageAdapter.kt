/*
 * Binds rows of interaction messages. Each row shows the other user's avatar, name, action text
 * and a relative time, plus a preview of the moment: a video cover with a play icon, an image
 * thumbnail, or the text description. Rows already read are dimmed. Rows are built from view
 * binding in onCreateDefViewHolder, and convert relies on receiving those Holder instances.
 */
package chat.bithouse.kachi.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.formatRelativeTime
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.databinding.ItemDynamicMessageBinding
import chat.bithouse.kachi.dynamic.bean.DynamicMessageBean
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.MiscUtils
import java.util.Objects

class DynamicMessageAdapter :
    BaseQuickAdapter<DynamicMessageBean.DynamicMessageItem, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, item: DynamicMessageBean.DynamicMessageItem) {
        // The cast holds only for holders made by onCreateDefViewHolder; no layout id is passed to
        // the base adapter.
        val binding = (holder as Holder).binding
        val userInfo = item.userInfo
        val moment = item.moment
        val resources = moment?.resource ?: emptyList()
        binding.ivAvatar.loadWithDefaults((userInfo?.avatar).getMediumResizedUrl())
        binding.tvName.text = userInfo?.nickname
        binding.tvAction.text = item.interactiveText
        val timestamp = item.interactiveTimestamp
        // Timestamps arrive in seconds and are turned into milliseconds, so 90 becomes 90000. A
        // missing event time or reference time falls back to the device clock.
        val millis = timestamp?.let { it * 1000L } ?: System.currentTimeMillis()
        binding.tvTime.text = millis.formatRelativeTime(
            context,
            item.currentTimestamp?.let { it * 1000L } ?: System.currentTimeMillis()
        )
        // Every preview view is hidden first, because recycled holders keep the visibility from
        // their previous item.
        binding.vTextBg.visibility = View.GONE
        binding.tvDynamicContent.visibility = View.GONE
        binding.ivImage.visibility = View.GONE
        binding.ivVideoPlay.visibility = View.GONE
        binding.ivAvatar.setSingleClickListener { clickView ->
            TrackInstrument.trackViewOnClick(clickView)
            UserDetailBuilder(userInfo?.uid).launchUserDetail(clickView.context)
        }
        // Video is checked before image, and the first resource supplies the preview: its cover
        // for videos, its thumb for images.
        if (moment?.isVideo() == true) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivVideoPlay.visibility = View.VISIBLE

            val first = resources.getOrNull(0)
            val cover = (first?.cover).getMediumResizedUrl()
            val loader = Coil.imageLoader(binding.ivImage.context)
            val builder = ImageRequest.Builder(binding.ivImage.context).data(cover)
            MiscUtils.enqueueImageRequest(builder, binding.ivImage, loader)
        } else if (moment?.isImage() == true) {
            binding.ivImage.visibility = View.VISIBLE
            val first = resources.getOrNull(0)
            val cover = (first?.thumb).getMediumResizedUrl()
            val loader = Coil.imageLoader(binding.ivImage.context)
            val builder = ImageRequest.Builder(binding.ivImage.context).data(cover)
            MiscUtils.enqueueImageRequest(builder, binding.ivImage, loader)
        } else {
            binding.vTextBg.visibility = View.VISIBLE
            binding.tvDynamicContent.visibility = View.VISIBLE
            binding.tvDynamicContent.text = moment?.description
        }
        // Read messages are drawn at 65% opacity.
        binding.clRoot.alpha = if (item.checkIsRead()) 0.65f else 1f
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemDynamicMessageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(Objects.requireNonNull(binding))
    }

    class Holder(val binding: ItemDynamicMessageBinding) : BaseViewHolder(binding.getRoot())
}
