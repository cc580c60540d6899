package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * Holds three Int flags that start at 0 and an icon string that starts empty but may be set to
 * null.
 */
class BizIntimateEnterInfo : BizDataInfo() {
    var hasFruits = 0
    var isLovePartner = 0
    var isShow = 0
    var icon: String? = ""
}
