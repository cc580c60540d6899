/*
 * Wraps the single moment returned for a details view; momentDetail stays null until set.
 */
package chat.bithouse.kachi.dynamic.bean

import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

/**
 * 详情
 * */
@Keep
class DetailsBean : BizDataInfo() {

    var momentDetail: DynamicBean? = null

}
