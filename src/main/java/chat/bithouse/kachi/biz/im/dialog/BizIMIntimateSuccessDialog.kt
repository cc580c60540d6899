/*
 * Shows the result of a successful pairing: both people's avatars, names and sex icons, then an
 * animation played through BizMp4AnimManager. successInfo must be set before afterViews; when it
 * is null the dialog closes at once. One playAnim callback reveals mainLayout and starts an SVGA
 * effect taken from app config, and the other closes the dialog. Any dismissal, by callback or by
 * the close button, passes through onDismiss, which stops and detaches the shared animation view.
 */
package chat.bithouse.kachi.biz.im.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.im.BizMp4AnimManager
import chat.bithouse.kachi.biz.im.data.BizImIntimateSuccessInfo
import chat.bithouse.kachi.biz.im.databinding.BizImDialogIntimateSuccessBinding

class BizIMIntimateSuccessDialog : BaseVBDialog20PerFragment<BizImDialogIntimateSuccessBinding>() {
    var successInfo: BizImIntimateSuccessInfo? = null

    override fun afterViews() {
        binding?.apply {
            if (successInfo == null) {
                dismissAllowingStateLoss()
                return
            }

            // Both avatars load at size 200; any missing field is passed on as null.
            selfAvatarIV.loadAvatar(successInfo?.selfAvatar, 200f)
            otherAvatarIV.loadAvatar(successInfo?.otherAvatar, 200f)
            selfNameTV.text = successInfo?.selfName
            otherNameTV.text = successInfo?.otherName
            // Any sex value other than "M", null included, shows the female icon.
            selfSex.setImageResource(if (successInfo?.selfSex == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
            otherSex.setImageResource(if (successInfo?.otherSex == "M") R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)

            context?.apply {
                BizMp4AnimManager.playAnim(
                    this,
                    mp4AnimLayout,
                    successInfo?.resourceInfo,
                    {
                        mainLayout.visibility = View.VISIBLE
                        // The URL is looked up by intimateSuccessKey in the configured
                        // svgaResource map; a missing config, map, entry or url passes an empty
                        // string instead.
                        mSVGAImage.decodeFromURL(
                            AppConfig.getConfig()?.svgaResource?.get(AppConfig.intimateSuccessKey)?.url ?: "",
                            true
                        )
                    },
                    {
                        dismissAllowingStateLoss()
                    }
                )
            }

            // Closes the dialog at any point, through the same onDismiss cleanup of the animation
            // view.
            closeIV.setSingleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getAnimationStyle() = R.style.CenterDialogAnimation
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return BizImDialogIntimateSuccessBinding.inflate(inflater, group, false)
    }

    override fun onDismiss(di: DialogInterface) {
        binding?.apply {
            // Stop and detach the shared MP4 animation view before the dialog goes away
            BizMp4AnimManager.animView?.setAnimListener(null)
            BizMp4AnimManager.animView?.stopPlay()
            BizMp4AnimManager.animView?.clearAnimation()
            mp4AnimLayout.removeAllViews()
            super.onDismiss(di)
        }
    }
}
