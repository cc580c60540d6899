/*
 * Holds the server's reply on whether certification was submitted and how its audit went, plus the
 * real-face and avatar URLs and their compare-failure counts; the three flags below read the
 * numeric status so callers need not compare codes.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 查询是否提交审核
 */
class AuditCheckResult : BizDataInfo() {
    /**
     * 审核状态，1-已通过，2-未通过，3-审核中
     */
    var status: Int? = null

    /**
     * 状态描述
     */
    var reason: String? = null

    /**
     * 真人头像URL
     */
    var faceImg: String? = null

    /**
     * 真人照片比对失败次数
     */
    var faceImgCompareFail: Int? = null

    /**
     * 头像URL
     */
    var avatar: String? = null

    /**
     * 头像比对失败次数
     */
    var avatarCompareFail: Int? = null

    /**
     * Each flag matches one status code; a null status or an unlisted value such as 4 makes all
     * three flags false.
     */
    val isAuditFail: Boolean
        get() = status != null && status == 2

    val isUnderReview: Boolean
        get() = status != null && status == 3

    val isSuccess: Boolean
        get() = status != null && status == 1
}
