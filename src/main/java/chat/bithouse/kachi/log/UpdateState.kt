/*
 * Result of an update, either Success or Fail, with no data attached.
 */
package chat.bithouse.kachi.log

sealed interface UpdateState {

    data object Success : UpdateState

    data object Fail : UpdateState

}
