/*
 * Steps of one download, emitted in order by DownloadManager; Fail carries the exception that
 * stopped it.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.file

import com.zenredex.lib.net.file.DownloadFile

sealed class DownloadState {
    data class Start(val downloadFile: DownloadFile) : DownloadState()
    /**
     * progress is a percentage, and fileSize is -1 when unknown.
     */
    data class Progress(val downloadFile: DownloadFile, val progress: Int, val fileSize: Long) : DownloadState()
    data class Success(val downloadFile: DownloadFile) : DownloadState()
    data class Fail(val downloadFile: DownloadFile, val throwable: Throwable) : DownloadState()
}
