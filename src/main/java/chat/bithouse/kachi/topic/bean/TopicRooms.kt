/*
 * Wraps a nullable list of LiveFeed rooms as a business data payload.
 */
package chat.bithouse.kachi.topic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.feed.data.LiveFeed

class TopicRooms : BizDataInfo() {
    var rooms: ArrayList<LiveFeed>? = null
}
