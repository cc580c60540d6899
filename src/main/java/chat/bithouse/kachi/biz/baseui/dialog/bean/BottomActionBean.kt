/*
 * Holds one action row: a type code, an optional icon resource, a label and one color for both
 * label and icon.
 */
package chat.bithouse.kachi.biz.baseui.dialog.bean

class BottomActionBean {

    var actionType = 0

    /** Same as [actionType]. */
    var id: Int
        get() = actionType
        set(value) { actionType = value }


    var iconRes:Int = 0

    var text: String? = null

    var textColor: Int = 0
}
