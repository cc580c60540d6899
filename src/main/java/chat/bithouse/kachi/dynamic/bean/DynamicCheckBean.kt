/*
 * Holds a status, an error text and a refusal reason for a moment, plus the same three fields for
 * its video, which may be null.
 */
package chat.bithouse.kachi.dynamic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DynamicCheckBean : BizDataInfo() {

    var status: Int = 0

    var errMsg: String = ""

    //拒绝理由
    var reason: String = ""

    var video: DynamicVideo? = null

    class DynamicVideo : BizDataInfo() {
        var status: Int = 0

        var errMsg: String = ""

        //拒绝理由
        var reason: String = ""
    }
}
