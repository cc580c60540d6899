/*
 * A no-op callback for dismissing the call status; calling it does nothing.
 */
package chat.bithouse.kachi.biz.im

object CallStatusDismissAction : () -> Unit {
    override fun invoke() = Unit
}
