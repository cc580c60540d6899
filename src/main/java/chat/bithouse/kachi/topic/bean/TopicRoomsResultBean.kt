/*
 * Carries a nullable LiveFeed room list with its DynamicTitle header, plus a second nullable
 * DynamicTitle field, dynamic_title.
 */
package chat.bithouse.kachi.topic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.dynamic.bean.DynamicTitle

class TopicRoomsResultBean : BizDataInfo() {

    var topic_rooms_title: DynamicTitle? = null
    var topic_rooms: ArrayList<LiveFeed>? = null

    var dynamic_title: DynamicTitle? = null

}
