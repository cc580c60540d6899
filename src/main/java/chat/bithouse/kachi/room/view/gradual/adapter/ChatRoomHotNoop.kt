/*
 * A single shared function object that does nothing when invoked, for places that require a
 * no-argument action.
 */
package chat.bithouse.kachi.room.view.gradual.adapter

object ChatRoomHotNoop : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
