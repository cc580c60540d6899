/*
 * A no-argument callback that reloads only the owned entry-effect list (type 3) through the
 * fragment's owned-list listener.
 */
package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest

internal class NotOwnedAdapterRetryAction(
        private val fragment: DecoEntryEffectFragment
) : () -> Unit {
    override fun invoke() {
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 3
            this.listener = (DecoEntryEffectFragment.LoadOwnedDecoListListener(fragment))
        }.execute()
    }
}
