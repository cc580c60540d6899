package com.zenredex.lib.net

import chat.bithouse.kachi.biz.base.data.BizInfo
import com.zenredex.lib.net.request.HttpRequest

/** The app's requests go by this name too: every [HttpRequest] is one. */
interface BaseRequest {
    /** [HttpRequest.BaseRequestListener] whose success callback takes the request as a [BaseRequest]. */
    abstract class BaseRequestListener : HttpRequest.BaseRequestListener() {
        abstract fun bizSuccess(request: BaseRequest, entry: BaseEntry<*>)

        override fun bizSuccess(request: HttpRequest?, entry: BizInfo<*>?) {
            if (request != null && entry != null) bizSuccess(request as BaseRequest, entry)
        }
    }
}

/** A parsed reply. */
typealias BaseEntry<T> = BizInfo<T>
