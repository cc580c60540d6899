/*
 * Logs every FaceUnity beauty statistics event under the BizVideoManager tag.
 */
package com.midazo

import chat.bithouse.kachi.lib.log.Zlog

import com.midazo.faceunity.BeautyStats
import com.midazo.faceunity.IEventCallback

class BeautyStatsCallback: IEventCallback {
    override fun onBeautyStats(stats: BeautyStats) {
        Zlog.write("BizVideoManager","BeautyStats stats = $stats")
    }
}
