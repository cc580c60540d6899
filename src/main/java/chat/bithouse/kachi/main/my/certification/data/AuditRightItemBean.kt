/*
 * One unlockable right as shown in a list, with its display name and icon, both of which may be
 * null.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuditRightItemBean : BizDataInfo() {
    var name :String ? = null
    var icon :String? = null
}
