/*
 * Uploads local files to an OSS bucket under a key built from a type prefix and a generated file
 * name, and reports progress, success with a public URL, or failure to an UploadListener. Every
 * public entry point ends in upload. While the shared OSSClient is missing, upload requests
 * OssManager initialization and retries once a second later. Completion callbacks are re-posted
 * through ThreadUtils.post. Each started task is kept in a map keyed by absolute path so that
 * cancelUpload can stop it, and one instance is shared through a synchronized lazy in the
 * companion.
 */
package chat.bithouse.kachi.biz.updownload

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.ThreadUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.TimeUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import kotlin.random.Random
import unnamed.DispatchRunnable3
import unnamed.ListenerBridge

/**
 * 云存储上传组件
 */
class OssUploadManager {

    /**
     * Set from outside this class; upload reads it on each call and only triggers init or a retry
     * while it is null.
     */
    var ossClient: OSSClient? = null

    private val random = Random.Default

    /**
     * Keyed by absolute file path, so a second upload of the same file replaces the earlier entry
     * and cancelUpload reaches only the latest task; finished tasks are pruned only when a new
     * task is added.
     */
    private val uploadTasks: HashMap<String, OSSAsyncTask<*>> = HashMap()

    /**
     * Exceptions thrown synchronously by upload end here and never reach the listener; only the
     * posted callbacks inform it.
     */
    fun uploadOssImage(file: File, imageUploadListener: UploadListener) {
        try {
            upload("img", file, imageUploadListener, false)
        } catch (e: Exception) {
        }
    }


    /**
     * The key prefix carries the current day formatted with Locale.US, so one day's logs share the
     * folder log/android/yyyy-MM-dd.
     */
    fun uploadOssLog(file: File, imageUploadListener: UploadListener) {
        try {
            upload(
                "log/android/${SimpleDateFormat(
                    "yyyy-MM-dd", Locale.US
                ).format(
                    Date()
                )}", file, imageUploadListener, false
            )
        } catch (e: Exception) {
        }
    }


    /**
     * uploadImage and uploadFile both go through uploadOssImage and so use the "img" prefix.
     */
    fun uploadImage(file: File, imageUploadListener: UploadListener) = uploadOssImage(file, imageUploadListener)

    fun uploadFile(file: File, imageUploadListener: UploadListener) = uploadOssImage(file, imageUploadListener)

    fun uploadLog(file: File, imageUploadListener: UploadListener) = uploadOssLog(file, imageUploadListener)

    /**
     * If no task was recorded for this path, the lookup gives null and nothing happens.
     */
    fun cancelUpload(file: File) {
        try{
            val filePath = file.absolutePath
            uploadTasks[filePath]?.cancel()
        }catch (e:Exception){

        }
    }

    /**
     * 上传文件
     */
    fun upload(
        type: String,
        file: File,
        imageUploadListener: UploadListener,
        isRetry: Boolean,
    ) {
        // With no client yet, OssManager init is triggered and the upload is retried once after
        // 1s. If the client is still null on the retry, it reports failure to the listener.
        if (this.ossClient == null) {
            // Initialization is requested on both the first attempt and the retry whenever the
            // client is still null.
            OssManager.getInstance().init("uploadOssNull")
            if (!isRetry) {
                //延迟1s上传
                ThreadUtils.postDelayed({ upload(type, file, imageUploadListener, true) }, 1000L)
            } else {
                // This is the same failure dispatch that onFailure uses, carrying a
                // ClientException and no ServiceException.
                ThreadUtils.post(DispatchRunnable3(imageUploadListener, ClientException("ossClient is null"), null as ServiceException?, 18))
            }
            return
        }

        var fileName : String?
        val uid = BizUtils.getUid()
        val nowTime = System.currentTimeMillis()

        // Only the exact type "log" gets the zip name of uid plus MMdd-HHmm, so two such uploads
        // by one user in the same minute get the same key.
        if (TextUtils.equals("log", type)) {
            fileName = "log-android-$uid-${TimeUtils.millis2String(nowTime, "MMdd-HHmm")}.zip"
        } else {
            val extension = file.extension
            // nextInt's upper bound is exclusive, so the prefix is 10000..99998. For example, a
            // draw of 57311 with uid 42, time 123 and extension jpg gives "5731142123.jpg", and a
            // file without an extension ends in a bare dot.
            fileName = "${random.nextInt(10000, 99999)}$uid${nowTime}.$extension"
        }
        val path = file.absolutePath


        // For example, "img/5731142123.jpg"; onSuccess builds the URL from this same type and
        // name.
        val key: String = "$type/$fileName"

        // 初始化上传任务
        val putObjectRequest = PutObjectRequest(
            "example-static", key, path
        )
        // Progress events go to the listener through ListenerBridge.
        putObjectRequest.progressCallback = (ListenerBridge(imageUploadListener, 15))
        // 异步上传
        val task = ossClient?.asyncPutObject(
            putObjectRequest,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                // type and fileName are captured from the enclosing call, so the URL matches the
                // key that was uploaded.
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    val imageUrl: String =
                        "https://static.example/" + "$type/$fileName"
                    // Success and failure are handed to ThreadUtils.post rather than called on the
                    // SDK callback thread.
                    // This overload stores its third argument (a String) as second, which case 17
                    // hands on first: the listener gets (imageUrl, path).
                    ThreadUtils.post(DispatchRunnable3(imageUploadListener, path, imageUrl, 17))
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    val e = clientException ?: serviceException
                    Objects.toString(e)
                    // Only the service error code InvalidAccessKeyId re-triggers OssManager init;
                    // the listener still receives this failure, and this upload is not retried.
                    if (TextUtils.equals(
                            "InvalidAccessKeyId", serviceException?.errorCode
                        )
                    ) {
                        OssManager.getInstance().init("uploadFailInvalidAccessKeyId")
                    }
                    ThreadUtils.post(DispatchRunnable3(imageUploadListener, clientException, serviceException, 18))
                }
            })
        // When no task comes back, nothing is tracked, and cancelUpload cannot stop this upload.
        if (task != null) {
            // Pruning before the insert keeps the map from growing with finished tasks.
            uploadTasks.values.removeAll { it.isCompleted }
            uploadTasks[path] = task
        }

    }

    /**
     * 文件上传监听回调
     */
    /** An upload's outcome; declared in Java so implementations may choose the nullability. */
    public interface UploadListener : UploadCallback

    companion object {


        /**
         * Created once on first access; getInstance and instance (instanceValue from Java) both
         * return this same object.
         */
        val lazyInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OssUploadManager()
        }

        @JvmStatic
        fun getInstance () : OssUploadManager = lazyInstance

        @get:JvmName("instanceValue")
        val instance: OssUploadManager get() = lazyInstance
    }

}
