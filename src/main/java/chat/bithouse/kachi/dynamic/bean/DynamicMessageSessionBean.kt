/*
 * Holds just a session number, null until set.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 消息 会话
 * */
@Keep
class DynamicMessageSessionBean : BizDataInfo() {

    var sessionNo: String? = null

}
