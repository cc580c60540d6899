/*
 * Outcome of an SVIP switch update: the applied switch and status, or failure details.
 */
package chat.bithouse.kachi.my.vm

sealed interface UpdateSVIPStatus {

    data class Success(val switchName: String, val switchStatus: Int): UpdateSVIPStatus

    data class Fail(val reason: String, val code: Int, val detail: String): UpdateSVIPStatus

}
