/*
 * Holds a list of uids that is empty rather than null by default.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 清理本地消息
 */
class BizImClearMsgInfo : BizDataInfo() {

    var uids: List<String> = ArrayList()
}
