/*
 * Sealed state type whose only shown case carries a message and an id.
 */
package chat.bithouse.kachi.main.discover.bean

sealed interface MainHiState {
    class Success(val message: String?, val id: String?) : MainHiState {
    }
}
