package chat.bithouse.kachi.utils

import android.content.Context
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.feed.data.LiveFeed

object PartyUtils {
    /**
     * Opens the feed's room, recording [from] as the entry source.
     */
    @JvmStatic
    fun jumpToRoom(context: Context?, feed: LiveFeed, from: String?) {
        RoomJumpBuilder.create(feed.liveid).apply { this.from = from }.navigate()
    }
}
