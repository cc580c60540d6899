package chat.bithouse.kachi.biz.base.app

import coil.disk.DiskCache
import kotlin.io.d
import okio.Path.Companion.toOkioPath

internal class DiskCacheProvider(private val application: BaseApplication) : () -> DiskCache? {

    override fun invoke(): DiskCache? {
        return DiskCache.Builder()
            .directory(application.filesDir.d().toOkioPath())
            .maxSizeBytes(1024 * 1024 * 1024) // 1 GB
            .build()
    }

}
