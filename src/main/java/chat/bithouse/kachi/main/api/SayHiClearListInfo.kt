/*
 * Wraps the nullable entry list returned by getSayHiClearList.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SayHiClearListInfo: BizDataInfo() {

    var list: List<SayHiClearInfo>? = null
}
