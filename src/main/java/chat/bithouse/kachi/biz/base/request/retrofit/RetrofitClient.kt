/*
 * Holds one shared Retrofit instance, built lazily under a lock on the first access through the
 * companion, over an OkHttp client with a capped dispatcher, a fixed interceptor chain and
 * ten-second timeouts. Every accessor and create return that same instance.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.google.gson.Gson
import com.zenredex.lib.net.CustomLogInterceptor
import com.zenredex.lib.net.ExceptionInterceptor
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {

    /**
     * Java callers see this getter as retrofit().
     */
    @get:JvmName("retrofit")
    val retrofit: Retrofit

    fun getRetrofit(): Retrofit = retrofit

    val retrofitInstance: Retrofit get() = retrofit


    companion object {
        @get:JvmName("instance")
        val instance: RetrofitClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RetrofitClient() }

        /** The same shared client, by the other names callers use. */
        @JvmStatic
        fun getInstance(): RetrofitClient = instance

        val INSTANCE: RetrofitClient get() = instance

        val lazyInstance: RetrofitClient get() = instance
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    init {
        // Asynchronous calls beyond four at once wait in the dispatcher queue, and the per-host
        // value of 8 sits above that overall cap.
        val dispatcher = Dispatcher().apply {
            maxRequestsPerHost = 8
            maxRequests = 4
        }
        // OkHttp runs application interceptors in the order they are added, so
        // ExceptionInterceptor is outermost and sees what later ones throw. The call timeout
        // bounds the whole call, including reading the body.
        val builder = OkHttpClient().newBuilder()
            .dispatcher(dispatcher)
            .addInterceptor(ExceptionInterceptor())
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(BaseParamInterceptor())
            .addInterceptor(HeadInterceptor())
            .addInterceptor(BizErrorInterceptor())
            .addInterceptor(CustomLogInterceptor())
            .addInterceptor(BaseNoInterceptor())
            .callTimeout(10L, TimeUnit.SECONDS)
            .connectTimeout(10L, TimeUnit.SECONDS)
        // The tracking SDK builds the client from the builder
        val client = TrackInstrument.trackOkHttpBuilder(builder)
        // Retrofit uses the first converter that accepts a type, so scalar types are handled as
        // plain values before Gson sees them.
        retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(HostConfig.BASE_URL)
            .build()
    }

}
