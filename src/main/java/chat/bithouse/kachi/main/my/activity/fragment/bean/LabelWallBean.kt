/*
 * Holds one page of label wall items plus nullable offset and more values.
 */
package chat.bithouse.kachi.main.my.activity.fragment.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LabelWallBean : BizDataInfo() {
    var list: List<LabelWallItemBean>? = null

    var offset: Int? = null

    var more: Boolean? = null
}
