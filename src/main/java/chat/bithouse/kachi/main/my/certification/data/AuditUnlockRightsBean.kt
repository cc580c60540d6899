/*
 * Splits one certification type's rights into basic and extra lists; each list and each entry in
 * it may be null, so readers must skip nulls.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuditUnlockRightsBean : BizDataInfo() {
    var basicRights: List<AuditRightItemBean?>? = null //基础权益
    var extraUnlock: List<AuditRightItemBean?>? = null //额外权益
}
