// Stand-in for the Agora RTC SDK (io.agora.rtc2.IRtcEngineEventHandler): the engine's event callbacks, all empty
// by default; the stand-in RtcEngine fires the ones a real engine fires for the local user.
package io.agora.rtc2

abstract class IRtcEngineEventHandler {
    /**
     * Empty here; the SDK's RtcStats carries call statistics such as duration and bytes sent.
     */
    class RtcStats
    /**
     * Only uid and volume here; the SDK's class also has a vad field for voice activity.
     */
    class AudioVolumeInfo { @JvmField var uid = 0; @JvmField var volume = 0 }
    class AgoraFacePositionInfo

    open fun onAudioMixingFinished() {}
    open fun onAudioMixingPositionChanged(position: Long) {}
    open fun onAudioMixingStateChanged(state: Int, reason: Int) {}
    open fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {}
    open fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {}
    open fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {}
    open fun onConnectionLost() {}
    open fun onConnectionStateChanged(state: Int, reason: Int) {}
    open fun onError(err: Int) {}
    open fun onFacePositionChanged(imageWidth: Int, imageHeight: Int, facePositionInfos: Array<out AgoraFacePositionInfo>?) {}
    open fun onFirstLocalAudioFramePublished(elapsed: Int) {}
    open fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}
    open fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    open fun onLeaveChannel(stats: RtcStats?) {}
    open fun onLocalVideoStateChanged(source: Constants.VideoSourceType?, state: Int, error: Int) {}
    open fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    open fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    open fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    open fun onSnapshotTaken(uid: Int, filePath: String?, width: Int, height: Int, errCode: Int) {}
    open fun onTokenPrivilegeWillExpire(token: String?) {}
    open fun onUserJoined(uid: Int, elapsed: Int) {}
    open fun onUserMuteAudio(uid: Int, muted: Boolean) {}
    open fun onUserMuteVideo(uid: Int, muted: Boolean) {}
    open fun onUserOffline(uid: Int, reason: Int) {}
}
