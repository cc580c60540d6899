/*
 * Shows a room invite message by parsing customData into a BizImRoomInviteInfo and filling in the
 * cover, name, localized description and first tag. The parsed info is kept so that onClick can
 * pass its goto value to a dispatch service looked up by route path.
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

class ChatRightRoomInviteHolder(view: View) : ChatRightHolder<CustomMessage>(view), View.OnClickListener {
    /**
     * Assigned on every parse, before any view is touched, and read when roomInviteContainer is
     * clicked.
     */
    var info: BizImRoomInviteInfo? = null
    /**
     * These views must be assigned before setModel. Reading one that is unassigned throws, and the
     * catch block ends the bind without any visible error.
     */
    lateinit var coverView: AppCompatImageView
    lateinit var titleView: AppCompatTextView
    lateinit var tagIcon: AppCompatImageView
    lateinit var descView: AppCompatTextView
    lateinit var tagNameView: AppCompatTextView

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_room_invite
    }

    override fun bind(position: Int, data: Any?) {
        setModel(data as CustomMessage?, position)
    }

    override fun setModel(message: CustomMessage?, position: Int) {
        super.setModel(message, position)
        if (message == null) return
        val json = message.customData ?: return
        try {
            val roomInfo = JSONUtils.fromJson(BizImRoomInviteInfo::class.java, json).also {
                this.info = it
            }
            // A null parse result has already been stored in info when this !! throws, and the
            // exception is then caught.
            coverView.loadWithDefaults(roomInfo!!.cover)
            titleView.text = roomInfo.prName
            // A missing description shows as empty text.
            descView.text = roomInfo.desc?.getLocalizedText() ?: ""
            // Only the first tag is shown
            roomInfo.tags?.getOrNull(0)?.run {
                tagIcon.loadWithCircle(icon)
                tagNameView.text = nameLang?.getLocalizedText()
                tagNameView.setTextColor(textColor.parseColorOrDefault(null))
            } ?: run {
                tagIcon.setImageDrawable(null)
                tagNameView.text = ""
            }
        } catch (ignore: Exception) {
        }
    }

    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        // The base click handling runs before the dispatch call.
        super.onClick(view)
        // If the path does not resolve to a DispatchBuriedService, nothing is dispatched. A null
        // goto is sent as an empty string.
        if (view?.id == R.id.roomInviteContainer) {
            (CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService)
                ?.trackDispatch(info?.`goto` ?: "")
        }
    }
}
