/*
 * Details-list row of item type 4 that carries no data of its own.
 */
package chat.bithouse.kachi.dynamic.bean

class DynamicCommentEmpty : DynamicDetailsUIState() {
    override val itemType: Int
        get() = 4
}
