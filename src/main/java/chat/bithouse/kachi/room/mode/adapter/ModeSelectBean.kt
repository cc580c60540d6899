/*
 * A mutable row model for ModeSelectAdapter: name, icon and selected flag drive the card, and type
 * marks one of three modes.
 */
package chat.bithouse.kachi.room.mode.adapter

class ModeSelectBean {
    var type: ModeSelectType = ModeSelectType.TypeFree
    var name: String = ""
    var iconRes: Int = 0
    var selected: Boolean = false

    /**
     * Each object returns its own name from toString, which keeps logs readable.
     */
    sealed interface ModeSelectType {
        data object TypeFree : ModeSelectType {
            override fun toString(): String = "TypeFree"
        }

        data object TypeHost : ModeSelectType {
            override fun toString(): String = "TypeHost"
        }

        data object TypeCouple : ModeSelectType {
            override fun toString(): String = "TypeCouple"
        }
    }
}
