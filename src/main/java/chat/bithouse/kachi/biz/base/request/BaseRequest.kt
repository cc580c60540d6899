package chat.bithouse.kachi.biz.base.request

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import java.lang.ref.WeakReference

/** A request whose result is a [T]. */
open class BaseRequest<T>

/** Receives a request's result; as a [ModelRequestListener] it gets the reply's data. */
interface BizRequestListener<T> : ModelRequestListener<T> {
    fun onSuccess(request: BaseRequest<T>?, data: T?)

    @Suppress("UNCHECKED_CAST")
    override fun onData(info: BizInfo<*>?) = onSuccess(null, info?.data as T?)
}

/**
 * Holds its host [H] weakly, so a pending request does not keep a closed screen alive; onSuccess
 * gets the host, or null once it is gone, and the request (set by BizBaseRequest when sent).
 */
abstract class AntiLeakRequestListener<H, R>(host: H) : ModelRequestListener<BizUserInfo> {
    private val hostRef = WeakReference(host)

    val host: H? get() = hostRef.get()

    var request: R? = null

    abstract fun onSuccess(host: H?, request: R?, data: BizUserInfo?)

    override fun onData(info: BizInfo<*>?) = onSuccess(host, request, info?.data as? BizUserInfo)
}
