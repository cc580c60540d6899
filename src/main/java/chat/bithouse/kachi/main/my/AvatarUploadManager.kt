/*
 * Turns an avatar image URI into an uploaded image URL and reports each step through Listener. The
 * URI is resolved to a local file, then compressed with Luban into a ZipImage folder under the app
 * cache directory. The compressed file is uploaded through OssUploadManager. Every failure path
 * calls onFailure with a localized message and stops. onPrepared can be called twice per upload:
 * once when compression starts and again with the compressed file just before the upload.
 */
package chat.bithouse.kachi.main.my

import android.content.Context
import android.net.Uri
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import com.blankj.utilcode.util.UriUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

object AvatarUploadManager {

    interface Listener {
        fun onPrepared(file: File)
        fun onFailure(msg: String?)
        fun onSuccess(url: String?)
    }

    fun uploadAvatar(
        avatarUri: Uri?,
        listener: Listener
    ) {
        if (avatarUri == null) {
            // 图片地址为空
            listener.onFailure(StringUtils.getString(R.string.image_address_empty))
            return
        }
        // A null result means the URI could not be mapped to a file; the checks also reject
        // directories and files that no longer exist.
        val rawFile = UriUtils.uri2File(avatarUri)
        if (rawFile == null || !rawFile.exists() || !rawFile.isFile) {
            listener.onFailure(StringUtils.getString(R.string.file_not_exist))
            return
        }
        val context: Context = BizUtils.app
        // 把图片压缩一下
        val outZipPathFile = File(context.cacheDir, "ZipImage")
        // The target folder must exist before Luban writes the compressed output into it; mkdirs
        // also creates any missing parent folders.
        if (!outZipPathFile.exists()) {
            outZipPathFile.mkdirs()
        }
        val outZipPath = outZipPathFile.absolutePath
        // launch() starts compression, and the result arrives only through the listener callbacks
        // below. uploadAvatar therefore returns before any success or upload callback.
        Luban.with(BizUtils.app)
            .load(rawFile)
            .ignoreBy(100) // 小于100KB的图片不压缩
            .setTargetDir(outZipPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    listener.onPrepared(File(""))
                }
                override fun onSuccess(file: File) {
                    // 4.1、图片没有压缩成功
                    if (!file.exists() || !file.isFile) {
                        listener.onFailure(StringUtils.getString(R.string.file_not_exist))
                        return
                    }

                    listener.onPrepared(file)

                    // 4.2、开始上传
                    val fileSize: Long = file.length()
                    // The compressed file is uploaded, not the raw file. Only url is forwarded to
                    // the caller; the name argument is dropped.
                    OssUploadManager.instance.uploadImage(file, object : OssUploadManager.UploadListener {
                        override fun onUploadSuccess(url: String?, name: String) {
                            listener.onSuccess(url)
                        }

                        override fun onUploadFailure(e: Exception?) {
                            var errMsg = e.toString()
                            errMsg = StringUtils.getString(R.string.request_failure_retry)
                            listener.onFailure(errMsg)
                        }
                    })
                }

                // Compression errors reuse the same message that is shown for an empty image
                // address.
                override fun onError(e: Throwable?) {
                    // 4.3、图片没有压缩成功
                    listener.onFailure(StringUtils.getString(R.string.image_address_empty))
                }

            }).launch()
    }
}
