/*
 * Default handler for the gift switch; it ignores the new state.
 */
package chat.bithouse.kachi.room.dialog

internal object GiftSwitchCallback : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        /*礼物特效开关的默认回调，不做处理*/
    }
}
