/*
 * One page of moments from a list request; offset and more arrive with the page, and list may be
 * null.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

/**
 * 动态列表
 * */
@Keep
class DynamicListResultBean : BizDataInfo() {

    var list: ArrayList<DynamicBean>? = null

    var offset = 0

    var more: Boolean = false
}
