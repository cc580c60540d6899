/*
 * Data holder for the socket address and token; both stay null until set.
 */
package chat.bithouse.kachi.manager.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class WebSocketInfo : BizDataInfo() {
    var connectAddress: String? = null
    var token: String? = null
}
