/*
 * Tells the user a medal has been earned, using the caller-set decoration for the name, the icon
 * and an SVGA animation. initViews fills these views once; confirm opens MedalWallActivity for the
 * current user, while close dismisses.
 */
package chat.bithouse.kachi.main.my.decoration.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogRewardMedalBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.main.my.activity.MedalWallActivity
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import coil.load

/**
 * 勳章獲得提示彈窗
 */
class RewardMedalDialog : BaseVBDialog20PerFragment<DialogRewardMedalBinding>() {

    var decoration: DecorationBean? = null


    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRewardMedalBinding {
        return DialogRewardMedalBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        val bd = binding ?: return
        // Dismissal does not return here. initViews keeps going, so the content views stay
        // unfilled and only the buttons are wired.
        if (decoration == null) {
            dismissAllowingStateLoss()
        }

        decoration?.let {
            bd.contentTV.text = StringUtils.getString(R.string.xunzhang_huode_tishi, it.name)
            bd.iconIV.load(it.icon)
            // A null resource is passed to decodeFromURL as an empty string.
            bd.mSVGAImage.decodeFromURL(it.resource?: "", true, null)
        }

        bd.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        // Confirm opens the medal wall with the uid and nickname from BizUtils, but it does not
        // dismiss this dialog.
        bd.confirmTV.setSingleClickListener {
            context?.let {
                MedalWallActivity.start(it, BizUtils.getUid(), BizUtils.getNickname())
            }
        }

    }

}
