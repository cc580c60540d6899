package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.video.api.VideoCallApi

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests of the call screen that need more than one step.
 */
internal object VideoCallRepository {
    /**
     * Uploads the local snapshot file [url] and reports its address for the call
     * (videoCallScreenshot/report; cutWidth and cutHeight go as its seconds and number fields).
     */
    fun uploadScreenShot(url: String, callId: String, targetUid: String, cutWidth: Int, cutHeight: Int): Flow<BizInfo<Any>> = flow {
        val remoteUrl = suspendCancellableCoroutine<String> { cont ->
            OssUploadManager.getInstance().uploadImage(File(url), object : OssUploadManager.UploadListener {
                override fun onUploadSuccess(url: String?, localPath: String) = cont.resume(url.orEmpty())
                override fun onUploadFailure(e: Exception?) = cont.resumeWithException(e ?: IllegalStateException("upload failed"))
            })
        }
        val api = RetrofitClient.getInstance().retrofit.create(VideoCallApi::class.java)
        emit(api.reportVideoScreenshot(callId, BizUtils.getUid().orEmpty(), targetUid, remoteUrl, cutWidth.toString(), cutHeight.toString()))
    }
}
