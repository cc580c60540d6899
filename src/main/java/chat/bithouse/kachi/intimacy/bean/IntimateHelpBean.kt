/*
 * Holds two nullable unit strings, one for coin and one for intimacy.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class IntimateHelpBean : BizDataInfo() {

    var unitOfCoin: String? = null
    var unitOfIntimacy: String? = null
}
