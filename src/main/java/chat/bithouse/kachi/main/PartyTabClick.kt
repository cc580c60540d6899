/*
 * On tab click, refreshes the party fragment through runThrottled keyed "party"; a null fragment
 * is skipped.
 */
package chat.bithouse.kachi.main

private class PartyTabClick(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.runThrottled("party") {
            activity.partyFragment?.onRefresh()
        }
    }
}
