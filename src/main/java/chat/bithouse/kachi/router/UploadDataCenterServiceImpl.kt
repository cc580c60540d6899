/*
 * Sends TrackParams to the tracking upload API. When the params ask for it, it first starts a
 * local log upload. The request runs on a new IO coroutine, so the call returns before the upload
 * finishes and any error stays inside the coroutine.
 */
package chat.bithouse.kachi.router

import android.content.Context

import chat.bithouse.kachi.biz.base.jump.arouter.UpLoadDataCenterBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.log.LogManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UploadDataCenterServiceImpl : UpLoadDataCenterBuriedService {
    override fun init(context: Context?) {

    }

    override fun uploadTrack(params: TrackParams) {
        // The comparison with true means a null flag counts as false.
        if (params.uploadLog == true) {
            LogManager.getInstance().triggerLocalLogUpload()
        }

        // A fresh scope is made on each call and is not tied to any lifecycle, so nothing cancels
        // the request.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            try {
                val api = RetrofitClient.getInstance().retrofit.create(UpLoadApi::class.java)
                api.trackEvent(params)
            } catch (e: Exception) {
                // upload failures are ignored
            }
        }
    }
}
