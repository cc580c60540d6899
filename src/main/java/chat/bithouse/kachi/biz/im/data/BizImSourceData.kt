/*
 * Pairs s_ and t_ label lists and gender strings, and holds a dynamic's text, images and topics
 * and a voice URL. The voice duration is a string, and every field starts null.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizImSourceData : BizDataInfo() {
    var s_labels: ArrayList<IMLabelItem>? = null
    var t_labels: ArrayList<IMLabelItem>? = null
    var s_gender: String? = null
    var t_gender: String? = null
    var dynamic_content: String? = null
    var dynamic_imgs: ArrayList<String>? = null
    var dynamic_topics: ArrayList<IMTopicItem>? = null
    var voice_url: String? = null
    var voice_duration: String? = null
}
