/*
 * Zips a folder tree into one archive on the IO dispatcher. zipLogFolder opens the output and
 * calls addToZip, which recurses through the tree and names entries relative to the folder's
 * parent. The folder's own name therefore leads every entry, so /data/logs/a.txt becomes
 * "logs/a.txt". Files ending in ".mmap3" are skipped at any depth, and empty directories get an
 * entry ending in "/".
 */
package chat.bithouse.kachi.lib.utils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    private fun addToZip(root: File, source: File, out: ZipOutputStream) {
        val name = source.name
        // A directory with this suffix is skipped together with its contents.
        if (name.endsWith(".mmap3")) {
            return
        }
        val rootUri = root.toURI()
        val sourceUri = source.toURI()
        val relativePath = rootUri.relativize(sourceUri).path

        if (source.isFile) {
            // 添加文件到 ZIP
            out.putNextEntry(ZipEntry(relativePath))
            BufferedInputStream(FileInputStream(source)).use { inStream ->
                val buffer = ByteArray(8192)
                var len: Int
                while (inStream.read(buffer).also { len = it } != -1) {
                    out.write(buffer, 0, len)
                }
            }
            out.closeEntry()
        } else {
            val files = source.listFiles()
            // A null listing, as for an unreadable directory, is treated like an empty one.
            if (files.isNullOrEmpty()) {
                // 空目录也处理，加上斜杠结尾标识为目录
                val dirPath = if (!relativePath.endsWith("/")) {
                    "$relativePath/"
                } else relativePath
                out.putNextEntry(ZipEntry(dirPath))
                out.closeEntry()
            } else {
                for (file in files) {
                    addToZip(root, file, out)
                }
            }
        }
    }

    suspend fun zipLogFolder(folderPath: String, zipOutputPath: String) =
        withContext(Dispatchers.IO) {
            val folder = File(folderPath)
            // A missing folder returns without creating the zip file.
            if (!folder.exists()) return@withContext
            // With no parent, entry names are relative to the folder itself and leave out its
            // name.
            val rootFolder = folder.parentFile ?: folder
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipOutputPath))).use { zos ->
                addToZip(rootFolder, folder, zos)
                zos.finish()
            }
        }
