/*
 * Holds one announcement's fields (type, sender and receiver, multilingual title and content, item
 * resources, room weight and display areas) and reports exposure and click analytics events built
 * from them. Messages order by ascending priority, so sorting them or putting them in a priority
 * queue yields the smallest priority number first.
 */
package chat.bithouse.kachi.biz.base.announcement

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class AnnouncementMessage : BizDataInfo(), Comparable<AnnouncementMessage?> {

    /** 公告类型 */
    var noticeType: Int = 0
    /** 打赏类型公告，发起方的uid*/
    var triggerUid: String? = null
    /** 公告接收方的uid*/
    var receiver: String? = null
    /** 公告接收方的主播直播 id */
    var triggerLiveId: String? = null
    /** 公告等级 */
    var level: Int = 1
    /** 公告播放时长 */
    var playTime: Long = 1000
    /** 公告优先级，越小越优先 */
    var priority: Int = 999

    /** 公告主要内容 多语言 */
    var title: Languages? = null
    /** 公告附加内容 多语言 */
    var content: Languages? = null
    /** 公告图标 url */
    var icon: String = ""
    /** 公告跳转链接 (deep link)*/
    var link: String = ""
    /** 公告类型中用到的 源 id */
    var sourceId: String = ""
    /** 公告资源 */
    var resource: Resource? = null
    /** 道具类型：1 礼物，2 幸运礼物 */
    var itemType: Int = 0
    /** 道具类型 公告 资源 */
    var itemResource: Resource? = null
    /** 房间权重 */
    var displayRoomWeight: RoomWeight? = null
    /** 滚动公告等级 */
    var noticeLevel: Int? = null
    /** 公告在哪些区域显示 */
    var displayAreas: List<String>? = null
    /** 发起方区域 */
    var fromArea: String? = null
    var currentTime : Long? = null

    class RoomWeight : BizDataInfo() {
        var weight: Int? = null
        var otherWeight: Int? = null
    }

    class Resource : BizDataInfo() {
        var id: String = ""
        var name: Languages? = null
        var icon: String = ""
        var iconList: List<String>? = null
        var num: Int = 0
    }

    class Languages : BizDataInfo() {
        var languages: HashMap<String, String>? = null
    }

    companion object {
        const val NOTICE_TYPE_11 = 11
        const val NOTICE_TYPE_12 = 12
        const val NOTICE_TYPE_21 = 21
        const val NOTICE_TYPE_22 = 22
        const val NOTICE_TYPE_31 = 31
        const val NOTICE_TYPE_32 = 32
        const val NOTICE_TYPE_41 = 41
        const val NOTICE_TYPE_42 = 42

        const val NOTICE_TYPE_43 = 43

        const val NOTICE_TYPE_51 = 51

        const val NOTICE_TYPE_53 = 53

        const val NOTICE_TYPE_54 = 54
        const val NOTICE_TYPE_61 = 61
    }

    /**
     * True only when itemType is 1 and itemResource is present. A type-1 message without
     * itemResource counts as neither a gift nor a lucky gift.
     */
    fun isItemGift(): Boolean {
        return itemType == 1 && itemResource != null
    }

    fun isItemLuckyGift(): Boolean {
        return itemType == 2 && itemResource != null
    }

    /**
     * 打点
     * @param source 模块位置
     * @param inThisRoom 是否为当前房间
     */
    fun eventAgentWrapper(source : String, inThisRoom : Boolean = false){
        // Sends the exposure event with every value as a string. "upgrade" is resource.num, or -1
        // when resource is null, and notice_level is "0" when unset. For example, resource num 3
        // shown in another room gives upgrade "3" and notice_type "2".
        EventAgentWrapper.track(
            "notice_expo",
            Pair("upgrade", "${resource?.let { it1 -> it1.num } ?: -1}"),
            Pair("notice_level", "${noticeLevel ?: 0}" ),
            Pair("notice_type", if(inThisRoom) "1" else "2" ),
            Pair("expo_place", source ),
            Pair("notice_name", "${noticeType}" ),
            Pair("notice_area", fromArea?: ""),
        )
    }

    /**
     * 打点
     * @param source 模块位置
     * @param inThisRoom 是否为当前房间
     */
    fun clickEventAgentWrapper(source : String, inThisRoom : Boolean = false){
        // Mirrors the exposure event field by field, except for the event name and the click_place
        // key, so a change to one parameter set usually belongs in both.
        EventAgentWrapper.track(
            "notice_click",
            Pair("upgrade", "${resource?.let { it1 -> it1.num } ?: -1}"),
            Pair("notice_level", "${noticeLevel ?: 0}" ),
            Pair("notice_type", if(inThisRoom) "1" else "2" ),
            Pair("click_place", source ),
            Pair("notice_name", "${noticeType}" ),
            Pair("notice_area", fromArea?: ""),
        )
    }

    /**
     * A null other returns -1, placing this message before it. Otherwise the priority difference
     * decides: for example, priority 5 against 10 gives -5, so 5 comes first. The default of 999
     * sorts after any message with a smaller value.
     */
    override fun compareTo(other: AnnouncementMessage?): Int {
        if (other == null) return -1
        return this.priority - other.priority
    }

}
