/*
 * A no-argument callback that re-requests the owned vehicle list with the same type as lazyLoad
 * and hands the result to OwnedDecoListListener.
 */
package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest

internal class ReloadOwnedDecoList(private val fragment: DecoVehicleFragment) : Function0<Unit> {
    override fun invoke() {
        DecoListOwnedRequest.newSelfRequest().apply {
            type = 1
            this.listener = (OwnedDecoListListener(fragment))
            execute()
        }
    }
}
