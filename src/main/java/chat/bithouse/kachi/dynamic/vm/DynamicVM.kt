/*
 * Keeps three separate feed tabs, keyed "1" to "3", each with its own paging offset, counter and
 * state flow. Each public call picks a tab and checks its current state to skip loads that would
 * overlap or repeat. It then runs requestDynamics, which turns the callback-based list request
 * into a suspending call. A successful page saves the offset the server returned and emits Success
 * with a newly incremented sequence, while a failure emits Error into the same flow.
 */
package chat.bithouse.kachi.dynamic.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.dynamic.bean.DynamicListResultBean
import chat.bithouse.kachi.dynamic.request.DynamicListRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DynamicVM : ViewModel() {

    /**
     * getDynamicsFlow returns null for any key not listed here, while the other entry points fall
     * back to tab "1".
     */
    private val tabContexts = mapOf(
        "1" to DyTabContext(),
        "2" to DyTabContext(),
        "3" to DyTabContext()
    )

    /**
     * Suspends until the listener fires; an error or a null payload resumes with an
     * IllegalAccessException carrying the server message or a localized fallback string.
     */
    private suspend fun requestDynamics(
        topic: String,
        offset: Int
    ) = suspendCancellableCoroutine<DynamicListResultBean> { continuation ->
        val listener = object : SimpleModelRequestListener<DynamicListResultBean>() {
            override fun onError(
                code: Int,
                message: String?,
                info: BizInfo<*>?
            ) {
                continuation.resumeWithException(
                    IllegalAccessException(
                        if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast)
                        else message
                    )
                )
            }

            override fun onData(info: BizInfo<*>) {
                val data = info.data as DynamicListResultBean?
                if (null != data) {
                    continuation.resume(data)
                } else {
                    // The empty message makes onError use the fallback string.
                    onError(-1, "", null)
                }
            }

        }
        DynamicListRequest().apply {
            this.topic = "1"
            this.offset = offset
            this.topic = topic
            this.listener = listener
        }.execute()
    }

    fun getDynamicsFlow(topic: String): StateFlow<DynamicState>? = tabContexts[topic]?.state

    fun refreshDynamics(topic: String, force: Boolean) {
        val tabContext = getTabContext(topic)
        val dyFlow = tabContext.state
        // Without force, a tab that is loading or already holds data is left alone; Idle or Error
        // tabs always reload.
        if ((dyFlow.value is DynamicState.Loading || dyFlow.value is DynamicState.Success) && !force) {
            return
        }
        // Resetting before the launch makes the request start from the first page.
        tabContext.offset = 0
        launchInViewModel({
            dyFlow.emit(DynamicState.Loading)
            val dyList = requestDynamics(topic, tabContext.offset)
            tabContext.offset = dyList.offset
            // The sequence is pre-incremented, so a tab's first success carries 1 and the next
            // carries 2.
            dyFlow.emit(DynamicState.Success(dyList, false, ++tabContext.sequence))
        }, onError = { _, message ->
            dyFlow.value = DynamicState.Error(message, false)
        })
    }

    suspend fun preloadDynamics() {
        // Only tab "1" is checked: any state there other than Idle skips the preload for all three
        // tabs.
        if (getTabContext("1").state.let {
                it.value is DynamicState.Loading || it.value is DynamicState.Success || it.value is DynamicState.Error
            }) {
            return
        }
        // The tabs load one after another in the caller's coroutine, each waiting for the previous
        // request to finish.
        listOf("1", "2", "3").forEach {
            loadDynamicsForTab(it)
        }
    }

    private suspend fun loadDynamicsForTab(topic: String) {
        val tabContext = getTabContext(topic)
        tabContext.offset = 0
        tabContext.state.value = DynamicState.Loading
        try {
            val dyList = requestDynamics(topic, 0)
            getTabContext(topic).offset = dyList.offset
            tabContext.state.emit(DynamicState.Success(dyList, false, ++tabContext.sequence))
        } catch (e: Throwable) {
            // Cancellation is rethrown so the caller's coroutine stops; every other failure
            // becomes an Error state.
            if (e is CancellationException) {
                throw e
            }
            tabContext.state.value = DynamicState.Error(e.message.orEmpty(), false)
        }
    }

    fun loadMoreDynamics(topic: String) {
        val tabContext = getTabContext(topic)
        // The offset from the last successful page is read here, before the coroutine launches.
        val offset = tabContext.offset
        val state = tabContext.state
        // Only a load in progress blocks this; after an Error the retry uses the same offset.
        if (state.value is DynamicState.Loading) {
            return
        }
        launchInViewModel({
            state.emit(DynamicState.Loading)
            val dyList = requestDynamics(topic, offset)
            tabContext.offset = dyList.offset
            state.emit(DynamicState.Success(dyList, true, ++tabContext.sequence))
        }, onError = { _, message ->
            state.value = DynamicState.Error(message, true)
        })
    }

    // Unknown topics fall back to the "1" tab
    private fun getTabContext(topic: String) =
        tabContexts[topic] ?: tabContexts["1"]!!

    /**
     * Mutable state for one tab, changed only by DynamicVM's methods.
     */
    private class DyTabContext {
        var offset: Int = 0
        var sequence: Long = 0
        val state = MutableStateFlow<DynamicState>(DynamicState.Idle)
    }

}
