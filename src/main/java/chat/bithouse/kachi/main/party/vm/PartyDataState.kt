/*
 * Models one load's lifecycle as idle, loading, success carrying data, or error with a message.
 */
package chat.bithouse.kachi.main.party.vm

sealed class PartyDataState<out T> {
    object Idle : PartyDataState<Nothing>()

    object Loading : PartyDataState<Nothing>()

    data class Success<T>(val data: T) : PartyDataState<T>()

    data class Error(val msg: String) : PartyDataState<Nothing>()
}
