/*
 * Downloads a zip from a URL into a uniquely named temporary file under the given directory,
 * turning the listener-based BizDownLoad callbacks into a suspending call. It then unzips on the
 * IO dispatcher into a unique temporary directory and renames that directory to
 * dirPath/targetName. On failure the temporary download and any partial unzip are deleted and the
 * exception propagates. On success the downloaded zip is deleted as well.
 */
package chat.bithouse.kachi.biz.updownload

import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.lib.utils.MD5Utils
import chat.bithouse.kachi.lib.utils.ZipUtils
import com.zenredex.lib.net.file.DownloadFile
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.MiscUtils

object ZipResourceDownloadHelper {

    /**
     * 下载并解压zip，解压目录为dirPath/targetName
     */
    suspend fun downloadAndUnzip(
        url: String,
        dirPath: String,
        targetName: String,
        isOverwrite: Boolean,
        callback: ((downloadFile: DownloadFile?) -> Unit)? = null
    ): String? = run {
        // Makes the directory end with a separator, so "a/b" becomes "a/b/" and later
        // concatenations form valid paths.
        val dir = dirPath.let {
            if (it.endsWith(File.separator)) {
                it
            } else {
                it + File.separator
            }
        }
        BizFileUtils.createDir(dir)
        // Suspends until the listener fires; failure resumes with an exception via MiscUtils, so
        // downloadAns is non-null after this point.
        val downloadAns = suspendCancellableCoroutine { cont ->
            fun resumeWithoutResult() {
                MiscUtils.resumeWithFailure(IllegalStateException("onDownloadFail"), cont)
            }

            // The MD5 of the URL plus millisecond and nanosecond times keeps concurrent downloads
            // of the same URL in separate temporary files.
            val tempPath =
                dir + MD5Utils.md5(url) + ".tmp_" + System.currentTimeMillis() + "_" +
                    System.nanoTime()
            val listener = object : BizDownLoad.SimpleDownloadListener() {
                override fun onFailure(file: DownloadFile?) {
                    // Falls back to the temporary path when the failure carries no file, so a
                    // partial download is still removed.
                    val filePath = file?.filepath ?: tempPath
                    if (filePath.isNotBlank()) {
                        BizFileUtils.delete(File(filePath))
                    }
                    // The callback is invoked only on failure, before the coroutine resumes.
                    callback?.invoke(file)
                    resumeWithoutResult()
                }

                override fun onSuccess(file: DownloadFile?) {
                    if (file == null) {
                        cont.resumeWithException(NullPointerException("downloadFile is null"))
                        return
                    }
                    cont.resume(file)
                }
            }
            val bizDownLoad = BizDownLoad().apply {
                setUrl(url)
                setSavePath(tempPath)
                setListener(listener)
            }
            bizDownLoad.download(isOverwrite)
        }
        withContext(Dispatchers.IO) {
            val downloadFilePath = downloadAns.filepath
            // Unzipping into a unique temporary directory first means a failed unzip leaves
            // nothing at the target path.
            val tmpUnZipDirPath = dir + targetName + "_tmp_" + System.currentTimeMillis() + "_" +
                System.nanoTime() + File.separator
            try {
                @Suppress("BlockingMethodInNonBlockingContext")
                ZipUtils.unzip(downloadFilePath, tmpUnZipDirPath)
            } catch (e: Exception) {
                BizFileUtils.delete(File(tmpUnZipDirPath))
                BizFileUtils.delete(File(downloadFilePath))
                throw e
            }
            File(tmpUnZipDirPath).apply {
                val targetDir = File(dir + targetName)
                // Without isOverwrite an existing target is kept, and renameTo onto it can fail,
                // which leads to the cleanup and "rename failed" below.
                if (isOverwrite && targetDir.exists()) {
                    BizFileUtils.delete(targetDir)
                }
                if (!renameTo(targetDir)) {
                    BizFileUtils.delete(this)
                    BizFileUtils.delete(File(downloadFilePath))
                    throw IllegalStateException("rename failed")
                }
            }
            BizFileUtils.delete(File(downloadFilePath))
            // The returned path nests targetName twice, e.g. dir "/d/" and name "x" give
            // "/d/x/x/".
            return@withContext dir + targetName + File.separator + targetName +
                File.separator
        }
    }
}
