/*
 * On tab click, refreshes the dynamic fragment through runThrottled keyed "dynamic"; a null
 * fragment is skipped.
 */
package chat.bithouse.kachi.main

private class DynamicTabClick(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.runThrottled("dynamic") {
            activity.dynamicFragment?.onRefresh()
        }
    }
}
