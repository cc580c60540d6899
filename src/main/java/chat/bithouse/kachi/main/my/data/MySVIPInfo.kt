/*
 * Holds SVIP level data together with a list of LevelInfo entries that pair a level with its
 * needExp. checkIsShow returns true only when isShowRechargeNotice is exactly 1, so 0 or any other
 * value gives false.
 */
package chat.bithouse.kachi.main.my.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class MySVIPInfo : BizDataInfo() {

    //是否显示充值弹窗 0否 1是
    var isShowRechargeNotice = 0
    var uid:String = ""
    var upgradeIcon: String = ""
    var level = 0
    var exp: Long = 0
    var expiresAt: Long = 0
    var levelDefList: List<LevelInfo>? = null

    fun checkIsShow():Boolean {
        return isShowRechargeNotice == 1;
    }

    class LevelInfo: BizDataInfo() {
        var level = 0
        var needExp: Long = 0

    }
}
