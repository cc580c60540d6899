/*
 * Holds a list of target uid strings, empty by default, never null.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ReportResponseInfo : BizDataInfo(){
    var targetUidList: List<String> = arrayListOf()
}
