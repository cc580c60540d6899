/*
 * Describes one banner with an id, an image, a jump URL and a type that holds one of the companion
 * constants. It reports an exposure event only when flagged: callers use reportEnterExpoIfNeeded,
 * which first asks checkNeedEvent whether isDot is exactly "1".
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class GameBannerInfo(
    var isDot: String? = "",  //是否需要打点上报  1是
    var id: String? = "",  //banner id
    var image: String? = "", //图片链接
    var url: String? = "",   //游戏跳转链接
    var type:Int = ACTIVE_NORMAL   //类型
) : BizDataInfo() {
    /**
     * 是否需要打点上报
     */
    fun checkNeedEvent() = isDot == "1"

    fun reportEnterExpoIfNeeded() {
        // A null isDot, or any value other than "1", skips tracking.
        if(!checkNeedEvent()){
            return
        }
        // A null id is sent as an empty banner_id, and exp_scene is always "3".
        EventAgentWrapper.track("activity_banner_enter_expo",
            "exp_scene" to "3",
            "banner_id" to (id?:""),
            )
    }

    companion object{
        /**
         * 正常活动
         */
        const val ACTIVE_NORMAL = 0

        /**
         * 小游戏
         */
        const val LITTLE_GAME = 1

        /**
         * 转盘
         */
        const val LUCKY_PAN_GAME = 2
    }
}
