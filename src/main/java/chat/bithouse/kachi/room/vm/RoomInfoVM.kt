/*
 * Drives creating a room, loading room tags, editing room info and uploading a cover, and reports
 * each outcome as a Result on a SingleLiveEvent. createRoom, loadRoomTags, updateRoomInfo and
 * updateRoomInfoNoPws each start through launchInViewModel. Each awaits a suspend helper that
 * switches to Dispatchers.IO and bridges the request listener with suspendCancellableCoroutine,
 * then writes the Result to the matching event. Cover upload uses no coroutine and posts straight
 * from the upload callback. Each Alias property holds the same event object, so observers of
 * either see the same values.
 */
package chat.bithouse.kachi.room.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.RSAUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.room.create.bean.RoomCreateResultBean
import chat.bithouse.kachi.room.create.bean.RoomTag
import chat.bithouse.kachi.room.create.request.RoomCreateRequest
import chat.bithouse.kachi.room.create.request.RoomTagsRequest
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** 新建房间/更新信息 */
class RoomInfoVM : ViewModel() {

    /**
     * Receives the tag list from loadRoomTags, or a failure when the launch's second lambda runs.
     */
    val roomTagsEvent = SingleLiveEvent<Result<ArrayList<RoomTag>>>()

    /**
     * Same instance as roomTagsEvent, not a copy, as with the other Alias fields.
     */
    val roomTagsEventAlias = roomTagsEvent

    /**
     * Written by upLoadRoomCover and by RoomCoverUploadListener; a success holds the uploaded
     * image URL, which may be null.
     */
    val coverUploadEvent = SingleLiveEvent<Result<String?>>()

    val coverUploadEventAlias = coverUploadEvent

    /**
     * Shared by updateRoomInfo and updateRoomInfoNoPws, so an observer cannot tell which call
     * produced a given result.
     */
    val roomInfoEvent = SingleLiveEvent<Result<Unit>>()

    val roomInfoEventAlias = roomInfoEvent

    /**
     * 创建房间事件
     */
    val createRoomEvent = SingleLiveEvent<Result<String>>()

    val createRoomEventAlias = createRoomEvent

    /** 创建房间 */
    fun createRoom(tags: String, prName: String, cover: String, password: String) {
        launchInViewModel(
            {
                // A blank password is sent as null, not encrypted; e.g. "" or "  " gives null,
                // while "1234" gives RSAUtils.rsaEncrypt("1234").
                val encrypted = if (password.isBlank()) null else RSAUtils.rsaEncrypt(password)
                createRoomEvent.value = createRoomApi(tags, prName, cover, encrypted)
            },
            { code, msg ->
                run {
                    // Only msg is kept; code is ignored.
                    createRoomEvent.value = Result.failure(IllegalStateException(msg))
                }
            }
        )
    }

    /**
     * 创建房间请求
     */
    suspend fun createRoomApi(tags: String, prName: String, cover: String, password: String?): Result<String> =
        withContext(Dispatchers.IO) {
            // Suspends until the listener resumes it; if neither callback fires, the call waits
            // until the coroutine is cancelled.
            suspendCancellableCoroutine<Result<String>> {

                RoomCreateRequest().apply {
                    val lis = object : SimpleModelRequestListener<RoomCreateResultBean>() {
                        override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
                            // A null or empty msg, including the "" that onData passes, falls back
                            // to the R.string.wangluo_wu_toast text, so msg!! runs only for a
                            // non-empty msg.
                            val message = if (TextUtils.isEmpty(msg)) {
                                StringUtils.getString(R.string.wangluo_wu_toast)
                            } else {
                                msg!!
                            }
                            it.resume(Result.failure(IllegalStateException((message))))
                        }

                        override fun onData(bizInfo: BizInfo<*>) {
                            val appScope = BizUtils.getApp()
                            val dt = bizInfo.data as RoomCreateResultBean?
                            if (dt == null) {
                                // The return after onError matters because onError has already
                                // resumed the continuation, and resuming it a second time throws.
                                onError(-1, "", null)
                                return
                            }
                            // A liveid that is null or "" counts as failure; e.g. liveid "" leads
                            // to onError(-1, "", null), giving a failure with the fallback text.
                            if (TextUtils.isEmpty(dt.liveid)) {
                                onError(-1, "", null)
                                return
                            }
                            // The ?: "" never applies, since the check above rules out null.
                            it.resume(Result.success(dt.liveid ?: ""))
                        }
                    }
                    //参数写死
                    isPersonalRoomMode = true
                    // Personal room mode is always on, and bgImg and content are always sent
                    // empty, whatever the caller passes.
                    bgImg = ""
                    content = ""
                    this.prname = prName
                    this.tags = tags
                    this.cover = cover
                    this.password = password
                    // The listener is attached before executeAlt starts the request, so the
                    // outcome reaches this continuation.
                    listener = lis
                    executeAlt()
                }
            }
        }

    /** 获取房间标签 */
    suspend fun getRoomTags(): Result<ArrayList<RoomTag>> {
        return withContext(Dispatchers.IO) {
            // Unlike the other helpers, errors here are thrown from getRoomTags as
            // NullPointerException("no data") instead of being returned as Result.failure, and the
            // server code and msg are dropped.
            suspendCancellableCoroutine<Result<ArrayList<RoomTag>>> { cot ->
                RoomTagsRequest().apply {
                    personalRoomId = ""
                    listener = object : SimpleModelRequestListener<ArrayList<RoomTag>>() {
                        override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
                            cot.resumeWithException(NullPointerException("no data"))
                        }

                        override fun onData(bizInfo: BizInfo<*>) {
                            val data = bizInfo.data as ArrayList<RoomTag>?
                            if (data == null) {
                                onError(-1, "", null)
                                return
                            }
                            // data is non-null here, so only emptiness is tested; an empty list
                            // falls through to onError and therefore throws.
                            if (!data.isNullOrEmpty()) {
                                cot.resume(Result.success(data))
                                return
                            }
                            onError(-1, "", null)
                        }
                    }
                    // Started with execute, where the other requests use executeAlt.
                    execute()
                }
            }
        }
    }

    /** 加载房间标签 */
    fun loadRoomTags() {
        launchInViewModel({
            // If getRoomTags throws, this assignment is never reached, and roomTagsEvent is then
            // set only if the second lambda runs.
            roomTagsEvent.value = getRoomTags()
        }, { code, msg ->
            run {
                roomTagsEvent.value = Result.failure(IllegalStateException(msg))
            }
        })
    }

    /** 修改房间信息接口 */
    suspend fun modifyRoomInfo(
        liveId: String?,
        tags: String?,
        prName: String?,
        cover: String?,
        password: String?,
        bossSeatAmount: String?
    ): Result<Unit> {
        // Every argument is copied onto the request unchanged, nulls included.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Result<Unit>> {
                RoomUpdateRoomInfoRequest().apply {
                    this.liveId = liveId
                    this.tags = tags
                    this.prName = prName
                    this.cover = cover
                    this.password = password
                    this.bossSeatAmount = bossSeatAmount
                    listener = object : SimpleModelRequestListener<Any>() {
                        override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
                            val appScope = BizUtils.getApp()
                            // msg may be null, which gives an exception with no message; code is
                            // dropped.
                            it.resume(Result.failure(IllegalStateException((msg))))
                        }

                        override fun onData(bizInfo: BizInfo<*>) {
                            val appScope = BizUtils.getApp()
                            // A success carries no data, and the response body is not read.
                            it.resume(Result.success(Unit))
                        }
                    }
                }.executeAlt()

            }
        }
    }

    /** 上传房间封面，结果（图片地址）发到 coverUploadEvent */
    fun upLoadRoomCover(path: String?) {
        // A null path becomes File(""), so the upload call still runs instead of failing here.
        OssUploadManager.getInstance().uploadImage(File(path.orEmpty()), object : OssUploadManager.UploadListener {
            override fun onUploadSuccess(url: String?, objectKey: String) {
                // Only the URL is delivered; objectKey is not kept.
                coverUploadEvent.postValue(Result.success(url))
            }

            override fun onUploadFailure(e: Exception) {
                coverUploadEvent.postValue(Result.failure(e))
            }
        })
    }

    /**
     * 更新房间信息
     */
    fun updateRoomInfo(liveId: String, tags: String, prName: String, cover: String, password: String) {
        launchInViewModel({
            // A blank password becomes "" here, not null as in createRoom; e.g. "  " gives "",
            // while "abc" gives rsaEncrypt("abc"). bossSeatAmount is always sent as null.
            val encrypted = if (password.isBlank()) "" else RSAUtils.rsaEncrypt(password)
            roomInfoEvent.value = modifyRoomInfo(liveId, tags, prName, cover, encrypted, null)
        }, { code, msg ->
            run {
                roomInfoEvent.value = Result.failure(IllegalStateException(msg))
            }
        })
    }

    /**
     * 更新房间信息
     */
    fun updateRoomInfoNoPws(liveId: String, bossSeatAmount: String?) {
        launchInViewModel({
            // Only liveId and bossSeatAmount are supplied. Tags, name, cover and password go as
            // null, unlike updateRoomInfo, which sends "" for a blank password.
            roomInfoEvent.value = modifyRoomInfo(liveId, null, null, null, null, bossSeatAmount)
        }, { code, msg ->
            run {
                roomInfoEvent.value = Result.failure(IllegalStateException(msg))
            }
        })
    }
}
