/*
 * Suspends while the Luban library compresses one image file, with a loading dialog shown during
 * the work. Output goes to the external compress directory, or to compress under the cache dir
 * when external files are unavailable. PNG and JPEG results are decoded and re-encoded at full
 * quality into that directory. Results with any other extension are returned as Luban produced
 * them, and errors resume the coroutine with the exception.
 */
package com.galbedex.util

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.galbedex.widget.RLoadingDialog
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

suspend fun compressSingle(context: Context, file: File, ls: Int): File {
    return suspendCancellableCoroutine { continuation ->
        var dir = BitmapUtils.getExternalDir(context, "compress")
        if (dir == null) dir = File(context.cacheDir, "compress")
        if (!dir.exists()) dir.mkdirs()
        val builder = Luban.with(context)
        builder.load(file.absolutePath)
        // ls is Luban's ignore threshold: files smaller than this size in KB are not compressed.
        builder.ignoreBy(ls)
        builder.setTargetDir(dir.absolutePath)
        builder.filter(object : CompressionPredicate {
            override fun apply(path: String): Boolean {
                // The lowercase check excludes empty paths and .gif files in any letter case.
                return !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
            }
        })
        builder.setCompressListener(object : OnCompressListener {
            override fun onStart() {
                RLoadingDialog.show(context, false)
            }

            override fun onSuccess(file: File) {
                try {
                    // The extension is whatever follows the last dot, e.g. a.b.PNG gives PNG;
                    // mixed case such as Png falls to the last branch.
                    val ext = file.path.split(".").last()
                    if (ext == "png" || ext == "PNG") {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        val absolutePath =
                            File(dir, "${file.nameWithoutExtension}.png").absolutePath
                        BitmapUtils.saveAsPng(bitmap, absolutePath)
                        RLoadingDialog.cancel()
                        continuation.resume(File(absolutePath))
                    } else if (ext == "jpeg" || ext == "JPEG") {
                        val bitmap = BitmapFactory.decodeFile(file.path)
                        val absolutePath =
                            File(dir, "${file.nameWithoutExtension}.jpg").absolutePath
                        BitmapUtils.saveAsJpeg(bitmap, absolutePath)
                        RLoadingDialog.cancel()
                        continuation.resume(File(absolutePath))
                    } else {
                        RLoadingDialog.cancel()
                        continuation.resume(file)
                    }
                } catch (e: Exception) {
                    RLoadingDialog.cancel()
                    continuation.resumeWithException(e)
                }
            }

            override fun onError(e: Throwable) {
                RLoadingDialog.cancel()
                continuation.resumeWithException(e)
            }

        })
        // The coroutine stays suspended until onSuccess or onError resumes it.
        builder.launch()
    }
}
