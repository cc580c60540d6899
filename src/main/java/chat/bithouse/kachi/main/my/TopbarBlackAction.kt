/*
 * Callback that blocks the activity's target user via blackVM, skipped when blackVM is null.
 */
package chat.bithouse.kachi.main.my

internal class TopbarBlackAction(private val activity: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.blackVM?.blackUser(activity.targetUid)
    }
}
