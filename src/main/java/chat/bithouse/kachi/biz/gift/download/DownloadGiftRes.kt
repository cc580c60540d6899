/*
 * Makes sure a gift effect's resources are on local storage and reports back through a success
 * callback that takes a path and a failure callback. downloadEffect builds the expected folder
 * under the base path's effect_gift directory, with ver used twice as nested folders. If that
 * folder exists, it calls success at once on the caller's dispatcher; otherwise it hands off to
 * downloadGift. downloadGift downloads and unzips the archive from url into effect_gift, then
 * calls success or failure on the main dispatcher.
 */
package chat.bithouse.kachi.biz.gift.download

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.gift.BizGiftEffectInfo
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.ZipResourceDownloadHelper

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.CommonUtils

/**
 * 描述:下载礼物资源文件
 *
 */
object DownloadGiftRes {
    suspend fun downloadEffect(
        info: BizGiftEffectInfo,
        function: suspend (String) -> Unit,
        function1: () -> Unit,
        b: Boolean?
    ) {
        val sb = StringBuilder()
        sb.append(BizFileUtils.getBasePath())
        sb.append("effect_gift/")
        BizFileUtils.ensureDir(sb.toString())
        val dirPath = sb.toString()
        // For example, with ver "v2" this gives <base>effect_gift/v2/v2/.
        val resPath = StringBuilder(dirPath)
            .append(info.ver)
            .append(File.separator)
            .append(info.ver)
            .append(File.separator).toString()
        if (TextUtils.isEmpty(resPath)) {
            function1()
            return
        }
        if (CommonUtils.fileExists(resPath)) {
            function.invoke(resPath)
        } else {
            info.url
            // The success callback receives resPath, not the path returned by the unzip helper.
            downloadGift(info, resPath, { function.invoke(resPath) }, function1, b)
        }
    }

    suspend fun downloadGift(
        info: BizGiftEffectInfo,
        a1: String,
        b: suspend (String) -> Unit,
        c: () -> Unit,
        b1: Boolean?
    ) {
        var path: String? = null
        val ver = info.ver
        val url = info.url
        // A null or empty ver, or a null or blank url, fails at once through c, before any
        // directory or network work.
        if (ver == null || TextUtils.isEmpty(ver) || url == null || url.isBlank()) {
            c.invoke()
            return
        }
        try {
            val sb = StringBuilder()
            sb.append(BizFileUtils.getBasePath())
            sb.append("effect_gift/")
            BizFileUtils.ensureDir(sb.toString())
            val dirPath = sb.toString()
            // A null flag means the archive is not force-downloaded again.
            val isForceUpDate = b1 ?: false
            path = ZipResourceDownloadHelper.downloadAndUnzip(
                url,
                dirPath,
                ver,
                isForceUpDate
            ) {
                BizUtils.app
            }
            Thread.currentThread()
            withContext(Dispatchers.Main) {
                b.invoke(a1)
            }
        } catch (e: Exception) {
            e.message
            // Any exception from directory setup or the download ends up here, and c runs on the
            // main dispatcher.
            withContext(Dispatchers.Main) {
                c.invoke()
            }
        }
    }
}
