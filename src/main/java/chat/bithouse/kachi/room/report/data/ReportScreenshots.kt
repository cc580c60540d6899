/*
 * Mutable holder for the current screenshot list, which is replaced whole on each change.
 */
package chat.bithouse.kachi.room.report.data

class ReportScreenshots {
    var screenshots: List<ReportScreenshot> = emptyList()
}
