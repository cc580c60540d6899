/*
 * Posts a Gson JsonObject to the upload API's JSON endpoint on a new IO coroutine. The call
 * returns at once, and any exception from the request is swallowed.
 */
package chat.bithouse.kachi.router

import android.content.Context

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.service.UploadDataWithJsonService

import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UploadDataWithJsonServiceImpl : UploadDataWithJsonService {
    override fun uploadDataWithJson(jsonObject: JsonObject) {
        CoroutineScope(Dispatchers.IO + Job()).launch {
            try {
                val api = RetrofitClient.getInstance().retrofit.create(UpLoadApi::class.java)
                api.trackJsonEvent(jsonObject)
            } catch (e: Exception) {
                // upload failures are ignored
            }
        }
    }

    override fun init(context: Context?) {

    }

}
