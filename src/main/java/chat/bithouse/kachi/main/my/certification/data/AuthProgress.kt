/*
 * Describes where a real-person certification stands: progress holds one of the companion's string
 * codes, alongside the avatar and face photos, their compare-failure counts, and the cancel and
 * re-test settings, which arrive as strings.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import com.google.gson.annotations.Expose

/**
 * 真人认证进度
 */
class AuthProgress : BizDataInfo() {
    companion object {
        /**
         * progress is compared against these string codes, so a code the server sends that is not
         * listed here matches none of them.
         */
        const val PROGRESS_INITIAL = "avatarNotCheck"              //头像待审核
        const val PROGRESS_UNDER_REVIEW = "authWait"               //确认信息审核中
        const val PROGRESS_AUDIT_FAIL = "authFail"                 //确认信息审核未通过
        const val PROGRESS_AUDIT_SUCCESS = "authSuccess"           //确认信息审核通过
        const val PROGRESS_AVATAR_AUDIT_SUCCESS = "avatarCheckSuccess"  //头像审核通过
        const val PROGRESS_AVATAR_AUDIT_FAIL = "avatarCheckFail"        //头像审核不通过
    }

    //当前认证进度
    var progress: String? = null

    //描述，可能为空
    var description: String? = null

    //头像
    var avatar: String? = null

    //头像比对失败次数
    var avatarCompareFail: Int? = null

    //照片
    var faceImg: String? = null

    //真人照片比对失败次数
    var faceImgCompareFail: Int? = null

    //是否可以自行取消认证，"1"为可以
    var selfCancelAuth: String? = null

    //复测间隔，单位小时
    var reCertifyProtectHours: String? = null

    /**
     * If Gson is built with excludeFieldsWithoutExposeAnnotation, this is the only field declared
     * in this class that Gson reads or writes.
     */
    @Expose
    var realFaceUrl: String? = null


    /**
     * Returns true only for the exact string "1"; null, "0" and "true" all give false.
     */
    fun checkCanCancelAuth(): Boolean {
        return selfCancelAuth == "1"
    }
}
