/*
 * Model for the list's free-text row. The adapter writes the typed text and its validity back into
 * text and valid.
 */
package chat.bithouse.kachi.room.report.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class ReportInput(
    val title: String?,
    val showOtherSymbol: Boolean,
) : MultiItemEntity {
    companion object {
        const val REPORT_INPUT_TYPE = 0x02
    }

    var text: String = ""

    var valid: Boolean = false

    var visible: Boolean = false

    override val itemType: Int
        get() = REPORT_INPUT_TYPE
}
