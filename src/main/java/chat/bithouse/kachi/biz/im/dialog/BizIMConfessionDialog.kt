/*
 * Plays an animation for an invite and, from one of the animation manager's callbacks, opens the
 * confession detail route for that invite. The caller sets inviteInfo before the views are built.
 * afterViews reads it, passes its resource info to BizMp4AnimManager and dismisses the dialog from
 * either callback. onDismiss then stops and detaches the manager's shared animation view and
 * empties this dialog's container.
 */
package chat.bithouse.kachi.biz.im.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.im.BizMp4AnimManager
import chat.bithouse.kachi.biz.im.data.BizImIntimateInviteInfo
import chat.bithouse.kachi.biz.im.databinding.BizImDialogConfessionBinding
import com.alibaba.android.arouter.launcher.ARouter

class BizIMConfessionDialog : BaseVBDialog20PerFragment<BizImDialogConfessionBinding>() {
    /**
     * Read in afterViews; if it is still null there, the dialog dismisses itself at once and plays
     * nothing.
     */
    var inviteInfo: BizImIntimateInviteInfo? = null

    override fun afterViews() {
        binding?.apply {
            if (inviteInfo == null) {
                dismissAllowingStateLoss()
                return
            }

            context?.apply {
                BizMp4AnimManager.playAnim(this, mp4AnimLayout, inviteInfo?.resourceInfo, {
                    // The extras carry the applicant id (0 when absent), uid and gender; uid and
                    // gender may be null.
                    ARouter.getInstance().build("/app/app/confessionDetail")
                        .withInt("/app/app/key_confession_id", inviteInfo?.applyId ?: 0)
                        .withString("/app/app/key_confession_apply_uid", inviteInfo?.applyUid)
                        .withString("/app/app/key_confession_gender", inviteInfo?.applyGender)
                        .navigation()
                    dismissAllowingStateLoss()
                }) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getAnimationStyle() = R.style.CenterDialogAnimation
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return BizImDialogConfessionBinding.inflate(inflater, group, false)
    }

    override fun onDismiss(di: DialogInterface) {
        binding?.apply {
            // Stop and detach the shared MP4 animation view before the dialog goes away
            BizMp4AnimManager.animView?.setAnimListener(null)
            BizMp4AnimManager.animView?.stopPlay()
            BizMp4AnimManager.animView?.clearAnimation()
            // Emptying the container removes the animation view from this dialog's layout after
            // the manager's view has been stopped.
            mp4AnimLayout.removeAllViews()
            super.onDismiss(di)
        }
    }
}
