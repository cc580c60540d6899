package chat.bithouse.kachi.biz.base.request

/**
 * The outcome of a load: its data, or an error message.
 */
sealed class ResultState<out T> {
    class Success<out T>(val data: T) : ResultState<T>()

    class Error(val msg: String?) : ResultState<Nothing>()
}
