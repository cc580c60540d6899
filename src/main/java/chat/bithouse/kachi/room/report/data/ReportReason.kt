/*
 * One selectable reason row. Toggling selected changes the row's icon, and type 2 makes the input
 * row track edits.
 */
package chat.bithouse.kachi.room.report.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ReportReason(
    val text: String,
    val reasonId: Int? = null,
    val detail: String = "",
    val type: Int = 1
) : MultiItemEntity {

    companion object {
        const val REPORT_REASON_TYPE = 0x01
        const val REPORT_INPUT_TYPE = 0x02
    }

    var selected: Boolean = false

    override val itemType: Int
        get() = REPORT_REASON_TYPE
}
