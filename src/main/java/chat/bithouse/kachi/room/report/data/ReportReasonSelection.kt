/*
 * Holds a reason string together with its key.
 */
package chat.bithouse.kachi.room.report.data

data class ReportReasonSelection(
    val reason: String,
    val key: String,
)
