/*
 * Carries the identity-certification config: whether avatar and gender certification are switched
 * on, and the rights each one unlocks through the nested rights bean.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 身份认证配置字段
 */
class AuditConfigBean : BizDataInfo() {
    var avatarVerified: Int? = null  //头像认证开启状态
    var genderVerified: Int? = null  //性别认证开启状态
    var authServiceVersion: Int? = null
    var verifiedUnlockRights: VerifiedUnlockRightsBean? = null  //认证解锁权益
}
