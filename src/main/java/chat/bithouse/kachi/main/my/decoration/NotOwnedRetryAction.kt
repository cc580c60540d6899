package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.request.DecoListOwnedRequest

// Reloads the owned decoration list of the given fragment.
internal class NotOwnedRetryAction private constructor(
    private val type: Byte,
    private val callback: () -> ModelRequestListener<ArrayList<DecorationBean>>
) : () -> Unit {

    /** Avatar frames: type 2 with the fragment's own owned callback. */
    constructor(fragment: DecoAvatarFragment) : this(2, { DecoAvatarFragment.OwnedDecoListCallback(fragment) })

    /** Re-requests only the owned type 5 (bubble) list for the fragment. */
    constructor(fragment: DecoBubbleFragment) : this(5, { DecoOwnedListCallback(fragment) })

    /**
     * Uses the same type and callback as the owned request in lazyLoad, so results land in the
     * owned grid.
     */
    override fun invoke() {
        DecoListOwnedRequest.newSelfRequest()
            .apply {
                type = this@NotOwnedRetryAction.type
                listener = callback()
            }
            ?.execute()
    }
}
