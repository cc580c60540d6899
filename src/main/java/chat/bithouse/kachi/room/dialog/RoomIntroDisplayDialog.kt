/*
 * Shows a room's intro text alongside the profile of the user it belongs to. The caller must call
 * setIntro and setUserInfo before the views are built, because afterViews copies both fields into
 * the binding once. After that, tapping the avatar opens that user's detail page and the close
 * icon dismisses the dialog.
 */
package chat.bithouse.kachi.room.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.UserResource
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.baseui.utils.loadSvga
import chat.bithouse.kachi.databinding.DialogRoomIntroDisplayBinding
import chat.bithouse.kachi.main.my.UserDetailActivity

class RoomIntroDisplayDialog : BaseVBDialog20PerFragment<DialogRoomIntroDisplayBinding>() {
    private var userInfo: BizUserInfo? = null
    /**
     * Defaults to empty, so the text view is blank when setIntro is never called.
     */
    private var intro: String = ""

    /**
     * Runs once after inflation, so setter calls made later do not refresh what is shown.
     */
    override fun afterViews() {
        binding?.run {
            tvIntroContent.text = intro
            ivAvatar.loadImage(userInfo?.avatar)
            tvUserName.text = userInfo?.nickname
            ivVerified.isVisible = userInfo?.isVerified == true
            tvUserId.text = userInfo?.huajiao_id
            updateAvatarFrame(userInfo?.avatarFrame)
            // When userInfo is null or isMale is not true, the female icon is shown.
            ivSex.setImageResource(if (userInfo?.isMale == true) R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
            ivClose.setSingleClickListener {
                // Unlike dismiss(), this does not throw if the host's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
            ivAvatar.setSingleClickListener {
                // With no user set, the uid passed here is null.
                UserDetailActivity.start(getActivity(), getUserInfo()?.uid)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomIntroDisplayBinding {
        return DialogRoomIntroDisplayBinding.inflate(inflater, container, false)
    }

    /**
     * The SVGA animation is loaded only when a resource exists, and the view is hidden otherwise,
     * so an avatar frame from an earlier load stays hidden.
     */
    private fun updateAvatarFrame(avatarFrame: UserResource?) {
        binding?.apply {
            avatarFrame?.resource?.let {
                svgaAvatarFrame.loadSvga(it, true, null, null)
            }
            svgaAvatarFrame.setVisible(avatarFrame?.resource != null)
        }
    }

    fun getIntro(): String = intro

    fun getUserInfo(): BizUserInfo? = userInfo

    fun setUserInfo(userInfo: BizUserInfo?) {
        this.userInfo = userInfo
    }

    fun setIntro(intro: String) {
        this.intro = intro
    }
}
