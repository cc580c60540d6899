/*
 * Resolves an app resource package to a local directory, downloading and unpacking it when it is
 * absent. getOrDownload builds the per-version path under app_resource/ in the app's root storage
 * and returns it at once if it exists. Otherwise, if a URL is present, it hands off to download,
 * which unzips into the same directory through ZipResourceDownloadHelper. Null input, a blank
 * version or URL, and any exception all yield null.
 */
package chat.bithouse.kachi.biz.updownload

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import java.io.File
import unnamed.CommonUtils

object AppDownloadManager {
    /**
     * Returns the object itself for callers that expect an instance accessor.
     */
    val instance: AppDownloadManager get() = this


    suspend fun getOrDownload(info: ResourceInfo?, force: Boolean?): String? {
        if (info == null) {
            return null
        }
        val resDir = buildString {
            append(BizFileUtils.getRootPath())
            append("app_resource/")
        }
        BizFileUtils.createDir(resDir)
        // The version forms two nested directories: version "12" gives <root>app_resource/12/12/.
        val preSavePath = resDir + info.ver + File.separator + info.ver + File.separator
        if (TextUtils.isEmpty(preSavePath)) {
            return null
        }
        if (CommonUtils.fileExists(preSavePath)) {
            return preSavePath
        }
        // A missing cached directory with no URL cannot be fetched, so null is returned instead of
        // calling download.
        info.url ?: return null
        return download(info, force)
    }

    suspend fun download(
        info: ResourceInfo,
        force: Boolean?
    ): String? {
        val versionName = info.ver ?: return null
        if (TextUtils.isEmpty(versionName)) {
            return null
        }
        val url = info.url
        if (url.isNullOrBlank()) {
            return null
        }
        return try {
            val resDir = buildString {
                append(BizFileUtils.getRootPath())
                append("app_resource/")
            }
            BizFileUtils.createDir(resDir)
            // Only force == true forces a fresh download; null counts as false. The helper's
            // return value is passed back to the caller unchanged.
            val result = ZipResourceDownloadHelper.downloadAndUnzip(
                url,
                resDir,
                versionName,
                force == true,
                null
            )
            result
        } catch (e: Exception) {
            e.message
            return null
        }
    }
}
