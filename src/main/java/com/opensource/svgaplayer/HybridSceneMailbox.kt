/*
 * Keeps only the newest scene under a lock: the next publish replaces an untaken scene, and take
 * returns it only once.
 */
package com.opensource.svgaplayer

internal class HybridSceneMailbox {
    private var latest: HybridScene? = null

    @Synchronized
    fun publish(scene: HybridScene) {
        latest = scene
    }

    @Synchronized
    fun take(): HybridScene? = latest.also { latest = null }

    @Synchronized
    fun clear() {
        latest = null
    }
}
