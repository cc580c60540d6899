package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest

/**
 * Re-requests only the owned type 5 list for the fragment.
 */
internal class NotOwnedRetryAction(private val fragment: DecoBubbleFragment) : () -> Unit {
    override fun invoke() {
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 5
            listener = DecoOwnedListCallback(fragment)
        }.execute()
    }
}
