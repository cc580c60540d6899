/*
 * Coroutine launch helpers for lifecycle owners and ViewModels that catch failures from the block
 * and report them as (code, message) callbacks. A CustomHttpException passes on its errno and
 * errmsg, with errno -1 mapped to the wangluo_wu_toast string. Any other throwable reports code 0.
 * The rest only forward to launch, launchInViewModel or launchWithState under other names or
 * argument orders.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import com.zenredex.lib.net.exception.CustomHttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Runs block in lifecycleScope, so it is cancelled when the owner is destroyed; onError runs in
 * the same coroutine after block has stopped.
 */
fun LifecycleOwner.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)? = null
): Job {
    return this.lifecycleScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // 协程被取消，这是正常行为，不需要处理
        } catch (e: Throwable) {
            // Cancellation is caught above, so it never reaches onError; a null onError drops
            // every error.
            if (e is CustomHttpException) {
                if (e.errno == -1) {
                    onError?.invoke(e.errno, StringUtils.getString(R.string.wangluo_wu_toast))
                } else {
                    onError?.invoke(e.errno, e.errmsg)
                }
            }else{
                // Code 0 is also the errno BizErrorInterceptor lets through, so here it marks a
                // non-business failure; a throwable with no message gives onError(0, "").
                onError?.invoke(0, e.message ?: "")
            }
        }
    }
}

/** [launch] without an error handler, so `launch { }` takes its trailing lambda as the block. */
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

/**
 * Like launch, but on viewModelScope, with onCustomError as a separate path that also receives the
 * error's data.
 */
fun ViewModel.launchInViewModel(
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)? = null,
    onCustomError: (suspend (errno: Int, errmsg: String, data: JSONObject?) -> Unit)? = null
): Job {
    return this.viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // 协程被取消，这是正常行为，不需要处理
            // 当ViewModel被销毁时，viewModelScope会取消所有协程
        } catch (e: Throwable) {
            if (e is CustomHttpException) {
                if (e.errno == -1) {
                    onError?.invoke(e.errno, StringUtils.getString(R.string.wangluo_wu_toast))
                } else if (e.errno == 1109) {
                    onCustomError?.invoke(e.errno, StringUtils.getString(R.string.wangluo_wu_toast), e.data)
                } else {
                    onError?.invoke(e.errno, e.errmsg)
                }
            }else{
                onError?.invoke(0, e.message ?: "")
            }
        }
    }
}

/** [launchInViewModel] without error handlers, so `launchInViewModel { }` takes its trailing lambda as the block. */
fun ViewModel.launchInViewModel(block: suspend CoroutineScope.() -> Unit): Job = launchInViewModel(block, null)

/**
 * Returns no Job and reports no errors: repeatOnLifecycle starts block each time the owner reaches
 * state and cancels it when the owner falls below that state. For example, STARTED runs block on
 * every start and stops it on every stop.
 */
fun LifecycleOwner.launchWithState(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(state) {
            try {
                // A throw ends only the current run; block starts again the next time the state is
                // reached.
                block()
            } catch (e: Throwable) {
            }
        }
    }
}

/**
 * The extension launch(block, onError) compiles to the same JVM signature, a LifecycleOwner plus
 * two functions, so this one needs its own JVM name.
 */
@JvmName("launchOn")
fun launch(
    owner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)? = null
): Job = owner.launch(block, onError)

/** [launchWithState] on the owner's scope. */
fun LifecycleOwner.launch(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) = launchWithState(state, block)

/**
 * Same clash as launchOn: the extension launchWithState has this exact JVM parameter list.
 */
@JvmName("launchWithStateOn")
fun launchWithState(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    owner.launchWithState(state, block)

@JvmName("launchInViewModelOf")
fun launchInViewModel(
    viewModel: ViewModel,
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)? = null
): Job = viewModel.launchInViewModel(block, onError)

/** [launch] with errors dropped; the same for the names below. */
fun LifecycleOwner.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

/**
 * onError has no default here, so callers must pass it, null included.
 */
fun LifecycleOwner.launchSafely(
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)?
): Job = launch(block, onError)

fun LifecycleOwner.LifecycleLaunch(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun LifecycleOwner.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun LifecycleOwner.observerUntilDestroyedScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun LifecycleOwner.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

fun LifecycleOwner.launchInScope(
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)?
): Job = launch(block, onError)

/** [launchInViewModel] on [presenter]. */
fun request(
    presenter: ViewModel,
    block: suspend CoroutineScope.() -> Unit,
    onError: (suspend (code: Int, msg: String) -> Unit)? = null
): Job = presenter.launchInViewModel(block, onError)

/** [launchInViewModel] called as `launchInViewModel(onError = { .. }) { block }`. */
fun ViewModel.launchInViewModel(
    onError: (suspend (code: Int, msg: String) -> Unit)?,
    block: suspend CoroutineScope.() -> Unit
): Job = launchInViewModel(block, onError)
