/*
 * Renders one share platform as an icon and a label chosen from the item's name, with a fixed 48dp
 * icon when isFromRoom is set.
 */
package chat.bithouse.kachi.biz.baseui.share

import android.content.Context
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.baseui.databinding.ItemShareBinding
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults

class ShareItemView : RelativeLayout {
    lateinit var binding: ItemShareBinding

    constructor(context: Context) : super(context)


    fun setModel(item: SharePlatItem) {
        // 来自直播间的分享，图标尺寸固定为48dp
        if (item.isFromRoom) {
            // The icon's layout params are cast to ConstraintLayout.LayoutParams, so the item
            // layout must keep ivIcon inside a ConstraintLayout.
            val lp = binding.ivIcon.layoutParams
            val mIvLp = lp as ConstraintLayout.LayoutParams
            mIvLp.width = SizeUtils.dpToPx(48f)
            mIvLp.height = SizeUtils.dpToPx(48f)
            binding.ivIcon.layoutParams = mIvLp
        }

        val info=item.name


        //分享平台ICON的显示
        var resId=if (info=="WhatsApp") {
            R.drawable.live_share_whatsapp
        } else if (info=="Facebook") {
            R.drawable.live_share_facebook
        } else{
            if (info=="link" || info!=SharePlatItem.SHARE_FRIEND){
                R.drawable.live_share_link
            }else{
                R.drawable.live_share_friend
            }
        }

        binding.ivIcon.visibility = VISIBLE
        binding.ivIcon.loadWithDefaults(resId)
        //分享平台名称
        binding.tvName.text=if (info=="WhatsApp") {
            item.name
        }else if (info=="Facebook") {
            item.name
        }else{
            if (info==SharePlatItem.SHARE_FRIEND){
                item.name
            }else{
                context.getString(R.string.siliao_xiaoxi_fuzhi)
            }
        }
    }

}
