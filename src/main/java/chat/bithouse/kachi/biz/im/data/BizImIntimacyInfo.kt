/*
 * Holds the intimacy thresholds, free counts, countdown tips and call switches for one chat, and
 * turns them into permissions and call icon states. Each can method compares the current level
 * with one threshold. The two call state methods pass the matching disable code, enabled flag and
 * unlock check into one shared decision.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs

/**
 * 用户亲密度信息
 */
class BizImIntimacyInfo : BizDataInfo() {
    /**
     * The default of -1 is below the default thresholds of 0, so every can check fails until a
     * level is set.
     */
    var intimacy=-1//当前亲密度级别

    var imageIntimacy = 0//亲密度1,拍照
    var audioIntimacy = 0//亲密度2,语音
    var videoIntimacy = 0//亲密度3,视频
    var voiceCallIntimacy = 0//亲密度4,语音通话

    var freeVideoCallCount=0//聊天中倒计时显示的视频通话次数剩余
    var freePrivateMsgCount=0//聊天中倒计时显示的私信次数剩余

    var freePrivateMsgReceiveCountdown: Int? = null//私信倒计时剩余时间（可能为空，即不显示倒计时）
    var tips: String? = null//私信倒计时的tips
    var tipsAttrs:  Map<String, StringAttrs>? = null//私信倒计时的tips的参数
    var assistantEnabled=0//是否启用AI
    var videoEnabled=0//是否启用视频通话
    var voiceCallEnabled=0//是否启用音频通话
    // 98是自己限制 99是目标限制
    var videoCallDisableBy = DISABLE_BY_TARGET_OFF//视频禁用方，0表示未禁用；98表示自己禁用；99表示对方禁用
    // 98是自己限制 99是目标限制
    var voiceCallDisableBy = DISABLE_BY_TARGET_OFF//音频禁用方，0表示未禁用；98表示自己禁用；99表示对方禁用
    var videoInvalidToast: String? = null
    var voiceCallInvalidToast: String? = null
    fun canPhoto() = intimacy >= imageIntimacy//能拍照
    fun canSound() = intimacy >= audioIntimacy//能发送语音
    fun canVideo() = intimacy >= videoIntimacy//能发视频
    fun canVoice() = intimacy >= voiceCallIntimacy//能语音通话
    fun checkEnableAI(): Boolean {
        return assistantEnabled == 1
    }

    fun checkVideoEnabled(): Boolean {
        return videoEnabled == 1
    }

    fun checkVoiceCallEnabled(): Boolean {
        return voiceCallEnabled == 1
    }

    /**
     * Checks run in this order: self or target ban first, then an unknown code, then the lock,
     * else normal. For example, enabled 0 with code 0 gives OFF, enabled 1 with code 98 gives
     * BAN_SELF, and enabled 0 with code 5 gives UNKNOWN.
     */
    private fun calcCallState(disableBy: Int, enabled: Int, unlocked: Boolean): CallIconState {
        return when {
            enabled == 1 || disableBy != DISABLE_BY_TARGET_OFF -> {
                when {
                    disableBy == DISABLE_BY_SELF_BAN -> CallIconState.BAN_SELF
                    disableBy == DISABLE_BY_TARGET_BAN -> CallIconState.BAN_TARGET
                    // When enabled is 1, an unrecognised code is ignored, so enabled 1 with code 5
                    // while locked gives LOCK.
                    enabled != 1 && hasUnknownDisableBy(disableBy) -> CallIconState.UNKNOWN
                    !unlocked -> CallIconState.LOCK
                    else -> CallIconState.NORMAL
                }
            }
            else -> CallIconState.OFF
        }
    }

    private fun hasUnknownDisableBy(disableBy: Int) =
            disableBy != DISABLE_BY_TARGET_OFF
                    && disableBy != DISABLE_BY_SELF_BAN
                    && disableBy != DISABLE_BY_TARGET_BAN

    /**
     * The unlock test is canVideo, so an intimacy level below videoIntimacy shows LOCK unless a
     * ban code applies.
     */
    fun videoCallState(): CallIconState = calcCallState(videoCallDisableBy, videoEnabled, canVideo())

    fun voiceCallState(): CallIconState =
            calcCallState(voiceCallDisableBy, voiceCallEnabled, canVoice())

    companion object {
        private const val DISABLE_BY_TARGET_OFF = 0
        private const val DISABLE_BY_SELF_BAN = 98
        private const val DISABLE_BY_TARGET_BAN = 99
    }
}
