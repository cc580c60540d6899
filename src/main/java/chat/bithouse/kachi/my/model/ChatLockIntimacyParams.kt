/*
 * Carries an intimacy value and a business type, both as nullable strings, on top of BizDataInfo.
 */
package chat.bithouse.kachi.my.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChatLockIntimacyParams : BizDataInfo() {

    var intimacy: String? = null
    var businessType: String? = null
}
