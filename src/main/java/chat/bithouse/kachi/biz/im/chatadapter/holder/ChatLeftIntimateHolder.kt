/*
 * Renders an incoming intimacy-invite custom message. bindMessage parses the message's customData
 * JSON into invite info, stores it, and picks the bubble background from the applicant's gender.
 * The confirm button, wired once in init, opens a confession dialog carrying whatever invite info
 * was last bound. The dialog is committed on the callback activity's fragment manager.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.im.data.BizImIntimateInviteInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.dialog.BizIMConfessionDialog
import chat.bithouse.kachi.lib.utils.JSONUtils

import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatLeftIntimateHolder(layout: ConstraintLayout): ChatLeftHolder<CustomMessage>(layout), View.OnClickListener {

    val mainLayout: ConstraintLayout

    /**
     * Reset on every non-null bind, so a failed parse never leaves the previous row's invite on a
     * recycled holder.
     */
    var inviteInfo: BizImIntimateInviteInfo? = null

    init {
        TrackInstrument.trackViewOnClick(ChatLeftIntimateHolder::class.java, layout)
        val titleTV = getView(R.id.titleTV) as TextView
        val confirmTV = getView(R.id.confirmTV) as TextView
        mainLayout = getView(R.id.mainLayout) as ConstraintLayout

        // The listener is set once per holder and reads inviteInfo at click time, so it follows
        // the latest bind. The dialog appears only if the callback supplies an activity.
        confirmTV.setSingleClickListener {
            TrackInstrument.trackViewOnClick(ChatLeftIntimateHolder::class.java, it)
            val dialog = BizIMConfessionDialog()
            dialog.inviteInfo = inviteInfo
            callback?.getActivity()?.let { dialog.commitFragment(it.supportFragmentManager, null) }
        }
    }

    override fun bind(position: Int, data: Any?) {
        bindMessage(data as CustomMessage?, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_intimate
    }

    override fun bindMessage(message: CustomMessage?, position: Int) {
        super.bindMessage(message, position)
        // A null message leaves the previous inviteInfo and background untouched.
        message?.run {
            inviteInfo = null
            mainLayout.setBackgroundResource(R.drawable.biz_im_confession_msg_bg)
            val dataStr = customData
            if (dataStr != null) {
                try {
                    val custom = JSONUtils.fromJson(
                        BizImIntimateInviteInfo::class.java,
                        dataStr
                    )
                    inviteInfo = custom
                    // "F" selects the invite background. Any other value, or a null parse result,
                    // keeps the default confession background.
                    mainLayout.setBackgroundResource(
                        if (custom?.applyGender == "F")
                            R.drawable.biz_im_confession_invite_msg_bg
                        else
                            R.drawable.biz_im_confession_msg_bg
                    )
                } catch (_: Exception) {
                }
            }
        }
    }
}
