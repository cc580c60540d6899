// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.utils.FileUtils, not served): reads a bundle from the
// app's assets, or from a file path.
package com.faceunity.core.utils

import android.content.Context
import java.io.File

object FileUtils {
    @JvmStatic
    fun loadBundleFromLocal(context: Context?, path: String): ByteArray? =
        runCatching { context?.assets?.open(path)?.use { it.readBytes() } }.getOrNull()
            ?: File(path).takeIf { it.isFile }?.readBytes()
}
