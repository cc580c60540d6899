/*
 * Represents one selectable intimacy option, pairing its value with a selection flag that defaults
 * to false.
 */
package chat.bithouse.kachi.my.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import com.google.gson.annotations.Expose

class ChatLockOptions : BizDataInfo() {

    var intimacy: String? = null
    @Expose
    var isSelect: Boolean = false
}
