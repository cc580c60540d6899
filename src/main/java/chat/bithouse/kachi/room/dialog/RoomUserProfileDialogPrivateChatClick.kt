/*
 * Opens a private chat with the profile's user and dismisses the dialog first. Without user info
 * it does nothing. When a profile listener exists, it builds a TConversation and shows
 * RoomImChatDialog through the room's more manager. When there is no listener, it launches the
 * chat screen with IMChatActivityBuilder.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.manager.RoomMoreImChatCallback
import com.tordenix.rum.android.sdk.track.TrackInstrument

class RoomUserProfileDialogPrivateChatClick(private val dialog: RoomUserProfileDialog) : Function1<android.view.View, kotlin.Unit> {
    override fun invoke(view: android.view.View) {
        TrackInstrument.trackViewOnClick(javaClass, view)
        // The return comes before the tracking and the dismiss, so a missing user info leaves the
        // dialog open and logs nothing.
        val userInfo = dialog.userInfo ?: return
        EventAgentWrapper.track("party_info_card_click", "click_name" to "3")
        dialog.dismissAllowingStateLoss()
        // handled is null only when userProfileListener is null. The block ends in Unit, so a
        // listener whose room pieces are missing still counts as handled. In that case no chat
        // opens at all.
        val handled = dialog.userProfileListener?.let { listener ->
            // 在房间内时直接弹出私聊弹窗
            listener.manager.listener?.let { roomViewListener ->
                val conversation = TConversation(false, null)
                conversation.type = 1
                // A null uid becomes an empty target id instead of failing.
                conversation.targetId = userInfo.uid ?: ""
                conversation.showName = userInfo.nickname
                conversation.faceUrl = userInfo.avatar
                roomViewListener.roomView.moreManager?.let { moreManager ->
                    val imChatDialog = RoomImChatDialog()
                    imChatDialog.conversation = conversation
                    imChatDialog.arguments = Bundle()
                    imChatDialog.roomMoreCallback = RoomMoreImChatCallback(moreManager)
                    // The chat dialog is shown only if the more listener supplies a fragment
                    // manager. Otherwise it is built but never shown.
                    moreManager.moreListener?.getFragmentManager()?.let { manager ->
                        imChatDialog.show(manager, "RoomImChatDialog")
                    }
                }
            }
            Unit
        }
        if (handled == null) {
            // 没有房间监听时打开私聊页面
            val builder = IMChatActivityBuilder(userInfo.uid)
            builder.userName = userInfo.nickname
            builder.avatar = userInfo.avatar
            builder.verified = userInfo.verified
            builder.gender = userInfo.gender
            // Marks this dialog as the source of the chat launch.
            builder.sourceData = "roomUserDialog"
            builder.jumpToChat(null)
        }
    }
}
