/*
 * Zero-argument callback that forwards each invocation to the activity's onFollowClicked.
 */
package chat.bithouse.kachi.main.my

internal class TopbarFollowAction(private val receiver: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        receiver.onFollowClicked()
    }
}
