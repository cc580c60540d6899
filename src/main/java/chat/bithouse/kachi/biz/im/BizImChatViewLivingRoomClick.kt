/*
 * Click handler that jumps to the room identified by value and tags the jump with the private chat
 * profile living source.
 */
package chat.bithouse.kachi.biz.im

import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder

internal class BizImChatViewLivingRoomClick(private val value: String) : (View) -> Unit {

    override fun invoke(view: View) {
        // An empty value makes the click do nothing.
        if (!TextUtils.isEmpty(value)) {
            RoomJumpBuilder.create(value).apply { enterWay = "private_chat_profile_living" }.navigate()
        }
    }
}
