package chat.bithouse.kachi.main.my.activity.fragment

/**
 * Function object that reloads the given medal wall fragment's data when invoked.
 */
internal class MedalWallRetryAction(private val fragment: MedalWallFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadData()
    }
}
