/*
 * Sends gifts to the selected room players and publishes each outcome on states as Success or
 * Fail, tagged with the caller's key. sendGift makes a fresh request id from the user id, the time
 * and a random number, and stores it in lastRequestId. It then sends a first gift with repeat
 * count 1. sendRepeatGift reuses that stored id with its own repeat count, so sendGift must run
 * before its repeats. Both go through sendRepeatGiftApi, which logs analytics, builds a
 * BizSendGiftRequest and suspends until the request's listener reports success or error.
 */
package chat.bithouse.kachi.room.vm

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.gift.data.BizSendGiftResultInfo
import chat.bithouse.kachi.biz.gift.request.BizSendGiftRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenredex.lib.net.exception.CustomHttpException
import java.util.Random
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("CheckResult")
class RoomGiftVM : ViewModel() {

    /**
     * One extra slot lets tryEmit from the coroutine finish without suspending; with no collector,
     * or with the slot full, the state is dropped.
     */
    private val mutableStates = MutableSharedFlow<RoomGiftState>(extraBufferCapacity = 1)

    val states: SharedFlow<RoomGiftState> = mutableStates

    private val random = Random()
    /**
     * Repeat id shared by a first send and its later repeats; each sendGift overwrites it, so
     * later repeats join the newest gift.
     */
    private var lastRequestId: String = ""

    fun sendGift(
        key: String,
        feedId: String,
        giftInfo: BizGiftInfo?,
        selectedPlayers: List<BizGiftPlayerInfo>?,
        isQuanmai: Boolean,
        rewardSource: String,
        selectNum: Int
    ) {
        launchInViewModel({
            // A null gift ends the block early: no request is sent, no state is emitted, and
            // lastRequestId keeps its old value.
            if (giftInfo == null) {
                return@launchInViewModel
            }
            // Built by string concatenation, e.g. uid "u1", time 1000 and random 42 give
            // "u1100042"; a negative random adds a minus sign.
            lastRequestId =
                (BizUtils.uid + System.currentTimeMillis()
                    + random.nextInt())
            // Suspends until the server answers; an error is thrown here, so the Success emit
            // below is skipped.
            sendRepeatGiftApi(
                key,
                feedId,
                lastRequestId,
                giftInfo,
                1,
                selectedPlayers,
                isQuanmai,
                rewardSource,
                selectNum
            )
            val params = SendGiftParams()
            params.giftInfo = giftInfo
            params.selectedPlayers = selectedPlayers
            params.isQuanmai = isQuanmai
            params.rewardSource = rewardSource
            params.selectNum = selectNum
            mutableStates.tryEmit(
                RoomGiftState.Success(
                    key = key, params = params
                )
            )
        }, { code, msg ->
            mutableStates.tryEmit(
                RoomGiftState.Fail(key = key, code = code, reason = msg)
            )
        })
    }

    fun sendRepeatGift(
        key: String,
        feedId: String,
        repeatNum: Int,
        giftInfo: BizGiftInfo?,
        selectedPlayers: List<BizGiftPlayerInfo>?,
        isQuanmai: Boolean,
        rewardSource: String,
        selectNum: Int
    ) {
        launchInViewModel({
            // There is no null check here, so a null giftInfo fails at the !! in
            // sendRepeatGiftApi.
            sendRepeatGiftApi(
                key, feedId, lastRequestId, giftInfo, repeatNum, selectedPlayers, isQuanmai, rewardSource, selectNum
            )
            val params = SendGiftParams()
            params.giftInfo = giftInfo
            params.selectedPlayers = selectedPlayers
            params.isQuanmai = isQuanmai
            params.rewardSource = rewardSource
            params.selectNum = selectNum
            mutableStates.tryEmit(
                RoomGiftState.Success(
                    key = key, params = params
                )
            )
        }, { code, msg ->
            mutableStates.tryEmit(
                RoomGiftState.Fail(key = key, code = code, reason = msg)
            )
        })
    }

    /**
     * Turns the callback-based request into a suspend call: the listener resumes with the gift on
     * response, or with a CustomHttpException on error.
     */
    private suspend fun sendRepeatGiftApi(
        feedid: String,
        roomId: String,
        currentRepeatid: String?,
        currentGiftInfo: BizGiftInfo?,
        repeatNum: Int,
        mSelectingPlayers: List<BizGiftPlayerInfo>?,
        isQuanmai: Boolean,
        rewardSource: String,
        selectNum: Int
    ): BizGiftInfo = suspendCancellableCoroutine { continuation ->
        val gid = currentGiftInfo!!.id
        val gname = currentGiftInfo.giftname
        val gamount = currentGiftInfo.amount
        // Analytics errors are caught and ignored, so logging cannot stop the gift request that
        // follows.
        try {
            val values: MutableMap<String, Any> = HashMap()
            values[FirebaseAnalytics.Param.ITEM_NAME] =
                gname ?: ""
            values["virtual_currenct_name"] = "coins"
            values[FirebaseAnalytics.Param.VALUE] =
                gamount ?: ""
            values["user_id"] =
                BizUtils.uid
            values["date_time"] =
                System.currentTimeMillis()
            val psbMap: MutableMap<String, Any> = HashMap()
            psbMap["user_id"] =
                BizUtils.uid
            psbMap["date_time"] =
                System.currentTimeMillis()
            val paramMap: MutableMap<String, Any> = HashMap()
            paramMap["kachi_uid"] =
                BizUtils.uid
            paramMap["date_time"] =
                System.currentTimeMillis()
            val analytics = FirebaseAnalytics.getInstance(BizUtils.app)
            analytics.logEvent("spend_virtual_currency", EventAgentWrapper.toBundle(values))
            val logger = EventAgentWrapper.fbLogger
            logger?.logEvent("gift_succed", EventAgentWrapper.toBundle(paramMap))
        } catch (ex: Exception) {
        }
        val rewardMethod: String = if (isQuanmai) {
            "PRSendToAllGift"
        } else {
            "PRSendGift"
        }

        // Joins the non-null player uids with commas, e.g. uids a, null, c give "a,c"; a null list
        // throws at the !!.
        val receiver = mSelectingPlayers!!.mapNotNull { it.uid }.joinToString(",")

        // A new code is made on each call, e.g. "u1:1000" + "42" gives "u1:100042", so each repeat
        // gets its own code while sharing repeatId.
        val decisionCode = BizUtils.uid + ":" + System.currentTimeMillis() + random.nextInt()
        val listener = object : SimpleModelRequestListener<BizSendGiftResultInfo>() {
            override fun onError(errno: Int, errmsg: String?, reason: BizInfo<*>?) {
                val message = if (TextUtils.isEmpty(errmsg)) {
                    StringUtils.getString(R.string.wangluo_wu_toast)
                } else errmsg
                continuation.resumeWithException(
                    CustomHttpException(
                        errno,
                        message ?: "",
                        null
                    )
                )
            }

            override fun onResponse(info: BizInfo<BizSendGiftResultInfo>?) {
                continuation.resume(currentGiftInfo)
            }
        }
        val request = BizSendGiftRequest()
        request.giftId = currentGiftInfo.giftid
        request.feedId = feedid
        request.receiver = receiver
        request.setListener(listener)
        request.rewardMethod = rewardMethod
        request.receiveChannel = "microphone"
        request.decisionCode = decisionCode
        request.roomId = roomId
        request.repeatId = currentRepeatid
        request.repeatNum = repeatNum
        request.rewardSource = rewardSource
        request.count = selectNum
        // Starts the request; the coroutine stays suspended until the listener above resumes it.
        request.executeStream()
    }
}
