/*
 * Contract through which chat row holders pass user actions and data lookups to the screen that
 * hosts them. ChatHolder asks getActivity before showing any dialog, and hands its popup to
 * deleteMessage and revokeMessage so the host can dismiss it.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import chat.bithouse.kachi.biz.im.data.XMessage

interface ChatHolderCallback {
    fun getActivity() : FragmentActivity?
    fun copyMessage(message: XMessage?)
    fun getFriendInfo() : BizImUserInfo?
    fun getSelfInfo() : BizImUserInfo?
    fun getIntimacyInfo() : BizImIntimacyInfo?
    fun onSenderClick(sender : String?)
    fun onAvatarTap()
    fun showImageZoom(message: XMessage?, bound: Rect?, bitmap: Bitmap?)
    fun onPopPrepare()
    /**
     * popup is null when the call comes from the bottom sheet, which has already dismissed itself.
     */
    fun deleteMessage(message: XMessage?, popup : PopupWindow?)
    fun revokeMessage(message: XMessage?, popup : PopupWindow?)
    fun resendMessage(message: XMessage?)
    fun reportMessage()
    fun onCustomClick(message : CustomMessage?)
    fun onMediaTap()
    fun onImageLongPress(message: XMessage?, bound: Rect?, bitmap: Bitmap?)
    fun onProfileCardClick(profileCardMessage: ProfileCardMessage?)
}
