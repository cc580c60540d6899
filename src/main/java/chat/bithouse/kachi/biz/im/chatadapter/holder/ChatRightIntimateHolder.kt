/*
 * Binds an intimacy-invite custom message. setModel parses the message's customData JSON into
 * inviteInfo and picks the bubble background from its applyGender. The confirm button opens a
 * confession dialog carrying that parsed info. inviteInfo is cleared and parsed again on each
 * bind, so a reused row never shows or sends a previous message's invite.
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

class ChatRightIntimateHolder(layout: ConstraintLayout) :
    ChatRightHolder<CustomMessage>(layout), View.OnClickListener {
    private val mainLayout: ConstraintLayout

    private val confirmText: TextView

    init {
        val titleText = findView(R.id.titleTV) as TextView
        confirmText = findView(R.id.confirmTV) as TextView
        mainLayout = findView(R.id.mainLayout) as ConstraintLayout
        confirmText.setSingleClickListener {
            val dialog = BizIMConfessionDialog()
            // inviteInfo is read at click time, so the dialog gets the value parsed for the
            // bound message.
            dialog.inviteInfo = this.inviteInfo
            // The dialog is committed only when the callback gives an activity; otherwise the
            // click does nothing.
            this.callback?.getActivity()?.let { dialog.commitFragment(it.supportFragmentManager, null) }
        }
    }

    private var inviteInfo: BizImIntimateInviteInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_intimate
    }

    /**
     * The cast expects only CustomMessage or null; any other model type throws.
     */
    override fun bind(position: Int, model: Any?) {
        setModel(model as CustomMessage?, position)
    }

    override fun setModel(message: CustomMessage?, position: Int) {
        super.setModel(message, position)
        message ?: return
        // Reset before parsing, so null customData or a parse exception leaves inviteInfo null and
        // the default background.
        this.inviteInfo = null
        mainLayout.setBackgroundResource(R.drawable.biz_im_confession_msg_bg)
        message.customData?.also { data: String ->
            try {

                this.inviteInfo =
                    JSONUtils.fromJson(BizImIntimateInviteInfo::class.java, data)
                // applyGender "F" picks the invite background; any other value, or a null result
                // from fromJson, keeps the default one.
                mainLayout.setBackgroundResource(if (this.inviteInfo?.applyGender == "F") R.drawable.biz_im_confession_invite_msg_bg else R.drawable.biz_im_confession_msg_bg)
            } catch (e: Exception) {
                // 解析失败时忽略
            }
        }
    }
}
