/*
 * Default handler for the SVGA switch; it ignores the new state.
 */
package chat.bithouse.kachi.room.dialog

internal object SvgaSwitchCallback : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        /*svga效果开关的默认回调，不做处理*/
    }
}
