/*
 * Collects the app's local logs into a zip, uploads it to object storage and then reports the
 * remote path to a tracking endpoint. Callers use the lazily built shared instance and call
 * uploadLocalLog, which only queues a suspend task on a conflated channel. One IO coroutine
 * started in init drains that channel and runs the tasks one after another. A task flushes the
 * xlog buffer, rewrites a device-info file, zips the log folder and awaits uploadZipApi for at
 * most 90 seconds. It then deletes the zip and, only when a remote path came back, sends a JSON
 * record with the upload time and that path.
 */
package chat.bithouse.kachi.log

import android.os.Build
import android.text.TextUtils
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.zipLogFolder
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import org.json.JSONObject

class LogManager {

    /**
     * Conflated capacity keeps just the newest unstarted task: if two requests arrive while one
     * upload is running, the first waiting one is replaced and only the second runs afterwards.
     */
    private val uploadChannel = Channel<suspend () -> Unit>(Channel.CONFLATED)

    init {
        // The loop below is the only reader of the channel, so uploads never overlap; it keeps
        // running for as long as the channel stays open.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            for (task in uploadChannel) {
                try {
                    // Each task already catches its own exceptions; this catch is a second guard
                    // so one failing task cannot end the for loop and stop later uploads.
                    task()
                } catch (e: Exception) {
                    // 忽略异常，防止后续任务中断
                }
            }
        }
    }

    /**
     * 上报本地日志
     * 先压缩日志，然后上传到OSS，最后将日志信息上报到数据中心
     * 使用 Channel 处理上传任务，确保同一时间只有一个上传任务运行
     * 如果有新的上传请求来了，会替换尚未开始执行的等待任务，等待中的任务最多只有一个
     */
    fun uploadLocalLog(bizType: String = "local_log_upload") {
        Zlog.write("LogManager", "uploadLocalLog -->")
        
        // trySend never suspends; on a conflated channel it succeeds unless the channel is closed,
        // and the outcome is only logged below.
        uploadChannel.trySend {
            try {
                Zlog.write("LogManager", "uploadLocalLog -->start")
                val uid = BizUtils.getUid()
                
                val remotePath = withContext(Dispatchers.IO) {
                    // 获取日志文件夹路径和生成日期
                    val logFolderPath = getLogFolderPath()
                    // SimpleDateFormat is not thread-safe and dayFormat is shared through the
                    // companion, so formatting happens under the manager's lock.
                    val dateStr = synchronized(this@LogManager) {
                        dayFormat.format(Date()) ?: ""
                    }

                    val xLogConfig = Zlog.getConfig()
                    // 刷新日志缓存到文件
                  Log.appenderFlush()
                  // 生成手机信息记录文件

                  val phoneinfoPath = getLogFolderPath() + "phoneinfo.txt"
                  // The file is deleted first and then written in append mode, so it ends up
                  // holding only this run's info: a millisecond timestamp, model, OS release, app
                  // version and a fixed channel line.
                  val file = File(phoneinfoPath)
                  if (file.exists()) {
                        file.delete()
                  }

                  val info =
                        StringBuilder()
                            .append(System.currentTimeMillis())
                            .append('\n')
                            .append("MODEL:")
                            .append(Build.MODEL)
                            .append('\n')
                            .append("系统版本:")
                            .append(Build.VERSION.RELEASE)
                            .append('\n')
                            .append("app版本: ")
                            .append(BizUtils.getVersionName())
                            .append('\n')
                            .toString() + "渠道: google\n"

                  // A failure while writing the info file is swallowed, so the log zip is still
                  // built and uploaded without it.
                  try {
                      val phoneinfopath = getLogFolderPath() + "phoneinfo.txt"
                      FileOutputStream(phoneinfopath, true).use { outStream ->
                          outStream.write(info.toByteArray())
                      }
                  } catch (e: Exception) {
                  }

                    // 压缩日志文件
                    val logZipName = if (TextUtils.isEmpty(uid)) {
                        "logfolder_youke_${dateStr}.zip"
                    } else {
                        "logfolder_${uid}_${dateStr}.zip"
                    }
                    // The zip name combines the uid with the yyyyMMdd day: uid 42 gives
                    // logfolder_42_<day>.zip, while an empty uid gives logfolder_youke_<day>.zip.
                    // Any older zip with the same name is deleted before zipping.
                    val zipFolderPath = BizFileUtils.getBasePath() + "log/zip/"
                    BizFileUtils.createDir(zipFolderPath)
                    val logZipFile = File(zipFolderPath, logZipName)

                    // 先删除已存在的zip文件（如果有）
                    BizFileUtils.deleteFile(logZipFile)
                    
                    // phoneinfo.txt was written inside the log folder, so it is packed into the
                    // zip together with the flushed logs.
                    zipLogFolder(logFolderPath, logZipFile.absolutePath)

                    logZipFile.length()
                    logZipFile.name
                    // Suspends until the upload succeeds, fails or hits the 90 second limit; the
                    // zip is deleted afterwards in every case.
                    val result = uploadZipApi(logZipFile)
                    
                    // 无论上传成功失败都删除zip文件，避免占用空间
                    BizFileUtils.deleteFile(logZipFile)
                    // The block yields the remote path on success, which may itself be null, and
                    // an empty string on failure.
                    when (result) {
                        is UploadZip.Success -> {
                            // 上传成功，返回远程路径
                            result.remotePath
                        }
                        is UploadZip.Fail -> {
                            // 上传失败，返回空字符串表示处理完成
                            ""
                        }
                    }
                }

                Zlog.write("LogManager", "uploadLocalLog -->remotePath = $remotePath")
                // Only a non-null, non-blank path means the file reached storage; both the failure
                // marker "" and a null path skip the report.
                if (!remotePath.isNullOrBlank()) {
                    // 需要将log的数据传给数据中心
                    // 获取当前上传时间（格式化后的字符串）
                    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                    // A fresh formatter is made here rather than sharing dayFormat; the time has
                    // second precision in the device's default time zone.
                    val uploadTime = formatter.format(Date())

                    // 构造data字段
                    val dataDao = JSONObject().apply {
                        put("time", uploadTime)    // 第一个参数：时间
                        put("log_path", remotePath)  // 第二个参数：日志路径
                    }

                    // 构造请求参数
                    val trackParams = TrackParams().apply {
                        // biz is fixed as local_log, while bizType comes from the caller and
                        // defaults to local_log_upload.
                        biz = "local_log"
                        this.bizType = bizType
                        data = dataDao.toString()
                    }
                    
                    Zlog.write("LogManager", "uploadLocalLog -->data center start")
                    RetrofitClient.getInstance().retrofit.create(UpLoadApi::class.java).trackEvent(trackParams)
                }
                
            } catch (e: Exception) {
                // Any exception from flushing, zipping, uploading or reporting ends only this
                // task, after it is logged.
                Zlog.write("LogManager", "uploadLocalLog -->error -> ${e.message}")
            }
        }.let { enqueued ->
            Zlog.write("LogManager", "uploadLocalLog -->enqueued = ${enqueued.isSuccess}")
        }
    }

   /**
    * Turns the listener-based upload into a suspend call. On timeout, withTimeoutOrNull returns
    * null, which the elvis maps to Fail, and the cancellation hook asks the upload manager to
    * cancel this file's transfer.
    */
   private suspend fun uploadZipApi(logZipFile: File): UploadZip = withTimeoutOrNull(90_000L) {
      suspendCancellableCoroutine<UploadZip> { cont ->
         cont.invokeOnCancellation { OssUploadManager.getInstance().cancelUpload(logZipFile) }

         // If uploadLog throws before any callback fires, the continuation is resumed with Fail
         // here, so the caller does not wait out the timeout.
         try {
            OssUploadManager.getInstance().uploadLog(logZipFile, object : OssUploadManager.UploadListener {
               override fun onUploadSuccess(remotePath: String, file: String) {
                  cont.resume(UploadZip.Success(remotePath, file))
               }
               override fun onUploadFailure(e: Exception?) {
                  e?.message
                  cont.resume(UploadZip.Fail())
               }
            })
         } catch (e: Exception) {
            e.message
            cont.resume(UploadZip.Fail())
         }
      }
   } ?: UploadZip.Fail()

    // 触发全量日志上传
    fun triggerLocalLogUpload() {
        // Entry point that uses the default business type.
        uploadLocalLog("local_log_upload")
    }

    companion object {
        /** The shared instance, as Java-style callers ask for it. */
        @JvmStatic
        fun getInstance(): LogManager = instance

        /**
         * Day-precision pattern, used only in zip file names.
         */
        val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

        /**
         * This folder is zipped as a whole and also receives phoneinfo.txt.
         */
        fun getLogFolderPath() = BizFileUtils.getBasePath() + "log/log_folder/"

        /**
         * Synchronized lazy init builds the shared instance, and with it the consumer coroutine,
         * just once even under concurrent first calls.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LogManager()
        }

        // 触发全量日志上传
        @JvmStatic
        fun triggerLocalLogUpload(manager: LogManager) = manager.triggerLocalLogUpload()
    }
}
