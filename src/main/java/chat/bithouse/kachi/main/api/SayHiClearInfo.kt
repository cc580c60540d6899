/*
 * One say-hi clear entry, holding a nullable clearId and uid.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SayHiClearInfo : BizDataInfo() {

    var clearId: String? = null
    var uid: String? = null
}
