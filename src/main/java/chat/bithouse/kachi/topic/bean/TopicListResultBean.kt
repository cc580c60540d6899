/*
 * Holds a nullable list of Topic entries as a business data payload.
 */
package chat.bithouse.kachi.topic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.dynamic.Topic

class TopicListResultBean : BizDataInfo() {
    var topics: ArrayList<Topic>? = null
}
