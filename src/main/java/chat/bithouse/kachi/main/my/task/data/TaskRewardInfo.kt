/*
 * Describes one task reward: its bag type and id, numeric amount, duration, task links, icons, and
 * a display string for the amount.
 */
package chat.bithouse.kachi.main.my.task.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TaskRewardInfo:BizDataInfo(){
    var taskRewardId:String = ""
    // 奖励类型（奖励背包类型id）
    var itemRelationType:Int = 0
    // 奖励id（奖励背包id）
    var itemRelationId:Int = 0
    // 背包商品类型说明（奖励背包说明）
    var itemRelationTypeDesc:String = ""
    // 奖励数量
    var itemRelationNums:Int = 0
    // 奖励时长
    var itemDuration:Int = 0
    /**
     * These ids tie the reward back to its task; taskTsId also appears on TaskInfo.
     */
    var taskTsId:String = ""
    var taskNo:String = ""
    // 道具小图
    var itemIcon:String = ""
    // 我的-背包背景大图
    var itemBgIcon:String = ""
    // 我的-背包列表图
    var itemListIcon:String = ""
    // 奖励数量显示
    var itemRewardNums:String = ""
    // 奖励名称
    var itemNameLang:String = ""
}
