/*
 * Pairs a nullable TreeBean with a nutrient count that defaults to zero.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class IntimateTreeBean : BizDataInfo() {

    var treeInfo: TreeBean? = null
    var nutrientNums: Int = 0
}
