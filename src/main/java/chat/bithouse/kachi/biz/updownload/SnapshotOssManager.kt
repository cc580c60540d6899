/*
 * Uploads a one-time-view image to a private bucket as a suspend call and returns the object key
 * rather than a URL. uploadSnapshot wraps the SDK's asynchronous put in a cancellable coroutine in
 * four steps: a size check, key building, a client check, then the upload. Success resumes with
 * the key and failure resumes with an exception. Cancelling the coroutine cancels the SDK task,
 * and the client is set from outside the class.
 */
package chat.bithouse.kachi.biz.updownload

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.lib.utils.ThreadUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.random.Random
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 阅后即焚图片上传oss组件
 */
abstract class SnapshotOssManager {

    companion object{
        var ossClient: OSSClient? = null

         private val random = Random.Default

        /**
         * The prefix is one_time_view/yyyy-MM-dd/uid, so the uid appears both in the folder and in
         * the file name.
         */
        suspend fun uploadSnapshot(path: String): String? = suspendCancellableCoroutine {
            val type = "one_time_view/" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + "/" + BizUtils.getUid()

            val file = File(path)
            // 20 * 1024 * 1024 = 20,971,520 bytes; a larger file fails with the
            // piliang_shangchuantupian_shibai message. A missing file has length 0 and passes this
            // check.
            if(file.length()> 20* 1024*1024){
                it.resumeWithException(IllegalArgumentException(StringUtils.getString(R.string.piliang_shangchuantupian_shibai)))
                return@suspendCancellableCoroutine
            }

            var fileName : String?
            val extension = file.extension
            val uid = BizUtils.getUid()
            val nowTime = System.currentTimeMillis()
            // Same scheme as OssUploadManager: a random number in 10000..99998, then the uid, the
            // current milliseconds and the extension.
            fileName = "${random.nextInt(10000, 99999)}$uid${nowTime}.$extension"

            val path = file.absolutePath


            val key: String = "$type/$fileName"

            // 初始化上传任务
            val putObjectRequest = PutObjectRequest(
                "private-globalcdnstorage", key, path
            )

            putObjectRequest.progressCallback = object : OSSProgressCallback<PutObjectRequest> {
                override fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
                    ThreadUtils.post {
                    }
                }
            }

            // There is no init or retry here, unlike OssUploadManager; a null client fails the
            // call at once with IllegalStateException.
            if (ossClient == null) {
                it.resumeWithException(IllegalStateException())
                return@suspendCancellableCoroutine
            }
            // 异步上传
            val asyncPutObject = ossClient?.asyncPutObject(
                putObjectRequest,
                object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // The key is returned, not a URL, so callers must resolve it against the
                        // private bucket themselves.
                        it.resume("$type/$fileName")
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?,
                    ) {
                        val e = clientException ?: serviceException
                        // A client-side failure becomes a bare IllegalStateException; only a
                        // ServiceException is passed to the caller unchanged.
                        it.resumeWithException(serviceException ?: IllegalStateException())
                        Objects.toString(e)
                    }
                })


            // The SDK task is cancelled when the caller's coroutine is cancelled.
            it.invokeOnCancellation {
                asyncPutObject?.cancel()
            }
        }
    }

}
