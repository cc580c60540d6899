package com.midazo.faceunity.beauty

import java.io.File

object FileUtils {
    /** Creates the folder [path] and its parents if missing. */
    fun createFileDir(path: String) {
        File(path).mkdirs()
    }
}
