/*
 * Holds the unlocked rights for each certification type, avatar and gender, each split into basic
 * and extra lists; either type may be null.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 *@role: 认证解锁权益
 */
class VerifiedUnlockRightsBean : BizDataInfo() {
    var avatarAuth: AuditUnlockRightsBean? = null //头像认证解锁权益
    var genderAuth: AuditUnlockRightsBean? = null //性别认证解锁权益
}
