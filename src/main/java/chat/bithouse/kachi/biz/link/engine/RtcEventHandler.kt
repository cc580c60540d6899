/*
 * Receives RTC engine callbacks, logs each one, and forwards audio mixing, speaker volume and
 * token expiry events to the manager's listener. Forwarding goes through manager.dispatchersMain.
 * The listener is read inside each posted block rather than when the callback fires, so whatever
 * listener is set when the block runs is the one called, and a null listener makes the call a
 * no-op. Role, connection, join, leave, error, user and network callbacks are only logged.
 */
package chat.bithouse.kachi.biz.link.engine

import chat.bithouse.kachi.lib.log.Zlog
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import unnamed.MiscUtils

/**
 * Keeps the manager to reach its listener and its dispatchersMain helper.
 */
internal class RtcEventHandler(private val manager: AgoraTRtcEngineManager) : IRtcEngineEventHandler() {

    override fun onAudioMixingFinished() {
        super.onAudioMixingFinished()
        Zlog.write("Room", "onAudioMixingFinished ->")
        // The finish event carries no data, so the listener call takes no arguments.
        manager.dispatchersMain {
            manager.listener?.onAudioMixingFinished()
        }
    }

    override fun onAudioMixingPositionChanged(position: Long) {
        super.onAudioMixingPositionChanged(position)
        Zlog.write("Room", "onAudioMixingPositionChanged -> position = $position")
        manager.dispatchersMain {
            // The position is passed through unchanged.
            manager.listener?.onAudioMixingPositionChanged(position)
        }
    }

    /**
     * Mixing state and reason codes go to the log only; the listener never sees them.
     */
    override fun onAudioMixingStateChanged(state: Int, reason: Int) {
        super.onAudioMixingStateChanged(state, reason)
        Zlog.write("Room", "onAudioMixingStateChanged -> state = $state --- reason = $reason")
    }

    override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>?, totalVolume: Int) {
        super.onAudioVolumeIndication(speakers, totalVolume)
        // The whole speakers array is walked inside the posted block, so the loop runs when that
        // block runs, not on the callback.
        manager.dispatchersMain {
            // A null array skips the loop entirely. Each speaker is logged and forwarded
            // separately, so a report with three speakers gives three log lines and three listener
            // calls.
            speakers?.forEach {
                Zlog.write("Room", "onAudioVolumeIndication -> volume = ${it.volume}   uid = ${it.uid}")
                // The numeric uid becomes a string for the listener, e.g. 1024 becomes "1024".
                manager.listener?.onSpeakerVolume(it.volume, it.uid.toString())
            }
        }
    }

    override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
        super.onClientRoleChangeFailed(reason, currentRole)
        Zlog.write("Room", "onClientRoleChangeFailed -> reason = $reason  -- currentRole = $currentRole")
    }

    override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
        super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
        Zlog.write("Room", "onClientRoleChanged -> oldRole = $oldRole  -- newRole = $newRole")
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        Zlog.write("Room", "onConnectionLost -> ")
        manager.dispatchersMain {

        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        super.onConnectionStateChanged(state, reason)
        Zlog.write("Room", "onConnectionStateChanged -> state = $state --- reason = $reason")
        manager.dispatchersMain {

        }
    }

    override fun onError(err: Int) {
        super.onError(err)
        Zlog.write("Room", "onError -> err = $err")
    }

    override fun onFirstLocalAudioFramePublished(elapsed: Int) {
        super.onFirstLocalAudioFramePublished(elapsed)
        Zlog.write("Room", "onFirstLocalAudioFramePublished -> elapsed = $elapsed")
        manager.dispatchersMain {

        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        Zlog.write("Room", "onJoinChannelSuccess -> channel = $channel   uid = $uid")
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        super.onLeaveChannel(stats)
        Zlog.write("Room", "onLeaveChannel -> stats = $stats")
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        // The message is built from alternating labels and values, then rxQuality is appended
        // last, e.g. uid 7, tx 1, rx 2 gives "onNetworkQuality -> uid = 7 -- txQuality = 1 --
        // rxQuality = 2".
        Zlog.write(
            "Room",
            MiscUtils.builderOf("onNetworkQuality -> uid = ", uid, " -- txQuality = ", txQuality, " -- rxQuality = ")
                .append(rxQuality)
                .toString()
        )
    }

    /**
     * The listener receives onTokenPrivilegeWillExpire without the token.
     */
    override fun onTokenPrivilegeWillExpire(token: String?) {
        super.onTokenPrivilegeWillExpire(token)
        Zlog.write("Room", "onTokenPrivilegeWillExpire -> token = $token")
        manager.dispatchersMain {
            manager.listener?.onTokenPrivilegeWillExpire()
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        Zlog.write("Room", "onUserJoined -> uid = $uid -- elapsed = $elapsed")
    }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        super.onUserMuteAudio(uid, muted)
        Zlog.write("Room", "onUserMuteAudio -> uid = $uid === muted = $muted")
        manager.dispatchersMain {
            // The labelled return leaves only the posted block when no listener is set, not the
            // callback.
            if (manager.listener == null) return@dispatchersMain
            uid.toString()
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        Zlog.write("Room", "onNetworkQuality -> uid = $uid -- reason = $reason")
    }

}
