/*
 * Holds the daily sign-in response: overall flags and texts, plus a nullable list of per-day
 * SignData entries, each with an optional Prize. Helper methods turn the nullable integer flags
 * into booleans, and each is true only when its flag equals a fixed value. checkIsRewardBoard is
 * the exception: it is true unless the flag is exactly 1.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DailySignInfo : BizDataInfo() {
    /**
     * Defaults to 0, so checkSuccess stays false until a response sets it to 1.
     */
    var status = 0
    //是否领取礼物 isTodaySign==1礼物领取成功，0礼物领取失败
    var isTodaySign: Int? = null
    //总天数
    var summary = 0
    var signData: List<SignData>? = null
    var liveId = ""
    //是否开启 PUSH
    var isPush:Int?=null
    var rewardBoardType:Int?=null
    var btnTitle:String? = null
    var bottomTitle:String? = null
    var title1:String? = null
    var notice:String? = null
    var title2:String? = null

    class SignData : BizDataInfo() {
        var day: Int? = null
        var prize: Prize? = null
        var date: String? = null
        var jumpUrl:String? = null
        var isSign: Int? = null        //是否签到过这一天
        var isToday: Int? = null        //是否是当天 0 是非当天  1是当天

        fun checkIsSign(): Boolean = isSign == 1
        fun checkIsToday(): Boolean = isToday == 1
    }

    class Prize : BizDataInfo() {
        //礼物icon
        var icon: String? = null
        var name: String? = null

        //奖励数量
        var rewardNumDesc: String? = null
        //礼物类型:4金币，6魔法棒，2头像框,3座驾
        var type: Int? = null

        var rewardName:String? = null
        var rewardTips:String? = null

        /**
         * At most one of these four type checks can be true, and any other type value matches none
         * of them.
         */
        fun checkIsGold(): Boolean = type == 4
        fun checkIsMagicWand(): Boolean = type == 6
        fun checkIsAvatar(): Boolean = type == 2
        fun checkIsVehicle(): Boolean = type == 3

    }
    fun checkSuccess(): Boolean = status == 1
    fun checkIsTodaySign(): Boolean = isTodaySign !=null && isTodaySign == 1
    fun checkOpenNotify(): Boolean = isPush !=null && isPush == 1
    /**
     * A null value counts as 0, so a missing rewardBoardType yields true; only exactly 1 yields
     * false.
     */
    fun checkIsRewardBoard(): Boolean = (rewardBoardType?:0) !=1

}
