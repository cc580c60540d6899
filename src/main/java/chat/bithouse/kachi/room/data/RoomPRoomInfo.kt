/*
 * Plain holder for a room's settings and display data: ids, names, logos, mode strings, tags,
 * topic ids, gift-heat values and ranks, and audio settings. Most numeric fields are nullable with
 * a null default, so null means the value was not supplied. Several string fields default to an
 * empty string instead.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizTags

import java.util.ArrayList

/**
 *  房间信息
 */
class RoomPRoomInfo : BizDataInfo() {
    var prid: String? = ""
    var prname: String? = null
    var sn: String? = ""
    var prlogo: String? = ""
    var prlogo_v2_favored: String? = ""
    var prlogo_v2: String? = ""
    var avatar: String? = ""
    var liveid: String? = ""
    var is_link: String? = ""
    var cover: String? = null
    var mic_mode: Int? = null
    var pr_mode: String? = ""
    var showSendGiftHeatRanking: Int? = null // 是否展示本场礼物榜热度 1：展示，0：不展示
    var rankingType: Int? = null  // 榜单类型 1:Daily banner 2:Star Daily Bar 3:Diamond
    var roomTags: ArrayList<BizTags>? = null // 房间标签
    var topic_ids: ArrayList<String>? = null // 话题ID列表
	var bossSeatAmount:Int? = null // 酒馆模式中老板的座位个数
    /**
     * Unlike the nullable Int fields above, audio_profile and audio_scenario are plain Ints that
     * default to 0 when not supplied.
     */
    var audio_profile: Int = 0
    var audio_scenario: Int = 0

	/**
     *   每场热度
     */
    var sendGiftHeatRanking: Int? = null

    /**
     *   当日热度
     */
    var sendGiftHeatDailyRanking: Int? = null

    /**
     *   如下二个数值越大，排名越靠前
     */
    // 当日的排名
    var onSendGiftHeatDailyRanking: Int? = null
    // 每场的排名
    var onSendGiftHeatRanking: Int? = null
    // 国际化
    var content: String? = null
    var password: String? = null
    var mode: String? = null
    var background: String? = null
    var giftCount: Int? = null
    var seatNum: Int? = null
}
