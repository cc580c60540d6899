package chat.bithouse.kachi.biz.link.engine

/**
 * Sealed, so a when over its subclasses needs no else branch.
 */
sealed class JoinLinkParam {
    class AgoraParam(
        val channelName: String,
        val token: String,
        val uid: Int
    ) : JoinLinkParam() {
        /** The server's agora_token, which the caller passes first (as [channelName]). */
        val agoraToken get() = channelName
        /** The voice settings applied before joining: the engine's defaults (volume 100, pitch 1.0, no effect, flat equalizer). */
        val behaviors: List<String> = emptyList()
        val bgmSoundSize = 100
        val pitchType = 1.0
        val earOptionInt = 0
        val fx31 = 0
        val fx125 = 0
        val fx500 = 0
        val fx2k = 0
        val fx8k = 0
        val fx16k = 0
    }
}
