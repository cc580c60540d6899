package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.biz.base.request.BizBaseRequest

// Sends the request as a JSON POST.
internal object AwaitPostJsonLambda : Function1<BizBaseRequest, Unit> {
    /**
     * Used as bridge's execute step. Only the send method differs from AwaitGetLambda.
     */
    override fun invoke(request: BizBaseRequest): Unit {
        request.executeStream()
    }
}
