/*
 * Response wrapper holding an err code, desc, a nested HBXTRes result, and sn.
 */
package chat.bithouse.kachi.payment.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class HBXTInfo: BizDataInfo() {
    var err: Int = 0
    var desc: String? = null
    var res: HBXTRes? = null
    var sn: String? = null
}
