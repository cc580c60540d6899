/*
 * Drives publishing of a feed post. Each public entry point launches work in the view model scope
 * and reports its outcome through a one-shot live event. Callback-style steps (the publish
 * request, cover upload and video compression) are wrapped in suspendCancellableCoroutine so they
 * can be awaited one after another. analyzeVideoCover emits a cover path, a duration in seconds
 * and dimensions, which match the parameters uploadVideo takes; uploadVideo then uploads the
 * cover, compresses large videos, uploads the video and calls publishDynamicApi. Both publish
 * paths read comment settings from the same preference keys.
 */
package chat.bithouse.kachi.dynamic.vm

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.biz.base.utils.GalleryUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.dynamic.bean.DynamicCheckBean
import chat.bithouse.kachi.dynamic.bean.DynamicLocalBean
import chat.bithouse.kachi.dynamic.bean.DynamicPublishImageBean
import chat.bithouse.kachi.dynamic.bean.DynamicPublishResultBean
import chat.bithouse.kachi.dynamic.request.DynamicPublishRequest
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.utils.MultipartUploader
import com.midazo.faceunity.beauty.FileUtils
import com.google.gson.Gson
import com.vincent.videocompressor.VideoCompress
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.CommonUtils

/**
 * Holds no state beyond the four event streams below, so each launched job reports only by setting
 * one of them.
 */
class PublishDyVM : ViewModel() {

    /**
     * Carries the outcome of a text or image post; on success the string is the review toast or
     * empty.
     */
    private val _publishResult = SingleLiveEvent<Result<String>>()
    val publishResultLive: SingleLiveEvent<Result<String>> = _publishResult

    /**
     * Carries a Success with cover, duration and size, or a Fail with the error message from
     * analyzeVideoCover.
     */
    private val _videoAnalyzeState = SingleLiveEvent<VideoAnalyzeState>()
    val videoAnalyzeStateLive: SingleLiveEvent<VideoAnalyzeState> = _videoAnalyzeState

    /**
     * Carries staged Progress values, then Success or Fail, for uploadVideo.
     */
    private val _uploadState = SingleLiveEvent<UploadVideoState>()
    val uploadStateLive: SingleLiveEvent<UploadVideoState> = _uploadState

    /**
     * Always receives a bean from checkDyCreate, either from the server or a default one.
     */
    private val _checkState = SingleLiveEvent<DynamicCheckBean>()
    val checkStateLive: SingleLiveEvent<DynamicCheckBean> = _checkState

    /**
     * Turns the listener-based DynamicPublishRequest into a suspend call, resuming exactly once
     * from either onError or onData.
     */
    suspend fun publishDynamicApi(
        content: String,
        resources: ArrayList<DynamicPublishImageBean>,
        commentPermission: Int,
        commentAllow: Int,
        from: Int,
        topicIds: String? = null,
    ): DynamicPublishResultBean? =
        suspendCancellableCoroutine { continuation: CancellableContinuation<DynamicPublishResultBean?> ->
            val request = DynamicPublishRequest()
            request.description = content
            request.resources = resources
            request.commentVisible = commentPermission
            request.commentEnable = commentAllow
            request.source = from
            request.topicId = topicIds
            request.listener = (object : SimpleModelRequestListener<DynamicPublishResultBean>() {

                override fun onError(code: Int, message: String?, bizInfo: BizInfo<*>?) {
                    // A server error becomes an exception, so the caller's launchInViewModel error
                    // handler runs instead of the success block.
                    continuation.resumeWithException(IllegalStateException(message))
                }

                override fun onData(info: BizInfo<*>) {
                    // The cast is to a nullable type, so a response with no data resumes with null
                    // rather than throwing.
                    continuation.resume(info.data as DynamicPublishResultBean?)
                }
            })

            request.executeAlt()
        }

    /**
     * Runs three IO steps in sequence (cover frame, duration, dimensions), then emits a single
     * Success built from all three.
     */
    fun analyzeVideoCover(videoPath: String) {

        launchInViewModel(this, {
            val coverUrl = withContext(Dispatchers.IO) {
                val thumbPath = BizFileUtils.getCacheDirPath() + "thumb/"
                FileUtils.createFileDir(thumbPath)
                val cachePath = GalleryUtils.cacheMap
                var cachedPath = cachePath[videoPath]
                // A cached thumbnail counts only if its file still exists; uploadVideo deletes the
                // whole thumb directory, so entries can point at removed files.
                if (TextUtils.isEmpty(cachedPath) || !CommonUtils.fileExists(cachedPath.orEmpty())) {
                    cachedPath = ""
                }

                if (!TextUtils.isEmpty(cachedPath)) {
                    return@withContext cachedPath
                }

                val mmr = MediaMetadataRetriever()
                var bitmap: Bitmap? = null
                // At this point cachedPath is always empty, so a video with no extractable frame
                // yields an empty cover path.
                var finalImagePath: String? = cachedPath
                try {
                    // Remote sources go through the header-taking overload, with an empty header
                    // map.
                    if (videoPath.startsWith("http")) {
                        mmr.setDataSource(videoPath, HashMap())
                    } else {
                        mmr.setDataSource(videoPath)
                    }
                    // Takes the first sync frame at or after time zero.
                    bitmap = mmr.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
                } catch (e: java.lang.Exception) {
                } finally {
                    try {
                        mmr.release()
                    } catch (e: java.lang.Exception) {
                    }
                }
                if (bitmap != null) {
                    val imageName = "video_thumb_" + System.currentTimeMillis() + ".jpg"
                    // Reset to null so that a failed write is cached and returned as null rather
                    // than as an empty path.
                    finalImagePath = null
                    try {
                        val dir = File(thumbPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }

                        val file = File(thumbPath, imageName)
                        val fo = FileOutputStream(file)
                        // JPEG at quality 100; the timestamped file name keeps repeated
                        // extractions from overwriting each other.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo)
                        fo.flush()
                        fo.close()
                        finalImagePath = file.path
                    } catch (e: java.lang.Exception) {
                    }
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    // The map is cleared wholesale rather than trimmed. It can reach 401 entries:
                    // at 400 entries no clear happens and the insert makes 401, and the next
                    // insert clears it first.
                    if (cachePath.size > 400) {
                        cachePath.clear()
                    }
                    cachePath[videoPath] = finalImagePath
                }

                return@withContext finalImagePath
            }

            // The metadata duration is in milliseconds and is cut to whole seconds; for example
            // "12345" becomes 12. Any failure leaves 0.
            val duration = withContext(Dispatchers.IO) {
                val durationCache = GalleryUtils.cacheDir
                var thisDu: Long = 0

                //直接用Retriever提取
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoPath)
                    thisDu =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            ?.toLong() ?: 0L
                } catch (e: Exception) {
                } finally {
                    try {
                        retriever.release()
                    } catch (e: IOException) {
                    }
                }
                (thisDu / 1000)
            }

            // Missing or non-numeric metadata gives 0 for that side, while an exception from the
            // retriever gives 1 to 1.
            val videoSize = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<Pair<Int, Int>> { continuation ->
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(videoPath)
                        val videoWidth =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                ?.toIntOrNull() ?: 0
                        val videoHeight =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                ?.toIntOrNull() ?: 0
                        continuation.resume(videoWidth to videoHeight)
                    } catch (e: Exception) {
                        continuation.resume(1 to 1)
                    } finally {
                        retriever.release()
                    }
                }
            }

            // Width comes from the first element and height from the second, while the constructor
            // order puts the cover and path between them.
            _videoAnalyzeState.value = VideoAnalyzeState.Success(
                duration,
                videoSize.first,
                coverUrl!!,
                videoPath,
                videoSize.second
            )
        }) { errorCode, errorMessage ->

            _videoAnalyzeState.value = VideoAnalyzeState.Fail(errorMessage)
        }
    }

    /**
     * The error path also emits an empty DynamicCheckBean, so observers always get a value.
     */
    fun checkDyCreate() {
        launchInViewModel(this, {

            val bean = RetrofitClient.getInstance().retrofit.create(PublishDyApi::class.java)
                .checkCreate()
                .data ?: DynamicCheckBean()
            _checkState.value = bean
        }) { errorCode, errorMessage ->

            _checkState.value = DynamicCheckBean()

        }

    }

    /**
     * Publishes an already-built resource list with no upload step, and reports through
     * publishResultLive.
     */
    fun publishDynamic(
        sourceFrom: Int,
        content: String,
        resources: ArrayList<DynamicPublishImageBean>,
        topicIds: String? = null,
    ) {
        launchInViewModel(this, {

            val permission = PreferenceHelper.getInt("dynamic_comment_permission", 1)
            val openCom =
                if (PreferenceHelper.getBoolean("dynamic_comment_enable", true)) 1 else 0
            // Comment permission is forced to 0 when comments are disabled. With enable=true and a
            // stored permission of 2, this sends permission 2 and enable 1; with enable=false, it
            // sends 0 and 0.
            val trueCom = if (openCom == 0) 0 else permission

            val res = publishDynamicApi(content, resources, trueCom, openCom, sourceFrom, topicIds)

            // Only a result that reports a review state supplies its status toast; every other
            // success sends an empty string.
            val successText = if (res != null && res.inCheckState()) {
                res.statusToast.orEmpty()
            } else {
                ""
            }

            _publishResult.value = Result.success(successText)
        }) { errorCode, errorMessage ->
            _publishResult.value = Result.failure(IllegalStateException(errorMessage))
        }
    }

    /**
     * Every argument is expected in the form analyzeVideoCover produces: a local cover file,
     * duration in seconds and pixel dimensions.
     */
    fun uploadVideo(
        cover: String,
        videoPath: String,
        duration: Long,
        content: String,
        width: Int,
        height: Int,
        from: Int,
    ) {
        launchInViewModel(this, {


            // Progress values 2, 30, 60, 99 and 100 mark the boundaries before the cover upload,
            // after it, after compression, after the video upload and after publishing.
            _uploadState.value =
                UploadVideoState.Progress(2, cover)

            val preBean =
                DynamicLocalBean(
                    cover,
                    videoPath,
                    duration,
                    content,
                    width,
                    height,
                    from
                )
            // The pending upload is saved as JSON and removed only after the video upload returns,
            // so if any earlier step throws, the key stays set.
            PreferenceHelper.putString("dynamic_upload_video", Gson().toJson(preBean))
            val coverUrl = withContext(Dispatchers.IO) {

                suspendCancellableCoroutine<String> { continuation ->
                    val coverFile = File(cover)
                    // A missing cover file fails the whole upload with the file_not_exist message
                    // before any network call.
                    if (coverFile.exists() && coverFile.isFile) {

                        val uploadManager = OssUploadManager.getInstance()
                        try {

                            uploadManager.upload(
                                "img",
                                coverFile,
                                object : OssUploadManager.UploadListener {
                                    override fun onUploadSuccess(path: String, url: String) {

                                        // Resumes with the uploaded object's path rather than its
                                        // URL; that path becomes the cover of the published video.
                                        continuation.resume(path)
                                    }

                                    override fun onUploadFailure(exp: Exception) {
                                        continuation.resumeWithException(
                                            IllegalStateException(
                                                StringUtils.getString(R.string.dongtai_fabu_shibai1)
                                            )
                                        )

                                    }
                                },
                                false
                            )
                        } catch (e: java.lang.Exception) {
                            // Covers exceptions thrown synchronously by upload() itself;
                            // asynchronous failures arrive through onUploadFailure instead.
                            continuation.resumeWithException(e)

                        }
                    } else {

                        continuation.resumeWithException(
                            IllegalStateException(
                                StringUtils.getString(
                                    R.string.file_not_exist
                                )
                            )
                        )
                    }
                }

            }

            _uploadState.value =
                UploadVideoState.Progress(30, cover)


            val newVideo = suspendCancellableCoroutine<Pair<String, Boolean>> { continuation ->
                val videoFile = File(videoPath)
                // The threshold is 10 MiB (10,485,760 bytes). Smaller files are uploaded as they
                // are, with the flag false.
                if (videoFile.length() < 10 * (1024 * 1024L)) {

                    continuation.resume(videoPath to false)
                } else {

                    // The output name is a millisecond timestamp in the cache directory;
                    // CompressionCallback resumes with this path on success or falls back to the
                    // original on failure.
                    val newPath = BizFileUtils.getCacheDirPath() + System.currentTimeMillis() + ".mp4"
                    val callback = CompressionCallback(continuation, newPath, videoFile, videoPath)

                    val task = VideoCompress.VideoCompressTask(callback, 3)
                    task.execute(videoPath, newPath)
                }
            }


            _uploadState.value =
                UploadVideoState.Progress(60, cover)

            // Uploads whichever file the compression step chose and uses the returned value as the
            // video URL.
            val videoUrl =
                MultipartUploader.uploadFile(MultipartUploader(), File(newVideo.first))

            // Only a compressed temporary copy is deleted; the user's original video is never
            // touched here.
            if (newVideo.second) {
                BizFileUtils.deleteFile(File(newVideo.first))
            }

            PreferenceHelper.remove("dynamic_upload_video")


            _uploadState.value =
                UploadVideoState.Progress(99, cover)


            val videoBean = DynamicPublishImageBean()
            videoBean.type = "video"
            videoBean.url = videoUrl
            videoBean.width = width
            videoBean.height = height
            videoBean.duration = duration.toInt()
            videoBean.cover = coverUrl
            val videoBeans = arrayListOf(videoBean)


            val permission = PreferenceHelper.getInt("dynamic_comment_permission", 1)
            val openCom =
                if (PreferenceHelper.getBoolean("dynamic_comment_enable", true)) 1 else 0
            val trueCom = if (openCom == 0) 0 else permission
            // Unlike publishDynamic, no topic IDs are passed, so the default null applies.
            val res = publishDynamicApi(content, videoBeans, trueCom, openCom, from)

            // Without a review state, the generic completion string is shown instead.
            val successText = if (res != null && res.inCheckState()) {
                res.statusToast
            } else {
                StringUtils.getString(R.string.dongtai_fabu_wancheng)
            }


            _uploadState.value =
                UploadVideoState.Progress(100, cover)
            // Success follows directly after Progress(100), so observers see both in order.
            _uploadState.value = UploadVideoState.Success()
            ToastUtils.showText(successText)
            // Removes every cached thumbnail. The existence check in analyzeVideoCover is what
            // keeps stale cache entries from being reused afterwards.
            BizFileUtils.deleteFile(File(BizFileUtils.getCacheDirPath() + "thumb/"))
        }) { errorCode, errorMessage ->

            _uploadState.value = UploadVideoState.Fail(errorMessage)
        }
    }

}
