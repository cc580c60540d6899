package chat.bithouse.kachi.dynamic.vm

sealed interface DynamicMessageStatus {
    /**
     * loadMore is true for a next-page load and false for a first-page load.
     */
    class DynamicMessageSuccess(
        val messages: List<*>,
        val hasMore: Boolean,
        val loadMore: Boolean
    ) : DynamicMessageStatus

    class DynamicMessageFail(val errorMsg: String, val loadMore: Boolean) : DynamicMessageStatus
}
