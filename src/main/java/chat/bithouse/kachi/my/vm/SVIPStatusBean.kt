/*
 * Payload that getSwitchStatus returns inside BizInfo: the user's uid and a list of switches, each
 * with its key, name, description, status and vipLimit.
 */
package chat.bithouse.kachi.my.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import com.google.gson.annotations.Expose

class SVIPStatusBean : BizDataInfo() {
    var uid: String? = null
    var switchList: List<SwitchData>?= null
    class SwitchData: BizDataInfo() {
        @Expose
        var isCheck: Boolean = false
        var vipLimit = 0
        var switchName = ""
        var switchKey = ""
        var status = 1
        var switchDesc = ""
    }
}
