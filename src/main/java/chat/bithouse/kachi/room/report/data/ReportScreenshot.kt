/*
 * One picked image: local path, a random id, and a url that stays null until uploaded.
 */
package chat.bithouse.kachi.room.report.data

data class ReportScreenshot(
    val localPath: String,
    val id: String,
    val url: String?,
)
