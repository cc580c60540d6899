/*
 * Finds ANR exit records for this package and writes the ones not yet reported into a text log. It
 * zips that log folder with a device-info file, uploads the zip, and reports the zip's remote path
 * as a tracking event. An ANR counts as unreported when its timestamp is later than the value
 * stored under last_anr_timestamp. That mark only moves forward after a non-blank remote path
 * comes back, so a run that fails retries the same records next time.
 */
package chat.bithouse.kachi.utils

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.lib.utils.zipLogFolder
import chat.bithouse.kachi.log.LogManager
import chat.bithouse.kachi.log.UploadZip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import unnamed.SdkCompat

object ANRLogCollector {

    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance is shared between
     * coroutines. The pattern follows the device locale.
     */
    private fun formatTimestamp(ms: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date(ms))
    }

    /**
     * ApplicationExitInfo needs API 30. The SDK check inside also returns early on older systems.
     * The function returns Unit in every outcome, and pid is passed on to the exit-reason lookup.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    /**
     * 查询 ANR 原因，并过滤已上传过的
     */
    suspend fun collectLastANR(context: Context, pid: Int) {
        val config = AppConfig.getConfig()
        // Nothing runs unless a config exists and its autoUploadLog equals 1.
        if (config == null || config.autoUploadLog != 1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The lookup result is cast to a list of ApplicationExitInfo without a type check.
        @Suppress("UNCHECKED_CAST")
        val exitInfos = SdkCompat.getProcessExitReasonsForPackage(am, context.packageName, pid) as List<ApplicationExitInfo>
        // With no exit records at all, even the general local log upload is skipped.
        if (exitInfos.isEmpty()) return

        // 读取上一次上报的时间戳
        val lastUploadedTimestamp = PreferenceHelper.getLong("last_anr_timestamp", 0L)
        // Everything below runs on the IO dispatcher. A failure at any step ends the run before
        // the mark is saved, so the same ANRs are picked up again later.
        try {
            withContext(Dispatchers.IO) {

                // ==== 组装 ANR 相关日志 ====
                var maxTimestamp: Long = lastUploadedTimestamp
                val sb = StringBuilder()

                // Example: with a stored mark of 1000 and ANRs at 900, 1500 and 1200, entries are
                // written for 1500 and 1200, and maxTimestamp ends at 1500.
                exitInfos.forEach { info ->
                    val isAnr = info.reason == ApplicationExitInfo.REASON_ANR
                    // The comparison is strictly greater, so an ANR at exactly the saved mark is
                    // treated as already reported.
                    val isNew = info.timestamp > lastUploadedTimestamp
                    if (isAnr && isNew) {
                        sb.appendLine("=== ANR 捕获 ===")
                        sb.appendLine("时间: ${formatTimestamp(info.timestamp)}")
                        sb.appendLine("状态: ${info.status}")
                        sb.appendLine("描述: ${info.description}")
                        sb.appendLine("标签: ${info.importance}")
                        // 尝试读取 traceInputStream（注意：只在 Android 11+ 上可用）
                        try {
                            // The trace stream may be null. A read error is written into the log
                            // instead of ending the loop, so one unreadable trace does not drop
                            // the other entries.
                            info.getTraceInputStream()?.let { ins ->
                                sb.appendLine("---- Trace ----")
                                val text = ins.bufferedReader().use { it.readText() }
                                sb.append(text)
                            }
                        } catch (ex: Exception) {
                            sb.appendLine("读取 trace 失败: ${ex.message}")
                        }
                        sb.appendLine()
                        sb.appendLine()

                        if (info.timestamp > maxTimestamp) {
                            maxTimestamp = info.timestamp
                        }
                    }
                }
                // An empty builder means there is no new ANR. Only the general local log upload
                // runs, and nothing is written or zipped.
                if (sb.isEmpty()) {
                    //没有ANR 日志
                    LogManager.getInstance().uploadLocalLog()
                    return@withContext
                }
                val logContent = sb.toString()
                // ==== 写入到文件：log/anr_folder/anr_log.txt ====
                val logPath = suspendCancellableCoroutine<String> { cont ->
                    try {
                        // 对应文件路径：BizFileUtils.getBasePath() + "log/anr_folder/anr_log.txt"
                        val dirPath = BizFileUtils.getBasePath() + "log/anr_folder/"
                        val dir = File(dirPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }

                        val anrLogFile = File(dir, "anr_log.txt")
                        // Append mode keeps entries from earlier runs in anr_log.txt, and each
                        // batch sits behind a header with its write time.
                        FileOutputStream(anrLogFile, true).use { fos ->
                            val header = "\n\n=== Log at ${formatTimestamp(System.currentTimeMillis())} ===\n"
                            fos.write(header.toByteArray(Charsets.UTF_8))
                            fos.write(logContent.toByteArray(Charsets.UTF_8))
                        }
                        // The continuation resumes at once with the file path. A write error
                        // resumes with the exception, which the outer catch then drops.
                        cont.resume(anrLogFile.absolutePath)
                    } catch (e: Exception) {
                        cont.resumeWithException(e)
                    }
                }

                // The zip covers this whole folder, so it holds both anr_log.txt and the
                // phoneinfo.txt written below.
                val folderPath = BizFileUtils.getBasePath() + "log/anr_folder/"
                val uid = BizUtils.getUid()
                // This block's value is the uploaded zip's remote path, or an empty string when
                // the upload fails or returns no path.
                val remotelogurl: String = withContext(Dispatchers.IO) {
                    val timeStr = formatTimestamp(System.currentTimeMillis())
                    // 在 anr_folder 目录下生成 phoneinfo.txt
                    val phoneInfoPath = folderPath + "phoneinfo.txt"
                    val phoneinfo = File(phoneInfoPath)
                    // phoneinfo.txt is deleted first, so the append below leaves only this run's
                    // device info.
                    if (phoneinfo.exists()) {
                        phoneinfo.delete()
                    }
                    val timeinfo = System.currentTimeMillis()
                    // The first line is the raw epoch milliseconds. It is followed by the model,
                    // OS release, app version and channel lines.
                    var logcontent = "$timeinfo" + "\n"
                    logcontent = logcontent + "MODEL:" + android.os.Build.MODEL + '\n'
                    logcontent = logcontent + "系统版本:" + Build.VERSION.RELEASE + '\n'
                    logcontent = logcontent + "app版本: " + BizUtils.getVersionName() + '\n'
                    logcontent = logcontent + "渠道: google\n"
                    try {
                        FileOutputStream(phoneInfoPath, true).use { fos ->
                            fos.write(logcontent.toByteArray(Charsets.UTF_8))
                        }
                    } catch (e: Exception) {
                        // 写入失败不影响后续打包
                    }

                    // Users without a uid get the youke prefix. For example, uid 42 gives
                    // anrlogfolder_42_ followed by the formatted time and .zip.
                    val remoteName: String = if (!TextUtils.isEmpty(uid)) {
                        "anrlogfolder_" + uid + "_" + timeStr + ".zip"
                    } else {
                        "anrlogfolder_youke_" + timeStr + ".zip"
                    }

                    val localPath = BizFileUtils.getBasePath()
                    val outputDir = localPath + "log/zip/"
                    BizFileUtils.createDir(outputDir)

                    // Any zip already there with the same name is deleted before zipping.
                    val zipFile = File(outputDir, remoteName).also {
                        BizFileUtils.deleteFile(it)
                    }
                    zipLogFolder(
                        folderPath,
                        zipFile.absolutePath
                    )


                    val len = zipFile.length()
                    Zlog.write("LogManager", "zip end, file," + zipFile.name + " ,length: " + len)

                    // This turns the callback upload into a suspend call. Both callbacks resume
                    // normally, so a failure becomes UploadZip.Fail rather than an exception.
                    val uploadResult: UploadZip = suspendCancellableCoroutine { cont ->
                        OssUploadManager.getInstance().uploadLog(zipFile, object : OssUploadManager.UploadListener {
                            override fun onUploadSuccess(assumedObjectKey: String?, fileUrl: String) {
                                cont.resume(UploadZip.Success(assumedObjectKey, fileUrl))
                            }

                            override fun onUploadFailure(e: Exception?) {
                                cont.resume(UploadZip.Fail())
                            }
                        })
                    }
                    // The local zip is deleted whatever the outcome, while anr_log.txt stays until
                    // a report goes out.
                    BizFileUtils.deleteFile(zipFile)
                    when (uploadResult) {
                        is UploadZip.Success -> {
                            return@withContext uploadResult.remotePath ?: ""
                        }
                        is UploadZip.Fail -> {
                            return@withContext ""
                        }
                    }
                }
                //上报
                if (remotelogurl.isNotBlank()) {
                    // Locale.US keeps the report time in the same digits whatever the device
                    // language is.
                    val nowtime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
                    val json = JSONObject()
                    json.put("time", nowtime)
                    json.put("log_path", remotelogurl)
                    val trackParams = TrackParams()
                    trackParams.biz = "anr_local_log"
                    trackParams.bizType = "anr_local_log_upload"
                    trackParams.data = json.toString()
                    // The event carries the time and the remote zip path as a JSON string in data.
                    // The log deletion and the save of maxTimestamp that follow run only on this
                    // branch.
                    RetrofitClient.getInstance().retrofit.create<UpLoadApi>(UpLoadApi::class.java).trackEvent(trackParams)

                    // 上报完成，删除 ANR 日志文件
                    BizFileUtils.deleteFile(File(logPath))
                    //保存anr 时间
                    PreferenceHelper.putLong(maxTimestamp, "last_anr_timestamp")
                    // When the upload fails, this upload, the cleanup and the timestamp save are
                    // all skipped.
                    LogManager.getInstance().uploadLocalLog()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still cancels. Every other
            // throwable is dropped.
            throw e
        } catch (e: Throwable) {
            // 收集或上报失败时忽略
        }
    }
}
