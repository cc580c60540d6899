/*
 * Holds popup activation data as mutable fields on a BizDataInfo, with zero and empty-string
 * defaults.
 */
package chat.bithouse.kachi.utils

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ActivePopInfo() : BizDataInfo() {
    var isActive: Int = 0
    var popupType: Int = 0
    var popupToken: String = ""
    var triggerDuration: Int = 0
    var popupInfo: String = ""
}
