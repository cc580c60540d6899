/*
 * Describes one fruit item that BoxFruitBean lists: id, name, duration text, three relation
 * fields, icon and price.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class FruitBean : BizDataInfo() {

    var itemId = 0
    var itemName = ""
    var itemDuration = ""
    var itemRelationId = 0
    var itemRelationType = 0
    var itemRelationNums = 0
    /**
     * This is the only Double field; the rest are Int or String.
     */
    var itemShowPrice: Double = 0.0
    var itemIcon = ""
}
