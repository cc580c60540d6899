/*
 * Uploads a local file to an OSS bucket in 5 MB parts and hands back the resulting URL from a
 * suspending call. uploadFile launches a job on the uploader's own IO scope, starts a multipart
 * upload, and runs one async task per part through uploadPartWithRetry. It completes the upload
 * only when every part produced a PartETag, and aborts it otherwise. The caller's continuation is
 * resumed on the main dispatcher with the URL or an exception, and cancelling the caller cancels
 * the launched job.
 */
package chat.bithouse.kachi.utils

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest
import com.alibaba.sdk.android.oss.model.PartETag
import com.alibaba.sdk.android.oss.model.UploadPartRequest
import com.blankj.utilcode.util.TimeUtils
import java.io.File
import java.io.RandomAccessFile
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.random.Random
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MultipartUploader {
    private var ossClient: OSSClient? = null
    /**
     * Jobs launched here are not tied to the caller's scope; only the invokeOnCancellation hook in
     * uploadFile stops them.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A view of the IO dispatcher that runs at most three tasks at once; the upload job and its
     * async part tasks inherit it.
     */
    private val dispatcher = Dispatchers.IO.limitedParallelism(3)


    init {
        // The client is read once at construction; if it is null, every OSS call below is skipped
        // through the safe calls.
        ossClient = OssUploadManager.getInstance().ossClient
    }

    private fun generateObjectKey(extension: String): String {
        val uid = BizUtils.getUid()
        val timestamp = System.currentTimeMillis()
        return if (TextUtils.equals("log", "moment/video")) {
            "log-android-$uid-${TimeUtils.millis2String(timestamp, "MMdd-HHmm")}.zip"
        } else {
            // The key is a five-digit random number, then the uid, then the millisecond timestamp,
            // then the extension, for example 12345, uid, millis, ".mp4".
            val random = Random.nextInt(10000, 99999)
            "$random$uid$timestamp.$extension"
        }
    }

    /**
     * Returns the part's PartETag, or null after three attempts; uploadFile counts a null as a
     * failed part.
     */
    suspend fun uploadPartWithRetry(
        file: File, objectKey: String, uploadId: String,
        partIndex: Long, chunkSize: Long
    ): PartETag? {
        var attempt = 0
        while (attempt < 3) {
            attempt++
            try {
                val partETag = withContext(Dispatchers.IO) {
                    try {
                        val start = partIndex * chunkSize
                        // For a 12 MB file with 5 MB chunks, part 2 starts at 10 MB and reads
                        // min(5 MB, 2 MB), so only the last part is shorter.
                        val size = minOf(chunkSize, (file.length() - start)).toInt()
                        val buffer = ByteArray(size)

                        RandomAccessFile(file, "r").use { raf ->
                            raf.seek(start)
                            raf.readFully(buffer)
                        }

                        // OSS part numbers start at 1, so index 0 is sent and tagged as part 1.
                        val uploadRequest = UploadPartRequest("livo-static", objectKey,
                            uploadId, partIndex.toInt() + 1)
                        uploadRequest.partContent = buffer
                        val result = ossClient?.uploadPart(uploadRequest)
                        return@withContext PartETag(partIndex.toInt() + 1, result?.eTag)
                    } catch (e: Exception) {
                       return@withContext null
                    }
                }
                // A null from the inner block starts the next attempt at once; the one-second
                // pause follows only an exception that escapes withContext.
                if (partETag != null) return partETag
            } catch (e: Exception) {
                e.message
                delay(1000)
            }
        }
        return null
    }

    /**
     * Fails the caller's await with the given message, resuming it on the main thread.
     */
    private suspend fun uploadError(continuation: CancellableContinuation<String>, message: String) {
        withContext(Dispatchers.Main) {
            continuation.resumeWithException(IllegalStateException(message))
        }
    }

    companion object {
        suspend fun uploadFile(uploader: MultipartUploader, file: File): String = suspendCancellableCoroutine { continuation ->
            val woBuHuoShuoShenMe = StringUtils.getString(R.string.dongtai_fabu_shibai1)
            val job = uploader.scope.launch(uploader.dispatcher) {
                try {
                    val objectKey = uploader.generateObjectKey(file.extension)
                    // objectName, with the folder prefix, is the key for every OSS request, while
                    // the returned URL rebuilds the same path from objectKey.
                    val objectName = "moment/video/" + objectKey
                    // 1. 初始化分片上传
                    val uploadId = withContext(Dispatchers.IO) {
                        try {
                            val request = InitiateMultipartUploadRequest("livo-static", objectName,)
                            val result = uploader.ossClient?.initMultipartUpload(request)
                            result?.uploadId
                        } catch (e: Exception) {
                            e.message
                            null
                        }
                    } ?: run {
                        // Without an upload id no part can be sent, so the caller is failed and
                        // the job ends here.
                        uploader.uploadError(continuation, woBuHuoShuoShenMe)
                        return@launch
                    }

                    // 2. 计算分片数量
                    val partSize = 5 * 1024 * 1024L // 5MB 每个分片
                    // Ceiling division: a 12 MB file gives (12 MB + 5 MB - 1) / 5 MB = 3 parts,
                    // and an exact 10 MB file gives 2.
                    val partCount = (file.length() + partSize - 1) / partSize

                    // 3. 并行上传分片
                    val partETags = mutableListOf<PartETag>()
                    // Each async is a child of the launched job, so cancelling that job also
                    // cancels every part still running.
                    val deferredParts = (0 until partCount).map { partIndex ->
                        async {
                            uploader.uploadPartWithRetry(file, objectName, uploadId, partIndex, partSize)
                        }
                    }
                    val uploadedParts = try {
                        deferredParts.awaitAll()
                    } catch (e: CancellationException) {
                        try {
                            // When the wait is cancelled, the started upload is aborted before the
                            // cancellation is rethrown.
                            uploader.ossClient?.abortMultipartUpload(AbortMultipartUploadRequest("livo-static", objectName, uploadId))
                        } catch (ignored: Exception) {
                        }
                        throw e
                    }
                    // Parts that used up their retries are dropped, so a count below partCount
                    // means at least one part failed, and the upload is then aborted instead of
                    // completed.
                    partETags.addAll(uploadedParts.filterNotNull())

                    // 4. 完成上传
                    if (partETags.size == partCount.toInt()) {
                        val completed = withContext(Dispatchers.IO) {
                            try {
                                val requestComplete = CompleteMultipartUploadRequest("livo-static",
                                    objectName, uploadId, partETags)
                                // Any exception while completing turns into false, which fails the
                                // caller with the shared message.
                                uploader.ossClient?.completeMultipartUpload(requestComplete)
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }

                        if (completed) {
                            val ossUrl = "https://static.example/moment/video/$objectKey"
                            withContext(Dispatchers.Main) {
                                continuation.resume(ossUrl)
                            }
                        } else {
                            uploader.uploadError(continuation, woBuHuoShuoShenMe)
                        }
                    } else {
                        try {
                            val canceRequest = AbortMultipartUploadRequest("livo-static", objectName, uploadId)
                            uploader.ossClient?.abortMultipartUpload(canceRequest)
                        } catch (e: Exception) {
                        }
                        uploader.uploadError(continuation, woBuHuoShuoShenMe)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        continuation.resumeWithException(e)
                    }
                }
            }
            // Cancelling the suspended caller cancels the launched upload job, which interrupts
            // awaitAll and triggers the abort path.
            continuation.invokeOnCancellation { job.cancel() }
        }
    }
}
