/*
 * Posts a TrackParams record to the tracking endpoint as fire-and-forget: the error handler is
 * empty, so callers get neither a result nor an error.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel

class LogUploadVM : ViewModel() {
    fun upLoadLog(params: TrackParams) {
        launchInViewModel({
            val trackEvent = RetrofitClient.getInstance().create(UpLoadApi::class.java)
            trackEvent.trackEvent(params)
        }, { th, s ->
            //ignore

        })
    }

    /**
     * upload and uploadTrack are aliases that run the same request.
     */
    fun upload(params: TrackParams) = upLoadLog(params)

    fun uploadTrack(params: TrackParams) = upLoadLog(params)
}
