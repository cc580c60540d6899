/*
 * Shows the outcome of opening a red packet as a centered dialog. The caller sets the packet id,
 * code, sender, coins and result state before showing it, and afterViews reads them to fill the
 * sender row and pick success or failure content. The thanks, close and detail buttons each
 * dismiss it. Thanks also tracks an event and passes the sender's uid and nickname to
 * onThanksListener, while detail opens the detail dialog with the same packet id and code.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.DialogReceiveRedPacketBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.data.RoomRedPacketDetailUserInfo
import unnamed.MiscUtils

class ReceiveRedPacketDialog : BaseVBFDialogFragment<DialogReceiveRedPacketBinding>() {

    var packetId: Long = 0
    var packetCode: String? = null
    var senderInfo: RoomRedPacketDetailUserInfo? = null

    /**
     * Receives the uid through toString on a nullable value, so a missing sender gives the text
     * "null"; the nickname falls back to an empty string.
     */
    var onThanksListener: ((uid: String, nickname: String) -> Unit)? = null

    // 0 shows the success content, any other value the failure content
    var resultState: Int = 0

    /**
     * Shown as "+" plus the value, so the default renders "+20".
     */
    var coins: Int = 20

    override fun afterViews() {
        val binding = binding ?: return
        binding.coinsTV.text = "+$coins"
        binding.nicknameTV.text = senderInfo?.nickname
        binding.avatarIV.loadAvatar(senderInfo?.avatar, 200f)
        // Any gender other than "F", including a missing sender, shows male.
        binding.sexView.setSex(if (senderInfo?.gender == "F") SexView.Sex.Female else SexView.Sex.Male)
        binding.sexView.setAge("${senderInfo?.age}")

        binding.contentSuccessLL.setVisible(resultState == 0)
        binding.thanksTV.setVisible(resultState == 0)
        binding.contentFailedLL.setVisible(resultState != 0)
        // Only -1 and 1 set the failure text; another nonzero state, such as 2, shows the failure
        // block with the layout's own text.
        when(resultState) {
            -1 -> {
                binding.contentFailedTV.text = StringUtils.getString(R.string.huojian_meiqiangdao_jieguo)
            }
            1 -> {
                binding.contentFailedTV.text = StringUtils.getString(R.string.huojian_qiang_toast4)
            }
        }
        binding.thanksTV.setSingleClickListener {
            EventAgentWrapper.track("thx_red_envolope_click")
            onThanksListener?.invoke(senderInfo?.uid.toString(), senderInfo?.nickname ?: "")
            dismissAllowingStateLoss()
        }
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        binding.detailTV.setSingleClickListener {
            // This dialog is dismissed first, then the detail dialog is committed to the parent
            // manager with the copied id and code.
            dismissAllowingStateLoss()
            RoomReceiveRedPacketDetailDialog().apply {
                this.packetId = this@ReceiveRedPacketDialog.packetId
                this.envelopeType = this@ReceiveRedPacketDialog.packetCode
            }.commitFragment(parentFragmentManager, null)
        }
    }


    override fun getAnimationStyle(): Int =  R.style.CenterDialogAnimation

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        val params = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0).apply {
            width = getWidth()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            windowAnimations = getAnimationStyle()
            // Full dim here; onStart later sets it to 0.75.
            dimAmount = 1f
        }
        window.attributes = params
        // A ColorDrawable with no color is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogReceiveRedPacketBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Requires a window. It reapplies the size and overrides the dim set in applyWindowStyle.
        val params = window?.attributes!!
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }
}
