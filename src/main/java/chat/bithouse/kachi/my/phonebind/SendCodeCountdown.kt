/*
 * Runs a send-code cooldown: the composable restarts a one-second countdown from attemptCount
 * whenever sendCount changes, and sendCodeOptimistically starts it at 60 before the request
 * returns, then adopts the server's seconds or, on error, clears it and shows a toast.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.my.phonebind.model.SendCodeData
import kotlinx.coroutines.delay

@Composable
fun rememberOptimisticSendCodeState(): OptimisticSendCodeState {
    val state = remember { OptimisticSendCodeState() }
    // Keying on sendCount cancels any running loop and restarts it, so bumping the counter is how
    // a new attemptCount takes effect.
    LaunchedEffect(state.sendCount.intValue) {
        if (state.sendCount.intValue == 0) return@LaunchedEffect
        if (state.attemptCount.intValue <= 0) {
            state.secondsLeft.intValue = 0
            return@LaunchedEffect
        }
        state.secondsLeft.intValue = state.attemptCount.intValue
        while (state.secondsLeft.intValue > 0) {
            delay(1000)
            state.secondsLeft.intValue -= 1
        }
    }
    return state
}

suspend fun sendCodeOptimistically(
    state: OptimisticSendCodeState,
    send: suspend () -> ApiResult<SendCodeData>,
) {
    // Sends are ignored while a countdown is still running.
    if (state.secondsLeft.intValue != 0) return

    val wasCodeSent = state.isSending.value
    // 请求返回前先按 60 秒开始倒计时
    state.attemptCount.intValue = 60
    state.sendCount.intValue += 1

    when (val result = send()) {
        is ApiResult.Success -> {
            val data = result.data
            val seconds = data?.countdownSeconds ?: 60
            state.isSending.value = true
            // Only a differing value, say 90, bumps sendCount to restart the countdown from it.
            if (seconds != state.attemptCount.intValue) {
                state.attemptCount.intValue = seconds
                state.sendCount.intValue += 1
            }
        }

        is ApiResult.Error -> {
            state.secondsLeft.intValue = 0
            state.attemptCount.intValue = 0
            state.isSending.value = wasCodeSent
            // This bump cancels the loop; with attemptCount at 0 the restarted effect keeps
            // secondsLeft at 0.
            state.sendCount.intValue += 1
            ToastUtils.showText(result.message ?: StringUtils.getString(R.string.wangluo_wu_toast))
        }
    }
}
