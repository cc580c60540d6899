/*
 * Re-requests the owned type-6 decorations through the fragment's shared listener, so invoking it
 * refreshes the owned grid and worn selection.
 */
package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest

internal class OwnedDecoListReloader(val fragment: DecoPerBgFragment) : () -> Unit {
    override fun invoke() {
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 6
            listener = DecoPerBgFragment.OwnedDecoListListener(fragment)
        }.execute()
    }

}
