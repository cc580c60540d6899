package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 房间内游戏规则入口
 */
class GameRuleInfo:BizDataInfo() {
    /**
     * Empty by default, but may still be set to null.
     */
    var rules:String? = ""
}
