/*
 * Loads interaction messages for a tab and session in pages and emits each outcome as a
 * DynamicMessageStatus on a shared flow. getDynamicMessage starts again from offset 0, and
 * getMoreDynamicMessage continues from the offset the last response returned. Both store the
 * returned offset for the next call. Each result carries loadMore, so a collector can tell a first
 * page from a further one.
 */
package chat.bithouse.kachi.dynamic.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DynamicMessageVM : ViewModel() {
    /**
     * This offset is shared by both loaders. A response without data sets it to 0, so the next
     * load-more request starts from the beginning.
     */
    private var offset = 0
    /**
     * Nothing is replayed, so an event emitted with no collector is lost. Once three events queue
     * behind a slow collector, tryEmit drops the next one.
     */
    private val _events = MutableSharedFlow<DynamicMessageStatus>(extraBufferCapacity = 3)
    val publicEvents: SharedFlow<DynamicMessageStatus> = _events

    fun getDynamicMessage(tabType: String, sessionNo: String) {
        launchInViewModel({
            offset = 0
            val result =
                RetrofitClient.getInstance().retrofit.create(DynamicMessageApi::class.java)
                    .getMessageList(offset, tabType, sessionNo)
            val messages = result.data?.interactiveList ?: emptyList()
            val hasMore = result.data?.hasMore() ?: false
            // The server decides the next offset; for example, a reply with offset 20 makes the
            // next load-more send 20.
            offset = result.data?.offset ?: 0
            _events.tryEmit(
                DynamicMessageStatus.DynamicMessageSuccess(
                    messages,
                    hasMore,
                    false
                )
            )
        }, { _, msg ->
            _events.tryEmit(
                DynamicMessageStatus.DynamicMessageFail(msg, false)
            )
        })
    }

    fun getMoreDynamicMessage(tabType: String, sessionNo: String) {
        launchInViewModel({
            val result =
                RetrofitClient.getInstance().retrofit.create(DynamicMessageApi::class.java)
                    .getMessageList(offset, tabType, sessionNo)
            val messages = result.data?.interactiveList ?: emptyList()
            val hasMore = result.data?.hasMore() ?: false
            offset = result.data?.offset ?: 0
            _events.tryEmit(
                DynamicMessageStatus.DynamicMessageSuccess(
                    messages,
                    hasMore,
                    true
                )
            )
        }, { _, msg ->
            _events.tryEmit(
                DynamicMessageStatus.DynamicMessageFail(msg, true)
            )
        })
    }
}
