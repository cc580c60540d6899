/*
 * One fruit slot on a tree: a serial starting at 1, a fruit number string and an id.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TreeBoxBean : BizDataInfo() {

    var serial = 1
    var fruitNo = ""
    var fruitId = 0
}
