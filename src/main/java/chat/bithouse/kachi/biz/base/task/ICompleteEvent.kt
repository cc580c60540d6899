package chat.bithouse.kachi.biz.base.task

interface ICompleteEvent<T> {
    /**
     * CompleteEventCall passes the TaskToken itself as the result, so tasks take T = TaskToken.
     */
    fun onComplete(result: T)
}
