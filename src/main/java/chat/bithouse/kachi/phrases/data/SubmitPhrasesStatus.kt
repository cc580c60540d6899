/*
 * Submit outcome: success, failure with a reason, or audit rejection with a nullable reason and a
 * code.
 */
package chat.bithouse.kachi.phrases.data

sealed interface SubmitPhrasesStatus{
    class Success : SubmitPhrasesStatus
    class Fail(val reason:String) : SubmitPhrasesStatus
    class AuditFailed(val reason: String? , val code: Int) : SubmitPhrasesStatus
}
