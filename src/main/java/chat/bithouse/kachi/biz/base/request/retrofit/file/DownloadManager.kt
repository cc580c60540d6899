/*
 * Streams a remote file to a local path as a cold Flow of DownloadState: Start, one Progress per
 * buffer written, then Success. Any exception thrown upstream becomes Fail, and each collection
 * runs a fresh download.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.file

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import com.zenredex.lib.net.file.DownloadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File

object DownloadManager {


    fun download(file: DownloadFile): Flow<DownloadState> {
        return flow {
            emit(DownloadState.Start(file))
            val fileService = RetrofitClient.instance.retrofit.create(FileService::class.java)
            val body = fileService.downloadStream(file.remoteUrl)
            // Content length is -1 when the server sends none, which keeps every Progress at 0.
            val tmp = body.contentLength()
            val desFile = File(file.filepath)
            // A path without a parent gives a null dir, so no directories are made.
            val dir = desFile.parent?.let { File(it) }
            if (dir?.exists() != true) {
                dir?.mkdirs()
            }
            if (desFile.exists()) {
                desFile.delete()
            }
            body.byteStream().use { inputStream ->
                desFile.outputStream().use { outputStream ->
                    val buffer = ByteArray(8 * 1024)
                    var read = inputStream.read(buffer)
                    var totalRead = 0L
                    while (read >= 0) {
                        outputStream.write(buffer, 0, read)
                        totalRead += read
                        read = inputStream.read(buffer)
                        // Progress is reported after the next read, so the final emission comes
                        // when read returns -1. For example, 8192 of 20000 bytes gives 40.
                        val progress = if (tmp > 0) (1.0f * totalRead / (1.0f * tmp) * 100).toInt() else 0
                        emit(DownloadState.Progress(file, progress, tmp))
                    }
                }
            }
            emit(DownloadState.Success(file))
        }.catch { emit(DownloadState.Fail(file, it)) }.flowOn(Dispatchers.IO).flowOn(Dispatchers.Main)
    }
}
