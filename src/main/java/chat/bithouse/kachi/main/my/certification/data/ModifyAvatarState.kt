/*
 * A two-case sealed result: success with a URL and an integer type, or an error message.
 */
package chat.bithouse.kachi.main.my.certification.data

sealed interface ModifyAvatarState {
    class Success(val url: String,val type: Int) : ModifyAvatarState
    class Error(val msg: String) : ModifyAvatarState
}
