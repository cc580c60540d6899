/*
 * Holds Compose-observable state for sending a verification code: sendCode passes this state and a
 * send request to sendCodeOptimistically, and firstSend stays true until sendCount leaves zero.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * 乐观发送验证码状态：记录倒计时、发送中状态以及验证码尝试次数和发送次数。
 */
class OptimisticSendCodeState {
    /** 倒计时秒数。 */
    val secondsLeft = mutableIntStateOf(0)
    /** 是否正在发送验证码请求。 */
    val isSending = mutableStateOf(false)
    /** 本轮验证码已尝试校验次数。 */
    val attemptCount = mutableIntStateOf(0)
    /** 已发送验证码次数。 */
    val sendCount = mutableIntStateOf(0)
    /** 尚未发送过验证码。 */
    val firstSend = derivedStateOf { sendCount.intValue == 0 }

    /** 发送绑定验证码并开始倒计时；发送失败返回 false。 */
    suspend fun sendCode(country: Country, phone: String): Boolean {
        var sent = false
        // The lambda sets sent only on an ApiResult.Success, so sendCode returns false on any
        // other result or if the lambda never runs.
        sendCodeOptimistically(this) { SendVerifyCodeCall(country, phone)().also { sent = it is ApiResult.Success } }
        return sent
    }

}
