package chat.bithouse.kachi.biz.base.data

/**
 * 字符串的属性表示
 *
 */
class StringAttrs(): BizDataInfo() {

    var type: String? = null

    var bold: String? = null

    var url: String? = null

    var color: String? = null

    var content: String? = null

    fun checkIsBold(): Boolean {
        // Only the exact string "1" counts as bold; null or other values do not.
        return bold == BOLD_STATUS_YES
    }

    companion object {
        const val BOLD_STATUS_YES = "1"
    }
}
