/*
 * Carries one room's data as mutable fields and derives a few answers from them. prMode parses
 * pr_mode into a number. isHostRoom and isCoupleRoom compare mode with the companion's string
 * codes. isOffline checks status. None of these caches a result, so each call reads the current
 * field values.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizTags
import com.google.gson.annotations.Expose

class LiveFeedInfo : BizDataInfo(){
    var prid: String? = ""
    var sn: String? = "" // 直播的流名
    var liveid: String? = ""  // 直播间ID
    var pr_mode: String? = ""
    var pr_name: String? = ""
    var pr_bg_img: String? = ""
    var owner_uid: String? = "" // 房间主播id,原主播userid
    var out_id: String? = "" //房间的展示倒UI上的 live_XXXXXX

    var image: String? = ""

    /**
     * isOffline treats any value other than 0 as offline, so the default of 1 reads as offline
     * until the field is set.
     */
    var status: Int = 1 // 房间状态， 0：开播， 1：关播
    var mic_mode: Int = 1
    var pr_cover: String? = ""  // 房间头像
    var content: String? = ""  // 房间名称

    var seatNum: Int = 8  // 座位数量
    //房间标签
    var roomTags: ArrayList<BizTags>? = null

    var password:String? = null //房间密码
    /**
     * 房间模式 2 主持人房间、1普通房间、3情侣房间
     */
    var mode: String = "1"

    var roomLevel:Int? = null
    var roomLevelPic:String? = null
    var customBgImg:String? = null
    var nameplateInfo: RoomNameplateInfo? = null

    @Expose
    var followStatus:Boolean = false


    /***************  主播房间相关 start ****************/
    var rankingType: Int? = null
    var showSendGiftHeatRanking: Int? = null
    var sendGiftHeatRanking: Int? = null
    var sendGiftHeatDailyRanking: Int? = null
    /***************  主播房间相关 end ****************/

    /***************  拆盲盒 ****************/
    /**
     * 拆盲盒得到的礼物数量
     */
    var giftCount:Int =0
    /**
     * PK房间独有，boss的票数
     */
    var bossSeatAmount:Int = 0
    /**********pk房间背景图  */
    var pkBgImage : String? = null

    var topic_ids: ArrayList<String>? = null


    var onSendGiftHeatRanking: Int? = null
    var onSendGiftHeatDailyRanking: Int? = null

    companion object {
        /**
         * 普通房
         */
        const val ROOM_TYPE_FREE = "1"

        /**
         * 主持人房间
         */
        const val ROOM_TYPE_HOST = "2"

        /**
         * 情侣房间
         */
        const val ROOM_TYPE_COUPLE = "3"


        /**
         * PK房间
         */
        const val ROOM_TYPE_PK = "4"
    }

    // 无法解析时返回 -1
    val prMode: Long
        get() = try {
            // A null pr_mode throws at !!, and text such as "abc" throws NumberFormatException.
            // Both are caught, while "12" gives 12.
            pr_mode!!.toLong()
        } catch (e: Exception) {
            -1L
        }

    /*******************************相对复杂的逻辑实现、计算属性等**********************************/

    /***
     * 是否是主播房间
     */
    fun isHostRoom() = mode == ROOM_TYPE_HOST

    /***
     * 是否是情侣房 "3"
     */
    fun isCoupleRoom() = mode == ROOM_TYPE_COUPLE

    /**
     * For example, status 0 gives false, and status 1, 2 or -1 all give true.
     */
    fun isOffline() = status != 0
}
