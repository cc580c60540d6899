// Stand-in for the VAP player core (com.tencent.qgame.animplayer.file, not served): the video sources a player
// reads from.
package com.tencent.qgame.animplayer.file

import android.content.res.AssetManager
import java.io.File

interface IFileContainer {
    fun close()
}

class FileContainer(val file: File) : IFileContainer {
    init {
        if (!file.exists() || !file.isFile || !file.canRead()) throw java.io.FileNotFoundException("Unable to read $file")
    }

    override fun close() {}
}

class AssetsFileContainer(val assetManager: AssetManager, val assetsPath: String) : IFileContainer {
    override fun close() {}
}
