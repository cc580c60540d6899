/*
 * Writes bitmaps to files as PNG or JPEG and resolves a directory under the app's external files
 * area. Each save compresses the whole bitmap into memory at quality 100 before writing. A null
 * bitmap or an IOException raises nothing to the caller.
 */
package com.galbedex.util

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    fun saveAsPng(bitmap: Bitmap?, name: String) {
        if (bitmap != null) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val buffer = baos.toByteArray()
            try {
                FileOutputStream(name).use { fos -> fos.write(buffer) }
            } catch (ignore: IOException) {

            }
        }
    }

    fun saveAsJpeg(bitmap: Bitmap?, name: String) {
        if (bitmap != null) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val buffer=baos.toByteArray()
            try {
                FileOutputStream(name).use {
                    it.write(buffer)
                }
            }catch (ignore: IOException) {

            }
        }
    }
    /**
     * Adds a leading slash when missing, e.g. compress becomes /compress; returns null when
     * external files are unavailable and creates the directory if absent.
     */
    fun getExternalDir(context: Context, argPath: String) : File? {
        var path=argPath
        if (!argPath.startsWith("/")) path="/$argPath"
        val picDir=context.getExternalFilesDir(path)
        if (picDir==null) return null
        if (!picDir.exists()) picDir.mkdirs()
        return picDir
    }
}
