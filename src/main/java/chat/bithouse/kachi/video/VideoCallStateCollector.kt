/*
 * Applies each new video call UI state to the activity's views by diffing it against the last
 * applied state kept in activity.uiState. The emit method compares each group of fields with the
 * previous state and touches only the views for groups that changed. The groups are users,
 * loading, call phase, duration, cameras, window layout, action bar, camera switch, charge notice,
 * low balance, microphone and network. Several groups act only in certain call phases, mostly
 * Talking. The new state is stored on the activity only after every group has been handled, so the
 * next emission diffs against it.
 */
package chat.bithouse.kachi.video

import android.os.SystemClock
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPx
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.bean.ChargeAfterState
import chat.bithouse.kachi.video.bean.HideWindowState
import chat.bithouse.kachi.video.bean.NoCoinState
import chat.bithouse.kachi.video.bean.PoorNetworkState
import chat.bithouse.kachi.video.bean.VideoCallUiState
import chat.bithouse.kachi.video.bean.VideoCameraState
import chat.bithouse.kachi.video.bean.VideoCameraSwitchState
import chat.bithouse.kachi.video.bean.VideoSoundState
import chat.bithouse.kachi.video.bean.WindowState
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own: the previous state, binding, loading dialog and countdown job all
 * live on the activity.
 */
internal class VideoCallStateCollector(
    private val activity: VideoCallActivity
) : FlowCollector<VideoCallUiState> {

    /**
     * Runs once per collected state; all view work happens inline except the hang-up countdown,
     * which is launched as a separate job that outlives this call.
     */
    override suspend fun emit(state: VideoCallUiState) {
        Objects.toString(state)
        // Null before the first emission, so every comparison below differs from any non-null new
        // value and the first state is applied in full.
        val lastState = activity.uiState
        val newRemoteUserInfo: BizUserInfo? = state.targetUserInfo
        val newNetworkState = state.poorNetworkState
        val newRemoteCameraState = state.remoteCameraState
        val newCameraState = state.cameraState
        val newIsLoading = state.isLoading
        val newWindowState = state.windowState
        val newCurrentUserInfo: BizUserInfo? = state.currentUserInfo
        val newCallPhase = state.callPhase

        // Only the uid is compared, so a user object with the same uid but changed other fields is
        // not pushed to the view manager.
        if (lastState?.targetUserInfo?.uid != newRemoteUserInfo?.uid) {
            activity.viewManager?.remoteUser = newRemoteUserInfo
        }
        if (activity.uiState?.currentUserInfo?.uid != newCurrentUserInfo?.uid) {
            activity.viewManager?.cachedUser = newCurrentUserInfo
        }
        // On a first state with isLoading false this still passes (null != false), and the safe
        // call skips dismissLoading when no dialog exists yet.
        if (activity.uiState?.isLoading != newIsLoading) {
            var loadingDialog = activity.loadingDialog
            if (newIsLoading) {
                // The dialog is created once and kept on the activity, so later emissions show and
                // dismiss the same instance.
                if (loadingDialog == null) {
                    loadingDialog = BizLoadingDialog(activity)
                    activity.loadingDialog = loadingDialog
                }
                loadingDialog.showLoading()
            } else {
                loadingDialog?.dismissLoading()
            }
        }
        // Each branch runs once per phase change; re-emitting the same phase does nothing here.
        if (activity.uiState?.callPhase != newCallPhase) {
            val callType = state.callType
            val videoMessageData = state.videoMessageData
            val cost = state.cost
            // IDLE and WaitAnswer take the same path, passing call type, cost and current user to
            // handleCallRequest.
            if (newCallPhase == CallPhase.IDLE) {
                activity.handleCallRequest(callType, cost, newCurrentUserInfo)
            } else if (newCallPhase == CallPhase.WaitAnswer) {
                activity.handleCallRequest(callType, cost, newCurrentUserInfo)
            } else if (newCallPhase == CallPhase.Answer) {
                val binding = activity.binding
                binding?.ivReceiveAnswer?.isEnabled = false
                binding?.ivReceiveAnswer?.visibility = View.GONE
                Zlog.write(TAG, "接听成功")
                // A null cost or a non-positive countdown skips the disabled hang-up overlay
                // entirely.
                val allowHangupCountdown = cost?.allowHangupCountdown ?: 0
                // Hang-up stays disabled until the countdown has run out
                if (allowHangupCountdown > 0) {
                    binding?.apply {
                        // Cancels any countdown still running from an earlier Answer, so two
                        // coroutines never drive the same progress ring.
                        activity.job?.cancel()
                        vDisableHangUp.visibility = View.VISIBLE
                        pbDisableHangUp.visibility = View.VISIBLE
                        // The foreground ring is a 3dp white stroke over a 5dp background stroke;
                        // invalidate redraws after each paint change.
                        val strokeWidth = dpToPx(3f)
                        val ringColor = activity.getColor(R.color.color_white_ffffff)
                        val progressPaint = pbDisableHangUp.progressPaint
                        progressPaint.strokeWidth = strokeWidth
                        progressPaint.color = ringColor
                        pbDisableHangUp.progressStrokeWidth = strokeWidth
                        pbDisableHangUp.invalidate()
                        val backgroundStrokeWidth = dpToPx(5f)
                        val backgroundRingColor = activity.getColor(R.color.color_black_80000000)
                        val backgroundPaint = pbDisableHangUp.backgroundPaint
                        backgroundPaint.strokeWidth = backgroundStrokeWidth
                        backgroundPaint.color = backgroundRingColor
                        pbDisableHangUp.backgroundStrokeWidth = backgroundStrokeWidth
                        pbDisableHangUp.invalidate()
                        // max and progress both start at the countdown value, so the ring starts
                        // full and empties as seconds pass.
                        pbDisableHangUp.max = allowHangupCountdown
                        pbDisableHangUp.progress = allowHangupCountdown
                        ivReceiveHangUp.isSelected = true
                        ivReceiveHangUp.setImageResource(R.drawable.icon_video_hand_up_disable)
                        // elapsedRealtime is monotonic, so changes to the wall clock do not
                        // stretch or shorten the countdown.
                        val startTimeMillis = SystemClock.elapsedRealtime()
                        var endTimeSeconds = allowHangupCountdown
                        activity.job = activity.launch({
                            // Polls in 20ms steps until the first full second has elapsed; the
                            // decrement below accounts for that second.
                            while (SystemClock.elapsedRealtime() - startTimeMillis < 1000L) {
                                delay(20)
                            }
                            endTimeSeconds -= 1
                            // Example with allowHangupCountdown = 5: endTimeSeconds is 4 after the
                            // first second, so the loop runs four times and shows about 4, 3, 2, 1
                            // (5 minus whole elapsed seconds); the final block then sets 0, about
                            // five seconds in total.
                            while (endTimeSeconds >= 1) {
                                val currentMillis = SystemClock.elapsedRealtime()
                                val progress = allowHangupCountdown - (currentMillis - startTimeMillis) / 1000
                                pbDisableHangUp.progress = progress.toInt()
                                if (SystemClock.elapsedRealtime() - currentMillis < 1000L) {
                                    // Sleeps only the remainder of the current second, so time
                                    // spent on the view update does not add up as drift.
                                    delay(1000 - (SystemClock.elapsedRealtime() - currentMillis))
                                }
                                endTimeSeconds -= 1
                            }
                            // The closing updates run on the main dispatcher and restore the
                            // normal hang-up icon while hiding the overlay and ring.
                            withContext(Dispatchers.Main) {
                                ivReceiveHangUp.isSelected = false
                                pbDisableHangUp.progress = 0
                                ivReceiveHangUp.setImageResource(R.drawable.icon_video_hang_up)
                                vDisableHangUp.visibility = View.GONE
                                pbDisableHangUp.visibility = View.GONE
                            }
                        }, null)
                    }
                }
                // Calls for which isCallbackCall is true refresh the waiting text with true as the
                // last argument; Connecting below passes false.
                if (VideoCallActivity.isCallbackCall(callType) && newCurrentUserInfo != null) {
                    activity.updateWaitingText(newCurrentUserInfo, callType, true)
                }
            } else if (newCallPhase is CallPhase.Connecting) {
                if (newCurrentUserInfo != null) {
                    activity.updateWaitingText(newCurrentUserInfo, callType, false)
                }
            } else if (newCallPhase is CallPhase.Talking) {
                activity.viewManager?.showMessage(videoMessageData)
                // Video calls hide the calling card through post, which queues the change on the
                // view's message queue; audio calls leave it as is.
                if (!VideoCallActivity.isAudioCall(callType)) {
                    val binding = activity.binding
                    if (binding != null) {
                        binding.callingCard.post { binding.callingCard.visibility = View.GONE }
                    }
                }
                activity.viewManager?.reset()
            } else if (newCallPhase == CallPhase.Ended) {
            }
        }
        // The video and audio time labels get the same prefixed text, rebuilt only when the second
        // count changes.
        val durationSeconds = state.durationSeconds
        if (activity.uiState?.durationSeconds != durationSeconds) {
            activity.binding?.apply {
                val callingTime = "${activity.getString(R.string.tonghhua_shijian_wenan)} ${VideoCallActivity.formatDuration(durationSeconds)}"
                tvCallingTime.text = callingTime
                tvAudioCallingTime.text = callingTime
            }
        }
        // A local camera change updates the icon and status text for everyone; the avatar
        // placeholder is drawn only when isMale() is true for the current user, in the remote mask
        // for InBigFrame or the small local icon for InSmallFrame.
        if (activity.uiState?.cameraState != newCameraState) {
            if (newCameraState == VideoCameraState.ON) {
                activity.updateCameraIcon(true)
                activity.updateVideoStatusText(true, newCurrentUserInfo)
                if (newCurrentUserInfo != null && newCurrentUserInfo.isMale()) {
                    if (newWindowState == WindowState.InBigFrame) {
                        activity.updateRemoteMask("", false)
                    } else if (newWindowState == WindowState.InSmallFrame) {
                        activity.updateLocalSmallIcon("", false)
                    }
                }
                activity.viewManager?.reset()
            } else if (newCameraState == VideoCameraState.OFF) {
                activity.updateCameraIcon(false)
                activity.updateVideoStatusText(false, newCurrentUserInfo)
                if (newCurrentUserInfo != null && newCurrentUserInfo.isMale()) {
                    if (newWindowState == WindowState.InBigFrame) {
                        activity.updateRemoteMask(newCurrentUserInfo.avatar ?: "", true)
                    } else if (newWindowState == WindowState.InSmallFrame) {
                        activity.updateLocalSmallIcon(newCurrentUserInfo.avatar ?: "", true)
                    }
                }
                // With the camera off, the view manager is released in every phase except Talking.
                if (newCallPhase !is CallPhase.Talking) {
                    activity.viewManager?.release()
                }
            }
        }
        // Applied only while Talking; a change in another phase is still stored in uiState at the
        // end and so is not replayed here when Talking begins.
        if (activity.uiState?.remoteCameraState != newRemoteCameraState && newCallPhase is CallPhase.Talking) {
            // The remote avatar goes to the small icon under InBigFrame and to the remote mask
            // under InSmallFrame; turning the camera back on clears that same view.
            if (newRemoteCameraState == VideoCameraState.OFF) {
                if (newWindowState == WindowState.InBigFrame) {
                    activity.updateLocalSmallIcon(newRemoteUserInfo?.avatar ?: "", true)
                } else if (newWindowState == WindowState.InSmallFrame) {
                    activity.updateRemoteMask(newRemoteUserInfo?.avatar ?: "", true)
                }
            } else if (newRemoteCameraState == VideoCameraState.ON) {
                if (newWindowState == WindowState.InBigFrame) {
                    activity.updateLocalSmallIcon("", false)
                } else if (newWindowState == WindowState.InSmallFrame) {
                    activity.updateRemoteMask("", false)
                }
            }
        }
        // Fires on any layout change outside IDLE and redraws placeholders for the new windowState
        // from the current camera states, whether or not those changed.
        if (activity.uiState?.windowState != newWindowState && newCallPhase !is CallPhase.IDLE) {
            newCurrentUserInfo?.isMale()
            newWindowState.toString()
            // When isMale() is true for the current user their own avatar is placed by their
            // camera state; the other branches use the remote user's avatar.
            if (newCurrentUserInfo != null && newCurrentUserInfo.isMale()) {
                if (newWindowState == WindowState.InBigFrame) {
                    if (newCameraState is VideoCameraState.OFF) {
                        activity.updateRemoteMask(newCurrentUserInfo.avatar ?: "", true)
                        activity.updateLocalSmallIcon("", false)
                    }
                } else if (newWindowState == WindowState.InSmallFrame) {
                    if (newCameraState is VideoCameraState.OFF) {
                        activity.updateRemoteMask("", false)
                        activity.updateLocalSmallIcon(newCurrentUserInfo.avatar ?: "", true)
                    }
                }
            } else if (newWindowState == WindowState.InBigFrame) {
                if (newCameraState is VideoCameraState.OFF) {
                    activity.updateRemoteMask("", false)
                    activity.updateLocalSmallIcon(newRemoteUserInfo?.avatar ?: "", true)
                }
                // Both checks make the same pair of calls, so either camera being off gives the
                // same result.
                if (newRemoteCameraState is VideoCameraState.OFF) {
                    activity.updateRemoteMask("", false)
                    activity.updateLocalSmallIcon(newRemoteUserInfo?.avatar ?: "", true)
                }
            } else if (newWindowState == WindowState.InSmallFrame) {
                if (newCameraState is VideoCameraState.OFF) {
                    activity.updateRemoteMask(newRemoteUserInfo?.avatar ?: "", true)
                    activity.updateLocalSmallIcon("", false)
                }
                if (newRemoteCameraState is VideoCameraState.OFF) {
                    activity.updateRemoteMask(newRemoteUserInfo?.avatar ?: "", true)
                    activity.updateLocalSmallIcon("", false)
                }
            }
        }
        val newShowHideActionState: HideWindowState = state.showHideActionState
        // Toggled only while Talking; INVISIBLE keeps each control's layout space while hidden.
        if (activity.uiState?.showHideActionState != newShowHideActionState && newCallPhase is CallPhase.Talking) {
            val isVisible = newShowHideActionState is HideWindowState.InShow
            activity.binding?.apply {
                val visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                clUserInfo.visibility = visibility
                tvCallingTime.visibility = visibility
                ivCallingReport.visibility = visibility
                ivCallingClose.visibility = visibility
                ivCallingSound.visibility = visibility
                tvCallingSoundText.visibility = visibility
                // When BizUtils.isMale() is false the camera controls stay GONE whether the bar is
                // shown or hidden.
                if (BizUtils.isMale()) {
                    ivCallingCamera.visibility = visibility
                    tvCallingCameraText.visibility = visibility
                } else {
                    ivCallingCamera.visibility = View.GONE
                    tvCallingCameraText.visibility = View.GONE
                }
                ivCallingVideo.visibility = visibility
                tvCallingVideoText.visibility = visibility
                ivCallingGift.visibility = visibility
                tvCallingGiftText.visibility = visibility
            }
        }
        val newCameraSwitchState: VideoCameraSwitchState = state.cameraSwitchState
        // Forward selects the shiping_huamian_qian string and any other switch state the
        // shiping_huamian_hou string.
        if (activity.uiState?.cameraSwitchState != newCameraSwitchState && newCallPhase !is CallPhase.IDLE) {
            val msg = if (newCameraSwitchState is VideoCameraSwitchState.Forward) {
                StringUtils.getString(R.string.shiping_huamian_qian)
            } else {
                StringUtils.getString(R.string.shiping_huamian_hou)
            }
            showToastMessage(msg)
        }
        val newChargeAfterState: ChargeAfterState = state.chargeAfterState
        // The when covers Display, which carries the text to show, and Hide.
        if (activity.uiState?.chargeAfterState != newChargeAfterState && newCallPhase is CallPhase.Talking) {
            activity.binding?.apply {
                when (newChargeAfterState) {
                    is ChargeAfterState.Display -> {
                        tvChargeAfter.visibility = View.VISIBLE
                        tvChargeAfter.text = newChargeAfterState.text
                    }
                    ChargeAfterState.Hide -> {
                        tvChargeAfter.visibility = View.GONE
                    }
                }
            }
        }
        val newNoCoinState: NoCoinState = state.noCoinState
        if (activity.uiState?.noCoinState != newNoCoinState && newCallPhase is CallPhase.Talking) {
            activity.binding?.apply {
                when (newNoCoinState) {
                    is NoCoinState.Display -> {
                        clInsufficientBalance.visibility = View.VISIBLE
                        val lastTime: Int = newNoCoinState.lastTime
                        // lastTime is in seconds and hours are dropped, so 125 gives 02:05 and
                        // 3725 also gives 02:05.
                        val minutes = (lastTime % 3600) / 60
                        val seconds = lastTime % 60
                        val timeString = String.format(
                            Locale.US,
                            "%02d:%02d",
                            minutes,
                            seconds
                        )
                        tvNoCoinCountDown.text = timeString
                    }
                    // Hide and Display drive the balance panel, while TipDisplay and TipHide drive
                    // a separate top-up tip, so one kind never clears the other.
                    NoCoinState.Hide -> {
                        clInsufficientBalance.visibility = View.GONE
                    }
                    is NoCoinState.TipDisplay -> {
                        tvCallingTopUpIng.visibility = View.VISIBLE
                        tvCallingTopUpIng.text = newNoCoinState.msg
                    }
                    NoCoinState.TipHide -> {
                        tvCallingTopUpIng.visibility = View.GONE
                        tvCallingTopUpIng.text = ""
                    }
                }
            }
        }
        val newSoundState = state.soundState
        // Video and audio microphone controls change together; a sound state other than ON or OFF
        // changes neither.
        if (activity.uiState?.soundState != newSoundState) {
            activity.binding?.apply {
                if (newSoundState == VideoSoundState.ON) {
                    ivCallingSound.setImageResource(R.drawable.icon_calling_mic_open)
                    ivAudioCallingSound.setImageResource(R.drawable.icon_calling_mic_open)
                    tvCallingSoundText.text = StringUtils.getString(R.string.maikefeng_zhuangtai_yikai)
                    tvAudioCallingSoundText.text = StringUtils.getString(R.string.maikefeng_zhuangtai_yikai)
                } else if (newSoundState == VideoSoundState.OFF) {
                    ivCallingSound.setImageResource(R.drawable.icon_calling_mic_close)
                    ivAudioCallingSound.setImageResource(R.drawable.icon_calling_mic_close)
                    tvCallingSoundText.text = StringUtils.getString(R.string.maikefeng_zhuangtai_yiguan)
                    tvAudioCallingSoundText.text = StringUtils.getString(R.string.maikefeng_zhuangtai_yiguan)
                }
            }
        }
        // Visibility follows whether the state is PoorNetwork; a true flag picks the
        // shiping_xinhao_ziji text, false picks shiping_xinhao_duifang, and null keeps the current
        // text.
        if (activity.uiState?.poorNetworkState != newNetworkState) {
            val isPoorNetwork = newNetworkState is PoorNetworkState.PoorNetwork
            val flag: Boolean? = newNetworkState.flag
            activity.binding?.apply {
                tvNetPoor.visibility = if (isPoorNetwork) View.VISIBLE else View.GONE
                if (flag != null) {
                    val msg = StringUtils.getString(if (flag) R.string.shiping_xinhao_ziji else R.string.shiping_xinhao_duifang)
                    tvNetPoor.text = msg
                }
            }
        }
        // Must stay last: the checks above compare against activity.uiState, so storing earlier
        // would make them all see no change.
        activity.uiState = state
    }

    companion object {
        /**
         * Tag used for Zlog.write calls in this collector.
         */
        private const val TAG = "VideoCallActivity"
    }
}
