/*
 * Describes gender certification progress: a string code from the companion, a description, the
 * face photos, and a daily attempt limit.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import com.google.gson.annotations.Expose

class GenderAuthProgress : BizDataInfo() {
    companion object {
        /**
         * progress is expected to equal one of these four codes; any other value matches none of
         * them.
         */
        const val SEX_PROGRESS_INITIAL = "genderNotCheck"              //性别审核未开始
        const val SEX_PROGRESS_AUDIT_SUCCESS = "genderSuccess"         //性别审核成功
        const val SEX_PROGRESS_AUDIT_FAIL = "genderFail"               //性别审核失败
        const val SEX_PROGRESS_AUDIT_REVIEW = "genderWait"            //性别审核中
    }

    //当前认证进度
    var progress: String? = null

    //描述，可能为空
    var description: String? = null

    //头像
    var faceImg: String? = null

    //照片
    @Expose
    var realFaceUrl: String? = null

    /**
     * Kept as a string, so callers must parse it before using it as a number.
     */
    var dailyTimesLimit: String? = null  //每日次数限制


}
