package chat.bithouse.kachi.biz.base.task

interface ICompleteEvent<T> {
    /**
     * The result is untyped; CompleteEventCall passes the TaskToken itself, not a value of T.
     */
    fun onComplete(result: Any?)
}
