/*
 * Holds a nullable countdown value that stays null until set.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RefreshChatCard : BizDataInfo(){
    var countdown: Int? = null
}
