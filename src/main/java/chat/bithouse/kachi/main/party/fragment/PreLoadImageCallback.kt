/*
 * Serves as a no-op completion callback for card image preloads.
 */
package chat.bithouse.kachi.main.party.fragment

import coil.request.SuccessResult

internal object PreLoadImageCallback : (SuccessResult?) -> Unit {

    override fun invoke(result: SuccessResult?) {
    }
}
