// Stand-in for the SVGA player core (com.opensource.svgaplayer.SVGAParser, not served). A parse reads the source on a
// worker thread and reports an (empty) SVGAVideoEntity to its completion on the main looper, or onError when the
// source cannot be read.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest

class SVGAParser(private val context: Context) {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError() {}
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) = parse(callback) { context.assets.open(name) }

    @JvmOverloads
    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) =
        parse(callback) { inputStream }

    private fun parse(callback: ParseCompletion?, open: () -> InputStream) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val ok = runCatching { open().use { it.readBytes() } }.isSuccess
            main.post { if (ok) callback?.onComplete(SVGAVideoEntity()) else callback?.onError() }
        }.start()
    }
}

object SVGACache {
    /** The cache key of a URL: the MD5 hex of it. */
    @JvmStatic
    fun buildCacheKey(url: String): String =
        BigInteger(1, MessageDigest.getInstance("MD5").digest(url.toByteArray())).toString(16).padStart(32, '0')
}
