/*
 * Turns RTC engine events into BizVideoRtcState values passed to the manager's videoFrameCallback,
 * and logs most events under the BizVideoManager tag. Join, rejoin and first-remote-frame events
 * set the manager's inChannel flag and emit Success with a JSON payload. Errors, snapshots, token
 * expiry and face detection map to their own states. Network quality reports drive two counters
 * stored on the manager, one for uid 0 and one shared by all other uids. Remote video open and
 * close states are emitted from manager.mainScope after a 300 ms delay, and every emit is skipped
 * while videoFrameCallback is null.
 */
package com.midazo

import chat.bithouse.kachi.lib.log.Zlog

import com.midazo.data.BizVideoRtcState

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Keeps no state of its own; the uids, the inChannel flag and the poor-network counters it reads
 * and writes all live on the manager passed in.
 */
class RtcHandler(private val manager: BizAudioAndVideoManager, ) : IRtcEngineEventHandler() {

    override fun onAudioMixingStateChanged(state: Int, reason: Int) {
        super.onAudioMixingStateChanged(state, reason)
        Zlog.write("BizVideoManager", "onAudioMixingStateChanged ---> state = $state ===== reason = $reason")
    }

    override fun onError(err: Int) {
        super.onError(err)
        Zlog.write("BizVideoManager", "onError-------> err = $err")
        // The error number is stored as a string under code, with method naming the callback, so
        // the listener receives one JSON string per error.
        val jsonObject = JSONObject()
        jsonObject.put("code", err.toString())
        jsonObject.put("method", "onError")
        manager.videoFrameCallback?.invoke(
            BizVideoRtcState.Error(jsonObject.toString())
        )
    }

    override fun onFacePositionChanged(
        uid: Int,
        imageHeight: Int,
        facePositionInfos: Array<out IRtcEngineEventHandler.AgoraFacePositionInfo>?
    ) {
        // Does not call super; a null or empty array yields FaceCheck(false, now) and any
        // non-empty one yields FaceCheck(true, now), stamped with wall-clock milliseconds.
        val count = facePositionInfos?.size ?: 0
        Zlog.write("BizVideoManager", "onFacePositionChanged ---> face = ${facePositionInfos?.size}")
        manager.videoFrameCallback?.invoke(
            BizVideoRtcState.FaceCheck(count > 0, System.currentTimeMillis())
        )
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        Zlog.write("BizVideoManager", "onFirstRemoteVideoFrame-------> uid = $uid  -- elapsed = $elapsed")
        // Only frames whose uid matches remoteUid report Success. inChannel is set before the
        // callback, so listeners already see it true.
        if (uid == manager.remoteUid) {
            val jsonObject = JSONObject()
            jsonObject.put("uid", manager.localUid)
            jsonObject.put("method", "onFirstRemoteVideoFrame")
            manager.inChannel =true
            manager.videoFrameCallback?.invoke(
                BizVideoRtcState.Success(jsonObject.toString())
            )
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
        Zlog.write("BizVideoManager", "onJoinChannelSuccess-------> channel = $channel  -- uid = $uid")
        // Joins reported for any uid other than localUid are only logged; inChannel is left
        // unchanged and no Success is emitted.
        if (uid == manager.localUid) {
            val jsonObject = JSONObject()
            jsonObject.put("channel", channel)
            jsonObject.put("uid", uid)
            jsonObject.put("elapsed", elapsed)
            jsonObject.put("method", "onJoinChannelSuccess")
            manager.inChannel =true
            manager.videoFrameCallback?.invoke(
                BizVideoRtcState.Success(jsonObject.toString())
            )
        }
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        // Leaving is only logged; inChannel is not cleared here.
        super.onLeaveChannel(stats)
        Zlog.write("BizVideoManager", "onLeaveChannel-------> stats = $stats")
    }

    override fun onLocalVideoStateChanged(
        type: Constants.VideoSourceType?,
        localVideoState: Int,
        error: Int
    ) {
        super.onLocalVideoStateChanged(type, localVideoState, error)
        Zlog.write(
            "BizVideoManager",
            "onLocalVideoStateChanged-------> localVideoState = $localVideoState  --- error = $error"
        )
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        Zlog.write(
            "BizVideoManager",
            "onNetworkQuality ---> uid = $uid ===== txQuality = $txQuality === rxQuality = $rxQuality"
        )
        // uid 0 reports the local user; qualities 4..6 count as poor, five in a row raise the alert
        if (uid == 0) {
            // A report counts as good only when neither direction is 4, 5 or 6; each good report
            // resets the counter and emits PoorNetwork(true, false) again.
            if (txQuality != 4 && txQuality != 5 && txQuality != 6 && rxQuality != 4
                && rxQuality != 5 && rxQuality != 6
            ) {
                manager.frameWidth = 0
                manager.videoFrameCallback?.invoke(BizVideoRtcState.PoorNetwork(true, false))
            } else {
                // Example: the reports (1,4), (4,4), (5,1), (6,6), (4,1) raise frameWidth from 1
                // to 5; the fifth emits PoorNetwork(true, true) and resets the counter to 0, while
                // any good report in between restarts the count.
                manager.frameWidth += 1
                if (manager.frameWidth >= 5) {
                    manager.videoFrameCallback?.invoke(BizVideoRtcState.PoorNetwork(true, true))
                    manager.frameWidth = 0
                }
            }
        } else {
            // Every non-zero uid shares the single frameHeight counter, so poor reports from
            // different remote uids add up together.
            if (txQuality != 4 && txQuality != 5 && txQuality != 6 && rxQuality != 4
                && rxQuality != 5 && rxQuality != 6
            ) {
                manager.frameHeight = 0
                manager.videoFrameCallback?.invoke(BizVideoRtcState.PoorNetwork(false, false))
            } else {
                manager.frameHeight += 1
                if (manager.frameHeight >= 5) {
                    manager.videoFrameCallback?.invoke(BizVideoRtcState.PoorNetwork(false, true))
                    manager.frameHeight = 0
                }
            }
        }
    }

    /**
     * Mirrors onJoinChannelSuccess, so a reconnect sets inChannel again and emits Success with
     * method onRejoinChannelSuccess.
     */
    override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onRejoinChannelSuccess(channel, uid, elapsed)
        Zlog.write("BizVideoManager", "onRejoinChannelSuccess-------> channel = $channel  -- uid = $uid")
        if (uid == manager.localUid) {
            val jsonObject = JSONObject()
            jsonObject.put("channel", channel)
            jsonObject.put("uid", uid)
            jsonObject.put("elapsed", elapsed)
            jsonObject.put("method", "onRejoinChannelSuccess")
            manager.inChannel =true
            manager.videoFrameCallback?.invoke(
                BizVideoRtcState.Success(jsonObject.toString())
            )
        }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        Zlog.write(
            "BizVideoManager",
            "onRemoteVideoStateChanged-------> uid = $uid  --- state = $state  --- reason = $reason  --- elapsed = $elapsed"
        )
        // The handler returns at once and the state is emitted 300 ms later on manager.mainScope;
        // reasons other than 3, 4, 5 and 6 emit nothing. Unlike onUserMuteVideo, this runs for
        // every uid.
        manager.mainScope.launch {
            delay(300)

            when (reason) {
                3,
                5 -> manager.videoFrameCallback?.invoke(BizVideoRtcState.RemoteVideoClose)

                4,
                6 -> manager.videoFrameCallback?.invoke(BizVideoRtcState.RemoteVideoOpen)
            }
        }
    }

    override fun onSnapshotTaken(uid: Int, filePath: String?, width: Int, height: Int, errCode: Int) {
        super.onSnapshotTaken(uid, filePath, width, height, errCode)
        Zlog.write(
            "BizVideoManager",
            "onSnapshotTaken-------> uid = $uid  -- filePath = $filePath" + " ---errCode = $errCode"
        )
        // A non-zero errCode is only logged; a successful snapshot forwards filePath as given,
        // which may be null.
        if (errCode == 0) {
            manager.videoFrameCallback?.invoke(BizVideoRtcState.CutImage(filePath))
        }
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        super.onTokenPrivilegeWillExpire(token)
        // Emits TokenExpire without logging; this handler does not renew the token itself.
        manager.videoFrameCallback?.invoke(BizVideoRtcState.TokenExpire)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        Zlog.write("BizVideoManager", "onUserJoined-------> uid = $uid")
        // Only joins of localUid or remoteUid are reported, as an UpLoadLog JSON with all three
        // uids as strings; other joins are just logged.
        if ( uid == manager.localUid || uid == manager.remoteUid) {
            val jsonObject = JSONObject()
            jsonObject.put("currentUid", manager.localUid.toString())
            jsonObject.put("targetUid", manager.remoteUid.toString())
            jsonObject.put("uid", uid.toString())
            jsonObject.put("method", "onUserJoined")
            manager.videoFrameCallback?.invoke(
                BizVideoRtcState.UpLoadLog(
                    jsonObject.toString()
                )
            )
        }
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        super.onUserMuteVideo(uid, muted)
        Zlog.write("BizVideoManager", "onUserMuteVideo -----> uid = $uid -- muted = $muted")
        // Mute changes from uids other than remoteUid are ignored after logging; the 300 ms delay
        // matches onRemoteVideoStateChanged.
        if (uid == manager.remoteUid) {
            manager.mainScope.launch {
                delay(300)
                manager.videoFrameCallback?.invoke(if (muted) BizVideoRtcState.RemoteVideoClose else BizVideoRtcState.RemoteVideoOpen)
            }
        }
    }

}
