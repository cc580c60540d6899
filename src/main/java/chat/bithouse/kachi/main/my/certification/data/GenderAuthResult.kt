/*
 * Holds a gender certification reply whose string status is read through two checks.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GenderAuthResult : BizDataInfo() {

    var status: String? = null
    var reason: String? = null
    /**
     * Both checks return false for null or any other code, such as "2"; "1" means success and "3"
     * means under review.
     */
    fun checkGenderAuthReview(): Boolean {
        return "3" == status
    }

    fun checkGenderAuthSuccess(): Boolean {
        return "1" == status
    }
}
