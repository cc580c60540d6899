/*
 * Builds a Coil disk cache under the app's internal files directory in image_cache, capped at 1
 * GB.
 */
package chat.bithouse.kachi.biz.base.app

import coil.disk.DiskCache
import okio.Path.Companion.toOkioPath

internal class DiskCacheProvider(private val application: BaseApplication) : () -> DiskCache? {

    override fun invoke(): DiskCache? {
        // Each invoke builds a new DiskCache over the same directory.
        return DiskCache.Builder()
            .directory(application.filesDir.resolve("image_cache").toOkioPath())
            .maxSizeBytes(1024 * 1024 * 1024) // 1 GB
            .build()
    }

}
