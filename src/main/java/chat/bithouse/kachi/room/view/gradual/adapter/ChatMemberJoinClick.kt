/*
 * Click handler for a member-join chat line: it tracks the click, builds a BizUserInfo from the
 * join info's id, nickname and avatar, and reports it to the adapter listener.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

import android.view.View
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatMemberJoinClick(
    private val adapter: ChatAdapter,
    private val info: RoomMemberJoinInfo
) : (View) -> Unit {
    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(javaClass, v)
        val user = BizUserInfo()
        user.uid = info.userid
        user.nickname = info.nickname
        user.avatar = info.avatar
        // The fixed string tags where the click came from; gender is not filled in here.
        adapter.listener?.onUserClick(user, "barrage_user_nickname")
    }
}
