/*
 * Gathers diagnostic files into zip archives, uploads each one, and reports where they were
 * stored. uploadRtcLog runs the whole flow inside launchInViewModel. It zips three sets of files
 * in turn: the .log files from a directory two levels above the root path, the files listed in the
 * local music database, and the files in the face-beauty log folder. Each archive goes to
 * upLoadFileByPath, and the returned remote paths are sent in one JSON tracking event through
 * UpLoadApi. The local zips are then deleted and a local log upload is triggered, with the outcome
 * pushed to observers through messages.
 */
package chat.bithouse.kachi.my.vm

import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.log.LogManager
import chat.bithouse.kachi.room.music.local.Database.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume

class RtcUploadVM : ViewModel() {
    /**
     * Emits "" when the flow succeeds, or the message passed to launchInViewModel's error callback
     * when it fails.
     */
    val messages = SingleLiveEvent<String>()
    val messageLiveData: SingleLiveEvent<String> = messages


    private fun addFileToZip(file: File, zipOut: ZipOutputStream ) = addFileToZip(file, zipOut, file.name)

    /**
     * Writes one file as a single entry named entryName, copying it in 1 KB chunks. The caller
     * owns zipOut and must close it; this method only closes its own entry.
     */
    private fun addFileToZip(file: File, zipOut: ZipOutputStream, entryName: String) {
        FileInputStream(file).use { fis ->
            BufferedInputStream(fis).use { bis ->
                val zipEntry = ZipEntry(entryName)
                zipOut.putNextEntry(zipEntry)
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of stream, which ends the loop.
                while (bis.read(buffer).also { length = it } > 0) {
                    zipOut.write(buffer, 0, length)
                }
                zipOut.closeEntry()
            }
        }
    }

    /**
     * Zips every path stored in the music database into zipFilePath. It returns "" when the
     * database has no rows.
     */
    private suspend fun getLocalMusic(zipFilePath: String ): String {
        val musicDb = MusicDatabase.getInstance(BizUtils.app).musicDao()
        val list = musicDb.getAll()
        if(list.isEmpty()) return ""
        val files = list.map { it.path }
        withContext(Dispatchers.IO) {
            if (files.isNotEmpty()) {
                val zipFile = File(zipFilePath)
                val zipOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))

                zipOut.use { os ->
                    val usedNames = HashSet<String>()
                    files.forEach { filePath ->
                        val file = File(filePath)
                        var name = file.name
                        var n = 1
                        // Repeated base names from different folders get a counter prefix so entry
                        // names stay unique. For example, a second song.mp3 becomes 1_song.mp3 and
                        // a third becomes 2_song.mp3.
                        while (!usedNames.add(name)) name = "${n++}_${file.name}"
                        addFileToZip(file, os, name)
                    }
                }
            } else {
                return@withContext ""
            }
            File(zipFilePath).absolutePath
        }
        return  zipFilePath
    }

    /**
     * Zips only the direct children of directoryPath that pass condition, without descending into
     * subfolders. It returns the archive's absolute path, or "" when the directory is missing or
     * nothing matches.
     */
    private suspend fun zipFilteredFiles(directoryPath: String, zipFilePath: String, condition: (File) -> Boolean): String {
        val directory = File(directoryPath)

        if (!directory.exists() || !directory.isDirectory) {
            return ""
        }

        // listFiles gives null when the directory cannot be listed, and that case is handled as
        // empty below.
        val filteredFiles = directory.listFiles()?.filter(condition)

        if (filteredFiles.isNullOrEmpty()) {
            return ""
        }

        val files = filteredFiles.map { it.absolutePath }
        return withContext(Dispatchers.IO) {
            if (files.isNotEmpty()) {
                val zipFile = File(zipFilePath)
                val zipOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))

                zipOut.use { os ->
                    files.forEach { filePath ->
                        val file = File(filePath)
                        addFileToZip(file,os)
                    }
                }
            } else {
                return@withContext ""
            }
            File(zipFilePath).absolutePath
        }
    }

    /**
     * Turns OssUploadManager's callback API into a suspend call. It resumes with the path from
     * onUploadSuccess, or with "" if the upload fails or path is not an existing regular file, so
     * a skipped zip step simply yields "" here.
     */
    private suspend fun upLoadFileByPath (path: String): String {
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                val file = File(path)
                if (file.exists() && file.isFile) {
                    OssUploadManager.getInstance().uploadLog(file, object : OssUploadManager.UploadListener {
                        override fun onUploadSuccess(path: String, objectKey: String) {
                            continuation.resume(path)
                        }

                        override fun onUploadFailure(e: java.lang.Exception) {
                            continuation.resume("")
                        }
                    })
                } else {
                    continuation.resume("")
                }
            }
        }
    }

    fun uploadRtcLog() {
            launchInViewModel({
                // Drops the last two "/" segments of the root path. "/a/b/c/" becomes "/a/b/c" and
                // then "/a/b", while "/a/b/c" becomes "/a/b" and then "/a".
                var zipFilePath = BizFileUtils.getRootPath()
                var slashIndex = zipFilePath.lastIndexOf("/")
                if(slashIndex != -1){
                    zipFilePath = zipFilePath.substring(0, slashIndex)
                }
                slashIndex = zipFilePath.lastIndexOf("/")
                if(slashIndex != -1){
                    zipFilePath = zipFilePath.substring(0, slashIndex)
                }
                val path = File(zipFilePath, "rtc_log.zip").absolutePath
                // Only .log files sitting directly in that trimmed directory are included.
                val localLogZipPath = zipFilteredFiles(zipFilePath, path) { file ->  file.name.endsWith(".log")}
                val remoteLogPath = upLoadFileByPath(localLogZipPath)

                val musicZipPath = File(zipFilePath, "rtc_music.zip").absolutePath
                val localMusicZipPath = getLocalMusic(musicZipPath)
                val remoteMusicPath = upLoadFileByPath(localMusicZipPath)

                // The folder name is appended directly, so this path is only well formed when the
                // root path ends with "/".
                val faceUnityLog = BizFileUtils.getRootPath() + "log/faceUnityBeauty_folder/"
                val faceUnityZipPath = File(zipFilePath, "rtc_faceUnityBeauty.zip").absolutePath
                val localfaceUnityLogZipPath = zipFilteredFiles(faceUnityLog, faceUnityZipPath) { file -> file.isFile }
                val faceDir = File(faceUnityLog)
                faceDir.exists()
                val remoteFaceUnityBeauty = upLoadFileByPath(localfaceUnityLogZipPath)

                val track = TrackParams()
                track.biz = "rtc_log"
                track.bizType = "upload_log"
                // The timestamp uses the device's default time zone and locale.
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                val data = JSONObject()
                data.put("uid", BizUtils.getUid())
                data.put("time", time)
                // A remote path is "" when its archive had nothing to zip or its upload failed.
                // All three keys are still present in the payload.
                track.data = data.put("remotePath", remoteLogPath)
                        .put("remoteMusicPath", remoteMusicPath)
                        .put("remoteFaceUnityBeauty", remoteFaceUnityBeauty)
                        .toString()

                RetrofitClient.getInstance().retrofit.create(UpLoadApi::class.java)
                        .trackEvent(track)

                //后续操作
                withContext(Dispatchers.IO){
                    // Removes the local archives once the tracking event has been created.
                    BizFileUtils.deleteFile(File(path))
                    BizFileUtils.deleteFile(File(localMusicZipPath))
                    BizFileUtils.deleteFile(File(faceUnityZipPath))
                }
                LogManager.getInstance().triggerLocalLogUpload()
                // An empty string tells observers the upload flow finished without error.
                messages.setValue("")
            },  { code, msg ->
                messages.setValue(msg)
            })
    }
}
