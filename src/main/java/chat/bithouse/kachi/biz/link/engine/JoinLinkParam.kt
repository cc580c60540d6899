package chat.bithouse.kachi.biz.link.engine

/**
 * Sealed, so a when over its subclasses needs no else branch.
 */
sealed class JoinLinkParam {
    class AgoraParam(
        val channelName: String,
        val token: String,
        val uid: Int
    ) : JoinLinkParam()
}
