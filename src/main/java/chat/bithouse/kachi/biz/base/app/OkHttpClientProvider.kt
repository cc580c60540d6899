/*
 * Supplies an OkHttpClient that allows up to ten concurrent requests per host, with its builder
 * passed through TrackInstrument to produce the client.
 */
package chat.bithouse.kachi.biz.base.app

import com.tordenix.rum.android.sdk.track.TrackInstrument
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

internal object OkHttpClientProvider : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        val dispatcher = Dispatcher()
        // OkHttp's default is five per host.
        dispatcher.maxRequestsPerHost = 10
        return TrackInstrument.trackOkHttpBuilder(
            OkHttpClient.Builder()
                .dispatcher(dispatcher)
        )
    }
}
