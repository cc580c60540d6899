/*
 * The outcome of an API call: nullable data, or an error code with a message.
 */
package chat.bithouse.kachi.my.phonebind

sealed interface ApiResult<out T> {
    data class Success<T>(val data: T?) : ApiResult<T>

    data class Error(
        val code: Int,
        val message: String?,
    ) : ApiResult<Nothing>
}
