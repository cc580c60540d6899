/*
 * Binds a custom chat message whose extendsData JSON, parsed into BizImIntimateSuccessInfo,
 * supplies a gift icon. Tapping the gift background opens BizIMIntimateSuccessDialog carrying that
 * parsed info. The constructor looks up the views and installs the tap listener once. The listener
 * reads intimateInfo at tap time, so it uses whatever the latest setModel left there. setModel
 * clears that field, parses the payload, fills names and avatars from the callback, and assigns
 * self and other genders by comparing applyUid to the current uid.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.im.data.BizImIntimateSuccessInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.dialog.BizIMIntimateSuccessDialog
import chat.bithouse.kachi.lib.utils.JSONUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatIntimateSuccessHolder : ChatEmptyHolder<CustomMessage>, View.OnClickListener {
    val giftImageView: ImageView

    constructor(itemView: ConstraintLayout) : super(itemView) {
        TrackInstrument.trackViewOnClick(ChatIntimateSuccessHolder::class.java, itemView)
        giftImageView = getView(R.id.giftIV) as ImageView

        val giftBgView = getView(R.id.giftBgIV) as ImageView
        giftBgView.setSingleClickListener {
            TrackInstrument.trackViewOnClick(ChatIntimateSuccessHolder::class.java, it)
            val dialog = BizIMIntimateSuccessDialog()
            // The value is read at tap time. It is null when the bound message had no extendsData
            // or its JSON failed to parse.
            dialog.successInfo = intimateInfo
            // Without a callback or an activity the tap is skipped.
            callback?.getActivity()?.let { dialog.commitFragment(it.supportFragmentManager, null) }
        }
    }

    private var intimateInfo: BizImIntimateSuccessInfo? = null

    override fun bind(position: Int, item: Any?) {
        val customMessage = item as CustomMessage?
        setModel(customMessage, position)
    }

    override fun setModel(msg: CustomMessage?, position: Int) {
        super.setModel(msg, position)
        // Cleared first so that a message without extendsData, or with JSON that fails to parse,
        // cannot hand the previous message's info to the dialog.
        intimateInfo = null
        msg?.extendsData?.let { json ->
            try {
                intimateInfo = JSONUtils.fromJson(BizImIntimateSuccessInfo::class.java, json)
                intimateInfo?.selfName = callback?.getSelfInfo()?.nickname
                intimateInfo?.selfAvatar = callback?.getSelfInfo()?.avatar
                intimateInfo?.otherName = callback?.getFriendInfo()?.nickname
                intimateInfo?.otherAvatar = callback?.getFriendInfo()?.avatar

                // If applyUid matches the current uid, self takes applyGender. Otherwise self
                // takes receiverGender, and other always takes the remaining one.
                val isSelfApply = intimateInfo?.applyUid == BizUtils.uid
                if (isSelfApply) {
                    intimateInfo?.selfSex = intimateInfo?.applyGender
                    intimateInfo?.otherSex = intimateInfo?.receiverGender
                } else {
                    intimateInfo?.selfSex = intimateInfo?.receiverGender
                    intimateInfo?.otherSex = intimateInfo?.applyGender
                }
                // The icon URL may be null here. The dark default gift drawable is passed as the
                // placeholder.
                giftImageView.loadWithPlaceholder(intimateInfo?.icon, R.drawable.register_gift_square_def_dark)
            } catch (e: Exception) {
                // Malformed payloads leave the views as they are
            }
        }
    }
}
