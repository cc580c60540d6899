/*
 * Caches SVGA files on disk in app_resource/svga, naming each one by the MD5 of its URL plus
 * ".svga". downloadSVGA first downloads into a uniquely named temp file. On success it renames
 * that file onto the cache name on the IO dispatcher, so a partly written file never appears under
 * that name. getPath returns the cached path or downloads the file first, and the cache directory
 * is created once when the object initializes.
 */
package chat.bithouse.kachi.biz.updownload

import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.lib.utils.MD5Utils
import com.zenredex.lib.net.file.DownloadFile
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 管理SVGA文件的缓存
 *
 */
object WSVGACache {
    @get:JvmName("instanceValue")
    val instance: WSVGACache get() = this

    @JvmStatic
    fun getInstance(): WSVGACache = this


    /**
     * Ends with a separator; the File(cacheDir, name) calls below rely on this directory existing
     * after init.
     */
    private val cacheDir: String = BizFileUtils.getFileRootPath() + "app_resource/svga" + File.separator

    init {
        val file = File(cacheDir)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * 通过网络下载SVGA，并缓存
     *
     * @param svgaUrl SVGA 的下载地址
     */
    suspend fun downloadSVGA(svgaUrl: String): File? {
        val distFile = File(cacheDir, MD5Utils.md5(svgaUrl) + ".svga")
        val currentTimeMillis = System.currentTimeMillis()
        // The millisecond and nanoTime suffix gives each call its own temp file, so parallel
        // downloads of one URL do not write into the same file.
        val tempFile = File(cacheDir, MD5Utils.md5(svgaUrl) + ".svga.tmp_" + currentTimeMillis + "_" + System.nanoTime())
        // A hit is decided by existence alone; the file content is not checked.
        if (distFile.exists()) {
            return distFile
        }
        // The call suspends until the download listener reports, giving true on success and false
        // on failure.
        val downloadSuccess = suspendCancellableCoroutine<Boolean> {
            val simpleDownloadListener: BizDownLoad.SimpleDownloadListener = object : BizDownLoad.SimpleDownloadListener() {
                override fun onSuccess(downloadFile: DownloadFile) {
                    it.resume(true)
                }

                override fun onFailure(downloadFile: DownloadFile?) {
                    it.resume(false)
                }
            }
            BizDownLoad().apply {
                url = svgaUrl
                savePath = tempFile.path
                listener = simpleDownloadListener

            }.download(false)
        }

        return if (downloadSuccess) {
            withContext(Dispatchers.IO) {
                // Another download of the same URL may have finished first; its file is kept and
                // this temp copy is removed.
                if (distFile.exists()) {
                    //目标文件已存在，将临时文件删除
                    BizFileUtils.deleteFile(tempFile)
                    return@withContext distFile
                }

                // If the rename fails, the call still returns distFile when another writer has
                // created it in the meantime, and null otherwise.
                if (!tempFile.exists() || !tempFile.renameTo(distFile)) {
                    //说明临时文件不存在，或rename失败
                    BizFileUtils.deleteFile(tempFile)
                    return@withContext distFile.takeIf { it.exists() }
                }
                return@withContext distFile
            }
        } else {
            // After a failed download the temp file is deleted, and the call returns null.
            withContext(Dispatchers.IO) {
                BizFileUtils.deleteFile(tempFile)
            }
            null
        }
    }

    /**
     * 获取SVGA的本地路径，不存在时通过网络下载并缓存
     *
     * @param url SVGA 的下载地址
     */
    suspend fun getPath(url: String): String? {
        val distFile = File(cacheDir, MD5Utils.md5(url) + ".svga")
        if (distFile.exists()) {
            return distFile.path
        }

        if (distFile.exists()) {
            return distFile.path
        }

        // An exception from downloadSVGA, including coroutine cancellation, yields null here. On
        // success, distFile's path is the same file that downloadSVGA returned.
        return try {
            if (downloadSVGA(url) == null) {
                null
            } else {
                distFile.path
            }
        } catch (e: Exception) {
            null
        }
    }
}
