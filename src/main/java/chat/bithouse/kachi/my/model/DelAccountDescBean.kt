/*
 * Holds the settings for an account-deletion prompt; its integer flags default to 0 and its
 * strings to empty.
 */
package chat.bithouse.kachi.my.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DelAccountDescBean : BizDataInfo() {

    var attentionType = 0
    var showAlert = 0
    var hint = ""
    var confirmBtnText =""
    var goto = ""
}
