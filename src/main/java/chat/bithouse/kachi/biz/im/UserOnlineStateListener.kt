/*
 * Sets the chat view's online flag from an online-status response, using the entry whose uid
 * matches this listener's uid.
 */
package chat.bithouse.kachi.biz.im

import android.annotation.SuppressLint
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.data.UserOnline

/**
 * 在线状态监听
 */
class UserOnlineStateListener(
    private val uid: String,
    private val chatView: BizImChatView
) : ModelRequestListener {
    override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<*>?) {
        if(BizUtils.isDebugMode()) {
            "refreshUsersState:onFailure:errCode:$errCode errMsg:${errMsg}"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResponse(response: BizInfo<*>?) {
        if(BizUtils.isDebugMode()) {
            "refreshUsersState:onResponse:data:${response?.data as List<UserOnline>?}"
        }
        (response?.data as List<UserOnline>?)
            ?.filter {
                it.uid == uid
            }
            ?.firstOrNull()
            ?.online
            ?.let {
                // An online value of 1 means online; any other value, e.g. 0, gives false.
                chatView.onlineState = it == 1
            } ?: kotlin.run {
                // Reached when data is null, no entry matches the uid, or the entry's online is
                // null, so the flag defaults to false.
                chatView.onlineState = false
            }
    }
}
