/*
 * Runs the room online-task requests (fetch or reset, and complete) and publishes their outcomes
 * as hot streams. Both public methods log the request, launch a coroutine through
 * launchInViewModel and log the response. They then pass the result through emitLikeResult into
 * likeStates, tagged with the room id and a source string so collectors can tell callers apart. A
 * completion the server reports as successful also sends a like-animation socket message for the
 * current user and, when a reward is attached, emits it on rewards.
 */
package chat.bithouse.kachi.room.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.room.data.RoomCompleteTaskParam
import chat.bithouse.kachi.room.data.RoomLevelInfo
import chat.bithouse.kachi.room.data.RoomLikeAnimationNotify
import kotlin.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Shared by every log line in this class, so one filter shows a request, its timing, its response,
 * the emission and the socket send together.
 */
private const val ZLOG_TAG = "RoomLikeTrace"

class RoomLevelVM : ViewModel() {

    /**
     * With no replay and one extra buffer slot, a state emitted while nobody collects is lost.
     * tryEmit also drops a state when a subscriber has not yet taken the previous one.
     */
    private val mutableLikeStates = MutableSharedFlow<RoomLikeState>(extraBufferCapacity = 1)

    val likeStates: SharedFlow<RoomLikeState> = mutableLikeStates


    /**
     * Filled with emit, which suspends instead of dropping when a slow subscriber still holds the
     * single buffer slot.
     */
    private val mutableRewards = MutableSharedFlow<RoomRequestResult<RoomLevelInfo.RewardInfo>>(extraBufferCapacity = 1)

    val rewards: SharedFlow<RoomRequestResult<RoomLevelInfo.RewardInfo>> = mutableRewards


    /**
     * 统一 TAG 输出接口响应日志，便于串起 request/response/emit/socket
     */
    private fun logResponse(source: String, liveId: String, info: BizInfo<RoomLevelInfo?>) {

        val data = info.data
        val task = data?.onlineTask

        Zlog.write(
            ZLOG_TAG,
            "response source=$source liveId=$liveId errno=${info.errno} errmsg=${info.errmsg} " +
                    "serverTime=${info.time} consume=${info.consume} taskNo=${task?.taskNo} " +
                    "status=${task?.taskStatus} total=${task?.totalSeconds} remaining=${task?.remainingSeconds}"
        )
    }

    /**
     * completeTaskForRoom 和 getOrResetOnlineTask 都会写入同一个 likeStates，用 source 区分来源
     */
    fun completeTaskForRoom(info: RoomLevelInfo.Info, liveId: String) {
        // Taken before launching, so elapsedMs in both the success and error logs covers the whole
        // round trip.
        val start = System.currentTimeMillis()
        Zlog.write(
            ZLOG_TAG,
            "request complete liveId=$liveId taskNo=${info.taskNo} status=${info.taskStatus} " +
                    "total=${info.totalSeconds} remaining=${info.remainingSeconds}"
        )
        launchInViewModel(this@RoomLevelVM, {

            fun getRoomApiService(): RoomLevelApi {
                return RetrofitClient.getInstance().retrofit.create(RoomLevelApi::class.java)
            }

            val params = RoomCompleteTaskParam().apply {
                this.liveId = liveId
                // A missing task number is sent as an empty string.
                this.taskNo = info.taskNo ?: ""
            }
            val result = getRoomApiService().completeRoomTask(params)
            val data = result.data
            logResponse("complete", liveId, result)
            Zlog.write(
                ZLOG_TAG,
                "responseTiming source=complete liveId=$liveId taskNo=${info.taskNo} " +
                        "elapsedMs=${System.currentTimeMillis() - start}"
            )


            // A response without data becomes a failure whose message is the server errmsg, or a
            // generic network string when errmsg is null.
            val payload: Result<RoomLevelInfo> = if (data != null) Result.success(data) else Result.failure(IllegalStateException(result.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)))

            // Published before the success check, so collectors also see failures and unsuccessful
            // completions.
            emitLikeResult(payload, liveId, "complete")

            // Only a successful completion notifies the room and hands out a reward.
            if (data != null && data.checkCompleteSuccess()) {
                val toSockBean = BaseSocketBean<RoomLikeAnimationNotify>().apply {
                    type = "233"
                    extends = RoomLikeAnimationNotify().apply {
                        groupId = liveId
                        this.liveId = liveId
                        this.data = RoomLikeAnimationNotify.LikeAnimationUser().apply {
                            uid = BizUtils.getUid()
                            nickname = BizUtils.getNickname()
                        }
                    }
                }
                // The send result is only logged; the reward below is emitted whether or not the
                // message went out.
                val sent = SocketManager.sendBean(toSockBean)
                Zlog.write(
                    ZLOG_TAG,
                    "socketNotify source=complete liveId=$liveId taskNo=${info.taskNo} uid=${BizUtils.getUid()} sent=$sent"
                )

                val awardInfo = data.completeReward

                // Nothing is emitted when the response carries no reward.
                awardInfo?.let { mutableRewards.emit(RoomRequestResult(Result.success(it), liveId)) }
            }
        }, { errorCode, errorMessage ->
            Zlog.write(
                ZLOG_TAG,
                "responseError source=complete liveId=$liveId taskNo=${info.taskNo} " +
                        "code=$errorCode message=$errorMessage elapsedMs=${System.currentTimeMillis() - start}"
            )
            // Request errors reach likeStates with source complete_error and never reach rewards.
            emitLikeResult(Result.failure(IllegalStateException(errorMessage)), liveId, "complete_error")
        })
    }

    private fun emitLikeResult(payload: Result<RoomLevelInfo>, sourceLiveId: String, source: String) {
        val failed = payload.isFailure
        val data = payload.getOrNull()
        val task = data?.onlineTask
        Zlog.write(
            ZLOG_TAG,
            "emit source=$source sourceLiveId=$sourceLiveId success=${!failed} taskNo=${task?.taskNo} " +
                    "status=${task?.taskStatus} total=${task?.totalSeconds} remaining=${task?.remainingSeconds} " +
                    "error=${payload.exceptionOrNull()?.message}"
        )
        // The boolean from tryEmit is ignored, so a dropped state leaves no trace beyond the emit
        // log above.
        mutableLikeStates.tryEmit(RoomLikeState(result = payload, sourceLiveId = sourceLiveId, source = source))
    }

    /**
     * 获取或重置在线任务，结果写入 likeStates
     */
    fun getOrResetOnlineTask(liveId: String, source: String, needToast: Boolean) {
        // Shadows the parameter, so every log and emission carries the prefixed name: source enter
        // becomes getOrReset:enter, and its error path emits getOrReset:enter_error.
        val source = "getOrReset:" + source
        val start = System.currentTimeMillis()
        Zlog.write(ZLOG_TAG, "request source=$source liveId=$liveId needToast=$needToast")


        launchInViewModel(this@RoomLevelVM, {

            fun getRoomApiService(): RoomLevelApi {
                return RetrofitClient.getInstance().retrofit.create(RoomLevelApi::class.java)
            }

            val result = getRoomApiService().getOrResetOnlineTask(liveId)
            val data = result.data
            logResponse(source, liveId, result)
            Zlog.write(
                ZLOG_TAG,
                "responseTiming source=$source liveId=$liveId elapsedMs=${System.currentTimeMillis() - start}"
            )
            // When data is missing, needToast false gives a failure with an empty message, so
            // there is no text to show; needToast true gives errmsg or the generic network string.
            val payload: Result<RoomLevelInfo> =
                if (data == null) Result.failure(IllegalStateException(if (needToast) result.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast) else ""))
                else {
                    // A missing onlineTask counts as not disabled.
                    val isStatusError = data.onlineTask?.checkDisable() == true

                    // A disabled task fails only when needToast is true, carrying the task's toast
                    // text; with needToast false the same response is emitted as success.
                    if (isStatusError && needToast)
                        Result.failure(IllegalStateException(data.onlineTask?.toast))
                    else
                        Result.success(data)
                }


            emitLikeResult(payload, liveId, source)
        }, { errorCode, errorMessage ->
            Zlog.write(
                ZLOG_TAG,
                "responseError source=$source liveId=$liveId code=$errorCode message=$errorMessage " +
                        "elapsedMs=${System.currentTimeMillis() - start}"
            )
            // As with missing data, needToast false empties the error message.
            emitLikeResult(Result.failure(IllegalStateException(if (needToast) errorMessage else "")), liveId, "${source}_error")
        })
    }
}
