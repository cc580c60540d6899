/*
 * Outcome of wearing or removing a label: success with target in-use state, or error.
 */
package chat.bithouse.kachi.main.my.activity.fragment

/** 标签佩戴/摘下的结果类型 */
sealed interface LabelWearResult {
    data class Success(val code: String, val targetInUse: Int) : LabelWearResult
    data class Error(val code: String, val msg: String) : LabelWearResult
}
