/*
 * One tree-up record: tree id, description, icon and a Long time.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TreeUpBean : BizDataInfo() {

    var treeId = 0
    var desc = ""
    var icon = ""
    var time: Long = 0
}
