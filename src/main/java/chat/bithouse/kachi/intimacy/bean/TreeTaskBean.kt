/*
 * Describes a tree task with String descriptors, a date string, and Int counts for nutrients,
 * target, progress and status.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TreeTaskBean : BizDataInfo() {

    var taskType: String? = ""
    var taskDesc: String? = ""
    var timeDesc: String? = ""
    var taskIcon: String? = ""
    var taskDate: String? = ""
    var nutrientNums = 0
    var targetNums = 0
    var processNums = 0
    var status = 0
}
