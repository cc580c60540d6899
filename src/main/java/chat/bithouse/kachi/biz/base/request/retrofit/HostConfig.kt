/*
 * Holds one fixed HTTPS base address as a constant string.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

object HostConfig {
    val BASE_URL: String = "https://live.service.example"
}
