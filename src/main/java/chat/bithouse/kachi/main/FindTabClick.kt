/*
 * On tab click, refreshes the discover fragment through runThrottled keyed "find"; a null fragment
 * is skipped.
 */
package chat.bithouse.kachi.main

private class FindTabClick(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.runThrottled("find") {
            activity.discoverFragment?.onRefresh()
        }
    }
}
