package chat.bithouse.kachi.biz.link.engine

/**
 * The engine's token: the server's agora token is used as given, as in [renewToken].
 */
internal object Config {
    fun getAgoraPsToken(token: String): String = token
}

/**
 * Timing of the link engine: the wait, in milliseconds, after the voice settings and before
 * joining the channel.
 */
internal object DrawFxController {
    const val NET_STATUS_CHECK_INTERVAL_DELAY = 500
}
