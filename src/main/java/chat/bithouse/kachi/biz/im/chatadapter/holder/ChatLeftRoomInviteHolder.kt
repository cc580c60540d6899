/*
 * Shows an incoming room-invite message by parsing its custom JSON into BizImRoomInviteInfo. It
 * fills the cover, title, localized description and the first tag, and keeps the parsed info for
 * click handling. The five view fields are lateinit and are only touched inside setModel's try.
 * Tapping roomInviteContainer resolves a dispatch service by route path and hands it the invite's
 * goto value.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.baseui.kt.loadWithCircle
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.im.data.BizImRoomInviteInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.service.DispatchBuriedService
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class ChatLeftRoomInviteHolder(view: View) : ChatLeftHolder<CustomMessage>(view),
    View.OnClickListener {

    override fun getLayoutId() = R.layout.biz_im_holder_room_invite

    override fun bind(position: Int, data: Any?) {
        setModel(data as CustomMessage?, position)
    }

    override fun setModel(message: CustomMessage?, position: Int) {
        super.setModel(message, position)
        message?.customData?.apply {
            try {
                // `this` is the customData string; a null result makes the `!!` on the next line
                // throw, and the surrounding catch absorbs it.
                val inviteInfo = JSONUtils.fromJson(BizImRoomInviteInfo::class.java, this)
                this@ChatLeftRoomInviteHolder.inviteInfo = inviteInfo
                coverView.loadWithDefaults(inviteInfo!!.cover)
                titleView.text = inviteInfo.prName
                descView.text = inviteInfo.desc?.getLocalizedText() ?: ""
                //tag
                inviteInfo.tags?.getOrNull(0)?.also {
                    this@ChatLeftRoomInviteHolder.tagIconView.loadWithCircle(it.icon)
                    tagTextView.text = it.nameLang?.getLocalizedText()
                    tagTextView.setTextColor(parseColorOrDefault(it.textColor,null))
                } ?: run {
                    tagIconView.setImageDrawable(null)
                    tagTextView.text = ""
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        // The base click handling runs before this holder's own routing.
        super.onClick(view)
        when (view?.id) {
            // If the route does not resolve to a DispatchBuriedService, the safe cast gives null
            // and nothing is tracked; a missing goto is sent as an empty string.
            R.id.roomInviteContainer -> {
                (CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService)
                    ?.trackDispatch(inviteInfo?.goto ?: "")
            }
        }
    }

    /**
     * Last parsed invite, read by onClick; it keeps its earlier value when the message or
     * customData is null.
     */
    private var inviteInfo: BizImRoomInviteInfo? = null

    lateinit var coverView: AppCompatImageView
    lateinit var titleView: AppCompatTextView
    lateinit var descView: AppCompatTextView
    lateinit var tagTextView: AppCompatTextView
    lateinit var tagIconView: AppCompatImageView
}
