/*
 * Holds an image loader's shared state: a bitmap memory cache bounded by bytes, a cache directory
 * path under the app cache folder, a thread pool, a main-thread handler and a black drawable.
 */
package com.galbedex.loader

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageLoader(context: Context) {
    /**
     * 360 MiB is 377,487,360 bytes, counted against each bitmap's byteCount.
     */
    private val memoryCache = MemeryCache(360 * 1024 * 1024)

    private val cacheDir = File(context.cacheDir, "imageloader").run {
        if (!exists() || !isDirectory) {
            mkdirs()
            this.path
        } else {
            path
        }
    }

    // 开辟一个缓存线程池
    val executor: ExecutorService = Executors.newCachedThreadPool()
    private val main = Handler(Looper.getMainLooper())
    private val mask = ColorDrawable(Color.BLACK)

}
