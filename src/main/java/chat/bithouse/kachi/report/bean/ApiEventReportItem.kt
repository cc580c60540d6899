/*
 * Holds one event report entry as nullable, mutable fields on top of BizDataInfo.
 */
package chat.bithouse.kachi.report.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * Api event report item.
 *
 */
class ApiEventReportItem : BizDataInfo() {

    var id: String? = null

    var a: String? = null

    var p: String? = null
}
