/*
 * Sends a say-hi request for one user through DiscoverApi and turns the outcome into UI feedback.
 * On success it posts MainHiState.Success to hiState. If the response data asks for a clear, it
 * wipes the local C2C history with that user and then re-sends each returned message as a styled
 * text message. Error codes from the second lambda become dialogs on the top FragmentActivity or a
 * toast, while the third lambda only reacts to the function-forbidden code. clearIMMessage wraps
 * the IM callback as a suspend call so that the re-send waits for the wipe to finish.
 */
package chat.bithouse.kachi.main.discover.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.data.user.BizFunctionForbiddenInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.biz.baseui.dialog.FunctionForbiddenDialog
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.utils.IMUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.api.ClearMessageState
import chat.bithouse.kachi.main.api.SayHiClearInfo
import chat.bithouse.kachi.main.discover.api.DiscoverApi
import chat.bithouse.kachi.main.discover.bean.MainHiState
import chat.bithouse.kachi.main.discover.bean.SayHiLimitBean
import chat.bithouse.kachi.main.discover.dialog.SendHiFailDialog
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SendHiVM : ViewModel() {

    /**
     * Code in this class writes to hiState, and observers are meant to use hiStateEvent, which is
     * a read-only LiveData view of the same object.
     */
    val hiState = SingleLiveEvent<MainHiState>()
    val hiStateEvent: LiveData<MainHiState> = hiState

    fun sendHi(uid: String, message: String? = null) {
        launchInViewModel({
            val api = RetrofitClient.getInstance().create(DiscoverApi::class.java)
            val info = api.sayHi(uid)
            // Success is posted before the clear step, so the UI reports success even when the
            // later history wipe fails.
            hiState.value =MainHiState.Success(uid, message)
            info.data?.let { data ->
                if(data.checkNeedClear()){
                    val msgList = info.data?.msgList
                    // The wipe and re-send run in a second launch that is given no error handlers.
                    launchInViewModel {
                        val sayHiClearInfo = SayHiClearInfo()
                        sayHiClearInfo.uid = uid
                        val state = clearIMMessage(sayHiClearInfo)
                        // On ClearFail nothing is re-sent, so the returned messages are dropped
                        // locally.
                        if (state is ClearMessageState.ClearSuccess) {
                            // re-send the cleared say-hi messages as local text messages
                            msgList?.forEach { msg ->
                                val content = msg.content ?: ""
                                // A null message content is sent as an empty text message.
                                val newMessage = XMessage.createTextMessage(uid, null, content)
                                // A cached tag of 0 is treated as not yet loaded and is re-read
                                // from preferences under "user_bubble_tag". If the stored value is
                                // also 0, the read repeats on every message.
                                var bubbleTag = BizUtils.userBubbleTag
                                if (bubbleTag == 0) {
                                    bubbleTag = PreferenceHelper.getInt("user_bubble_tag", 0)
                                    BizUtils.userBubbleTag = bubbleTag
                                }
                                // A null sayHiId is passed as an empty string, so each bubble JSON
                                // is still built.
                                val bubbleJson = IMUtils.buildBubbleJson(
                                    newMessage.source,
                                    BizUtils.getUserBubble(),
                                    BizUtils.getUserBubbleTextColor(),
                                    bubbleTag,
                                    null,
                                    msg.sayHiId ?: ""
                                )
                                BizIM.getInstance().sendTextMessage(newMessage, bubbleJson, null)
                            }
                        }
                    }
                }
            }
        }, { error, msg ->
            when(error){
                // When the top activity is not a FragmentActivity, this case shows nothing.
                5020->{ // not enough coins to say hi
                    val activity = ActivityUtils.getTopActivity()
                    if(activity is FragmentActivity){
                        activity.let {
                            val failDialog = SendHiFailDialog()
                            failDialog.failMessage = StringUtils.getString(R.string.zhaohu_jinbi_buzu1)
                            failDialog.failTitle = StringUtils.getString(R.string.zhaohu_jinbi_buzu2)
                            failDialog.show(it.supportFragmentManager, "SendHiFailDialog")
                        }
                    }
                }
                1660->{ // say-hi limit reached, the message body carries the dialog content
                    try {
                        // msg is parsed as the JSON body of the limit dialog. A parse error or any
                        // later exception is swallowed by the empty catch, and no dialog appears.
                        val sayHiBean = Gson().fromJson(msg, SayHiLimitBean::class.java)

                        val activity = ActivityUtils.getTopActivity()
                        if(activity is FragmentActivity){
                            activity.let {
                                // When the user taps the dialog button, checkNeedVerify decides
                                // the next step. It either opens the verification dialog or opens
                                // the in-app H5 rating page with source=2 appended to the URL.
                                val onTipsClick: () -> Unit = {
                                    EventAgentWrapper.onEvent("go_upgrade_guide_click")
                                    if (sayHiBean.checkNeedVerify()) {
                                        val verificationTips = StringUtils.getString(R.string.renzheng_pingji_renzhi)
                                        showVerificationDialog(verificationTips)
                                    } else {
                                        val url = StringUtils.getString(R.string.h5_rating_content_link)
                                        JumpUtils.H5Inner.ofUrl(url.appendQueryParams(mapOf("source" to "2"))).start(null)
                                    }
                                }
                                // The upgrade guide is visible only for users who are neither male
                                // nor noble. For example, a male noble user gets false.
                                val isUpGuide = !BizUtils.isMale() && !AppConfig.isNobleUser()
                                // Null fields from the server bean become empty strings, while the
                                // button text always comes from resources.
                                val diamondsDesc = SocketDiamondsDesc().apply {
                                    title = sayHiBean.title ?: ""
                                    content = sayHiBean.content ?: ""
                                    expoType = "say_hi_limit"
                                    icon = sayHiBean.icon ?: ""
                                    goto = sayHiBean.goto ?: ""
                                    btnText = StringUtils.getString(R.string.zhaohu_tanchuang_anniu)
                                }
                                val dialog = DiamondsDescDialog().apply {
                                    this.diamondsDesc = diamondsDesc
                                    this.upGuideVisible = isUpGuide
                                    this.upGuideText = StringUtils.getString(R.string.chat_level_rukou2)
                                    this.onButtonClickCallback = onTipsClick
                                }
                                dialog.showSafely(it.supportFragmentManager, "DiamondsDescDialog")
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // This reuses the shared verification dialog, but with the private-chat
                // verification wording.
                5022 -> { // verification required before saying hi
                    val sayhiToastContent = StringUtils.getString(R.string.renzheng_tanchuang_siliao)
                    showVerificationDialog(sayhiToastContent)
                }
                else -> {
                    // Any other error code shows the raw message text as a toast.
                    ToastUtils.showText(msg)
                }
            }
        }, { code, msg, data ->
            when(code) {
                // Only code 1109 is handled here, and all other codes reaching this lambda are
                // ignored.
                1109 -> { // function forbidden
                    try {
                        // data is serialized with toString() and parsed back as
                        // BizFunctionForbiddenInfo. Failures are swallowed silently.
                        val bean =
                            Gson().fromJson<BizFunctionForbiddenInfo>(
                                data.toString(),
                                object : TypeToken<BizFunctionForbiddenInfo>() {}.type
                            )
                        val info = bean.forbiddenInfo

                        val activity = ActivityUtils.getTopActivity()
                        (activity as? FragmentActivity)?.let {
                            // The dialog is committed only when forbiddenInfo is present and the
                            // top activity is a FragmentActivity.
                            if (info != null) {
                                val dialog = FunctionForbiddenDialog()
                                dialog.forbiddenInfo = info
                                dialog.warnType = 2
                                dialog.commitFragment(it.supportFragmentManager, null)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Converts the IM SDK callback into a suspend result, so the caller can branch on ClearSuccess
     * or ClearFail.
     */
    private suspend fun clearIMMessage(info: SayHiClearInfo): ClearMessageState =
        suspendCancellableCoroutine { continuation ->
            val uid = info.uid
            // A null or blank uid fails at once without calling the IM SDK.
            if (!uid.isNullOrBlank()) {
                BizIM.getInstance()
                V2TIMManager.getMessageManager().clearC2CHistoryMessage(uid, object : V2TIMCallback {
                    // The IM error code and description are discarded, and only ClearFail is
                    // returned.
                    override fun onError(code: Int, desc: String?) {
                        continuation.resume(ClearMessageState.ClearFail())
                    }

                    override fun onSuccess() {
                        // The success state carries the same info object back, which holds the uid
                        // that was cleared.
                        continuation.resume(ClearMessageState.ClearSuccess(info))
                    }
                })
            } else {
                continuation.resume(ClearMessageState.ClearFail())
            }
        }

    companion object {
        @JvmStatic
        fun showVerificationDialog(verificationTips: String) {
            val activity = ActivityUtils.getTopActivity()
            if(activity is FragmentActivity){
                activity.let {
                    // expFrom is always set to "6" for dialogs opened through this helper.
                    val verifyDialog = VerificationDialog().apply {
                        content = verificationTips
                        expFrom = "6"
                    }
                    verifyDialog.showSafely(it.supportFragmentManager, "VerificationDialog")
                }
            }

        }
    }

}
