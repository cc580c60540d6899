/*
 * Reports one page load of interaction messages, with loadMore marking whether it was a first or
 * further page.
 */
package chat.bithouse.kachi.dynamic.vm

import chat.bithouse.kachi.dynamic.bean.DynamicMessageBean

sealed interface DynamicMessageStatus {
    class DynamicMessageSuccess(
        val messages: List<DynamicMessageBean.DynamicMessageItem>,
        val hasMore: Boolean,
        val loadMore: Boolean
    ) : DynamicMessageStatus

    class DynamicMessageFail(val errorMsg: String, val loadMore: Boolean) : DynamicMessageStatus
}
