package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.biz.base.request.BizBaseRequest

// Sends the request as a GET.
internal object AwaitGetLambda : Function1<BizBaseRequest, Unit> {
    /**
     * Passed to PhoneBindRepository.bridge as its execute step.
     */
    override fun invoke(request: BizBaseRequest): Unit {
        request.execute()
    }
}
