package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest

// Reloads the owned decoration list of the given fragment.
internal class NotOwnedRetryAction(private val fragment: DecoAvatarFragment) : () -> Unit {
    /**
     * Uses the same type and callback as the owned request in lazyLoad, so results land in the
     * owned grid.
     */
    override fun invoke() {
        DecoListOwnedRequest.newSelfRequest()
            .apply {
                type = 2
                listener = DecoAvatarFragment.OwnedDecoListCallback(fragment)
            }
            ?.execute()
    }
}
