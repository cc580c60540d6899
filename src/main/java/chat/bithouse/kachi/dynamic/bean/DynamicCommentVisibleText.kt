/*
 * Details-list row of item type 5 carrying a single text that may be null.
 */
package chat.bithouse.kachi.dynamic.bean

class DynamicCommentVisibleText(val text: String?) : DynamicDetailsUIState() {
    override val itemType: Int
        get() = 5
}
