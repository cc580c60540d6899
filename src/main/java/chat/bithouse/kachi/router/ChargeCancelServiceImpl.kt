/*
 * Reports that a user left a charge flow on a new IO coroutine for each call, so the caller never
 * waits for the network; the response is ignored and any exception is swallowed.
 */
package chat.bithouse.kachi.router

import android.content.Context
import chat.bithouse.kachi.biz.base.jump.arouter.ChargeCancelBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.main.api.MainApi
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChargeCancelServiceImpl : ChargeCancelBuriedService {

    override fun init(context: Context) {
    }

    override fun reportChargeCancel(params: JsonObject, closeWebview: Boolean) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            try {
                val api =
                    RetrofitClient.getInstance().getRetrofit().create(MainApi::class.java)
                // closeWebview picks the request: true sends the given params to closeWebview,
                // while false calls abandonCharge and leaves params unused.
                if (closeWebview) {
                    api.closeWebview(params)
                } else {
                    api.abandonCharge()
                }
            } catch (e: Exception) {
                //not people care
            }
        }
    }
}
