/*
 * On tab click, refreshes the message fragment through runThrottled keyed "message"; a null
 * fragment is skipped.
 */
package chat.bithouse.kachi.main

private class MessageTabClick(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.runThrottled("message") {
            activity.messageFragment?.onRefresh()
        }
    }
}
