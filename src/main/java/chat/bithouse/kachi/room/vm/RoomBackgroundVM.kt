/*
 * Loads a room's background theme resources, applies a chosen background to the room, and uploads
 * a custom background image. Each outcome is published as a RoomRequestResult tagged with the room
 * id. Each operation runs through launchInViewModel and turns a callback-based request or upload
 * into a suspend call with suspendCancellableCoroutine, resuming with a value or an exception. On
 * success the matching event gets Result.success. The onError branch publishes a failure built by
 * throwing IllegalStateException inside runCatching with the message it receives. The upload path
 * runs two steps in order: the file upload must produce a URL before that URL is registered for
 * the room through RoomBackgroundApi.
 */
package chat.bithouse.kachi.room.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem
import chat.bithouse.kachi.room.create.request.RoomBgResourcesRequest
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RoomBackgroundVM : ViewModel() {
    /**
     * Backing event for the resource list, and the public field refers to this same object. Every
     * value carries the roomId it was requested for, so observers can ignore results that belong
     * to another room.
     */
    private val bgResourcesEvent = SingleLiveEvent<RoomRequestResult<List<RoomBgResourceItem>>>()
    // 房间内背景主题资源数据
    val bgResourcesLiveData = bgResourcesEvent

    private val modifyResultEvent = SingleLiveEvent<RoomRequestResult<Unit>>()
    // 修改房间背景请求结果异步回调
    val modifyResultLiveData = modifyResultEvent

    private val uploadResultEvent = SingleLiveEvent<RoomRequestResult<String?>>()
    // 上传房间背景异步回调（上传自定义背景时使用）
    val uploadResultLiveData = uploadResultEvent

    /**
     * 请求房间内背景主题资源
     * @param roomId 当前房间id
     * @param personalRoomMode 本次请求获取的主题资源的作用模式，取值true、false。
     */
    fun getRoomBgResources(roomId: String, personalRoomMode: Boolean) {
        launchInViewModel(block = {
            val result = withContext(this.coroutineContext) {
                // Suspends until the listener resumes the continuation once. The element type is
                // ArrayList because the request listener is typed that way.
                suspendCancellableCoroutine<ArrayList<RoomBgResourceItem>> {
                    val listener = object : SimpleModelRequestListener<ArrayList<RoomBgResourceItem>> () {
                        override fun onResponse(info: BizInfo<ArrayList<RoomBgResourceItem>>?) {
                            val data = info!!.data
                            // A null or empty list is not passed on as success. It goes to the
                            // listener's own onError with code -1 and an empty message, so the
                            // caller does not receive an empty theme list as a successful result.
                            if (data.isNullOrEmpty()) {
                                this.onError(-1, "", null)
                            } else {
                                it.resume(data)
                            }
                        }
                        override fun onFailure(
                            code: Int,
                            message: String?,
                            info: BizInfo<ArrayList<RoomBgResourceItem>>?
                        ) {
                            // Wraps the server message in the exception, so the failure carries
                            // whatever text the request reported.
                            it.resumeWithException(IllegalStateException(message))
                        }
                    }
                    val request = RoomBgResourcesRequest().apply {
                        this.isPersonalRoomMode = personalRoomMode
                        this.liveId = roomId
                        this.setListener(listener)
                    }
                    request.execute()
                }
            }
            bgResourcesEvent.value = RoomRequestResult(Result.success(result), roomId)
        }, onError = { _, message ->
            bgResourcesEvent.value = RoomRequestResult(kotlin.runCatching {
                // runCatching around a throw yields Result.failure holding
                // IllegalStateException(message), and roomId is attached just as on the success
                // path.
                throw IllegalStateException(message)
            }, roomId)
        })
    }
    /**
     * 立即修改房间背景主题
     * @param backgroundUrl 修改到房间内的背景主题的地址。
     * @param roomId 当前房间id
     */
    fun modifyRoomBackground(backgroundUrl: String, roomId: String){
        launchInViewModel(block = {
            withContext(this.coroutineContext) {
                suspendCancellableCoroutine<String> {
                    val listener = object : SimpleModelRequestListener<Any?> () {
                        override fun onData(info: BizInfo<Any?>?) {
                            // The coroutine resumes with a localized success tip, but the block
                            // ignores that value and publishes Result.success(Unit).
                            val string = StringUtils.getString(R.string.tip_modify_success)
                            it.resume(string)
                        }
                        override fun onError(
                            code: Int,
                            message: String?,
                            info: BizInfo<Any?>?
                        ) {
                            // A null or empty server message is replaced with the localized
                            // network toast text, so this failure never carries a blank message.
                            val error = if (TextUtils.isEmpty(message)) {
                                StringUtils.getString(R.string.wangluo_wu_toast)
                            } else {
                                message
                            }
                            it.resumeWithException(IllegalStateException(error))
                        }
                    }
                    val request = RoomUpdateRoomInfoRequest().apply {
                        this.liveId = roomId
                        this.bgImg = backgroundUrl
                        this.setListener(listener)
                    }
                    request.executeAlt()
                }
            }
            modifyResultEvent.value = RoomRequestResult(Result.success(Unit), roomId)
        }, onError = { _, message ->
            modifyResultEvent.value = RoomRequestResult(kotlin.runCatching {
                throw IllegalStateException(message)
            }, roomId)
        })
    }

    /**
     * 上传手动上传的图片到服务器，并得到有效的图片地址
     * @param imagePath 上传的图片 本地地址
     * @param roomId 当前房间id
     */
    fun uploadBackgroundImage(imagePath: String?, roomId: String){
        launchInViewModel(block = {
            val outUrl = withContext(this.coroutineContext) {
                suspendCancellableCoroutine<String?> {
                    // The continuation is resumed in one of three ways: a null path, a path that
                    // is missing or not a regular file, or the upload callback. The first two fail
                    // at once with a localized message.
                    imagePath?.let { path ->
                        val file = File(path)
                        if (file.exists() && file.isFile) {
                            OssUploadManager.getInstance().uploadImage(file, object : OssUploadManager.UploadListener{
                                override fun onUploadSuccess(url: String?, originUrl: String) {
                                    // The URL is nullable as the listener declares it, and
                                    // originUrl is not used.
                                    it.resume(url)
                                }
                                override fun onUploadFailure(exception: Exception?) {
                                    val exceptionMessage = exception?.message ?: ""
                                    // A null exception or a null message becomes an empty-string
                                    // message.
                                    it.resumeWithException(NullPointerException(exceptionMessage))
                                }
                            })
                        } else {
                            it.resumeWithException(NullPointerException(StringUtils.getString(R.string.file_not_exist)))
                        }
                    } ?: run {
                        it.resumeWithException(NullPointerException(StringUtils.getString(R.string.image_address_empty)))
                    }
                }
            }

            val api = RetrofitClient.getInstance().retrofit.create(RoomBackgroundApi::class.java)
            val response = api.uploadCustomBgImg(roomId, outUrl!!)
            if (response.data == 1) {
                // Only a response data value of exactly 1 counts as success. For example, 0 or 2
                // publishes a failure with an empty message, even though the image was already
                // uploaded and outUrl exists.
                uploadResultEvent.value = RoomRequestResult(Result.success(outUrl), roomId)
            } else {
                uploadResultEvent.value = RoomRequestResult(kotlin.runCatching {
                    throw IllegalStateException("")
                }, roomId)
            }
        }, onError = { _, message ->
            uploadResultEvent.value = RoomRequestResult(kotlin.runCatching {
                // Publishes the failure to the same upload event, wrapping the message this branch
                // receives and tagging it with roomId.
                throw IllegalStateException(message)
            }, roomId)
        })
    }
}
