package chat.bithouse.kachi.biz.base.request

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import java.lang.ref.WeakReference

/** A request whose result is a [T]. */
open class BaseRequest<T>

/** Receives a request's result. */
interface BizRequestListener<T> {
    fun onSuccess(request: BaseRequest<T>?, data: T?)
}

/**
 * Holds its host [H] weakly, so a pending request does not keep a closed screen alive; onSuccess
 * gets the host, or null once it is gone.
 */
abstract class AntiLeakRequestListener<H, R>(host: H) {
    private val hostRef = WeakReference(host)

    val host: H? get() = hostRef.get()

    abstract fun onSuccess(host: H?, request: R?, data: BizUserInfo?)
}
