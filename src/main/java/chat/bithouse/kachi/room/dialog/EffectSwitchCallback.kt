/*
 * Default handler for the effect switch; it ignores the new state.
 */
package chat.bithouse.kachi.room.dialog

internal object EffectSwitchCallback : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        /*进场特效开关的默认回调，不做处理*/
    }
}
