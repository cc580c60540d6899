package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.user.BizUser

/**
 * 回调
 */
class UserInfoRequestListener(private  val fragment: MyFragment) : SimpleModelRequestListener<BizUserInfo>() {
    override fun onError(errCode: Int, errMsg: String, bizInfo: BizInfo) {
    }

    override fun onData(bizInfo: BizInfo) {
        // Only a null payload returns early, before any view is bound or the user is saved.
        val userInfo = bizInfo.data as BizUserInfo? ?: return
        fragment.bindUserInfo(userInfo)
        val imgUrl = userInfo.avatar
        fragment.binding.imgMyAvatar.loadWithDefaults(imgUrl.getMediumResizedUrl())
        fragment.binding.ivAvatarMin.loadWithDefaults(imgUrl.getMediumResizedUrl())
        // Saved after the views are updated, so a failure there skips saving.
        BizUser.getInstance().saveUserInfo(userInfo)
    }
}
