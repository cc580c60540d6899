/*
 * Details-list row of item type 2 holding a comment count, which starts at 0.
 */
package chat.bithouse.kachi.dynamic.bean

class DynamicCommentCount : DynamicDetailsUIState() {
    var count = 0

    override val itemType: Int
        get() = 2
}
