/*
 * Each operation reports by posting to its own SingleLiveEvent instead of returning, so callers
 * observe uploadResult, voiceDownloadResult, submitResult and deleteResult, and postValue lets
 * upload callbacks and IO coroutines report from off the main thread. Uploads go through
 * OssUploadManager, voice downloads through a plain URL stream into the app cache, and submit and
 * delete through PhrasesApi inside launchInViewModel, whose second lambda receives failures.
 */
package chat.bithouse.kachi.phrases.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.phrases.api.PhrasesApi
import chat.bithouse.kachi.phrases.data.FileStatus
import chat.bithouse.kachi.phrases.data.SubmitPhrasesStatus
import com.google.gson.JsonObject
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One greeting being edited: uploads its image (code 1) or voice (code 2), downloads voices to
 * play (code 1 preload, 2 play), submits it for review and deletes it.
 */
class PhrasesVM : ViewModel() {
    val uploadResult = SingleLiveEvent<FileStatus>()
    val submitResult = SingleLiveEvent<SubmitPhrasesStatus>()
    val voiceDownloadResult = SingleLiveEvent<FileStatus>()
    val deleteResult = SingleLiveEvent<Result<Unit>>()

    /**
     * A getter, so each access calls create on the current Retrofit instance instead of keeping
     * one PhrasesApi.
     */
    private val api get() = RetrofitClient.getInstance().retrofit.create(PhrasesApi::class.java)

    /** Success carries the local path as url and the uploaded URL as name. */
    fun uploadFile(type: Int, path: String) {
        // Both upload paths share this listener; type is captured so the observer can tell an
        // image result from a voice result.
        val listener = object : OssUploadManager.UploadListener {
            override fun onUploadSuccess(url: String, localPath: String?) {
                // Falls back to the path passed in when the manager gives no local path.
                uploadResult.postValue(FileStatus.Success(type, localPath ?: path, url))
            }

            override fun onUploadFailure(e: Exception?) {
                uploadResult.postValue(FileStatus.Fail(type))
            }
        }
        val file = File(path)
        // Type 1 takes the image upload; any other type, not only 2, goes to the audio upload with
        // "audio" and false.
        if (type == 1) OssUploadManager.getInstance().uploadOssImage(file, listener)
        else OssUploadManager.getInstance().upload("audio", file, listener, false)
    }

    /** Saves the voice in the cache; success carries the local path as url and the source as name. */
    fun downloadVoice(code: Int, url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Named from url.hashCode(), so the same URL always maps to the same cache file.
            val file = File(BizUtils.app.cacheDir, "phrases_" + url.hashCode() + ".voice")
            try {
                // An existing file counts as complete and is not fetched again; use closes both
                // streams even when copying fails.
                if (!file.exists()) URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                voiceDownloadResult.postValue(FileStatus.Success(code, file.absolutePath, url))
            } catch (e: Exception) {
                // Removes a partial file so the exists check above does not later treat it as a
                // cached voice.
                file.delete()
                voiceDownloadResult.postValue(FileStatus.Fail(code, e.message ?: ""))
            }
        }
    }

    /** Status 1 is accepted; a failed image (1) or text (2) review names its reason. */
    fun submitPhrases(voiceDuration: Int, text: String, imageUrl: String?, voiceUrl: String?, batchId: String?, batchName: String?) {
        launchInViewModel({
            // The user id comes from BizUtils.uid; the other values go to the server as given,
            // nulls included.
            val info = api.auditGreet(BizUtils.uid, batchId, batchName, text, imageUrl, voiceUrl, voiceDuration)
            val data = info.data
            submitResult.postValue(
                when {
                    // Branches are checked in order: status 1 wins over any fail reasons, and an
                    // image reason is reported before a text reason, so any status other than 1
                    // with both reasons set gives AuditFailed with code 1.
                    data?.status == 1 -> SubmitPhrasesStatus.Success()
                    !data?.imageFailReason.isNullOrEmpty() -> SubmitPhrasesStatus.AuditFailed(data?.imageFailReason, 1)
                    // Null data fails both reason checks and ends in Fail with errmsg, or an empty
                    // string when errmsg is null.
                    !data?.textFailReason.isNullOrEmpty() -> SubmitPhrasesStatus.AuditFailed(data?.textFailReason, 2)
                    else -> SubmitPhrasesStatus.Fail(info.errmsg ?: "")
                }
            )
        }, { _, msg -> submitResult.postValue(SubmitPhrasesStatus.Fail(msg ?: "")) })
    }

    fun deletePhrases(batchId: String) {
        launchInViewModel({
            // The response is not inspected: any return from deleteGreet posts success, and only
            // the failure lambda posts a failure.
            api.deleteGreet(JsonObject().apply { addProperty("batchId", batchId) })
            deleteResult.postValue(Result.success(Unit))
        }, { _, msg -> deleteResult.postValue(Result.failure(IllegalStateException(msg))) })
    }
}
