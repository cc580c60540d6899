/*
 * Result of a say-hi clear: success carries its info, failure nothing.
 */
package chat.bithouse.kachi.main.api

sealed interface ClearMessageState {
    class ClearSuccess(val info: SayHiClearInfo) : ClearMessageState
    class ClearFail : ClearMessageState
}
