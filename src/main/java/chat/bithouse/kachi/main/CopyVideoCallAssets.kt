/*
 * Copies three bundled call sound assets into an "assets" folder under the activity's cache
 * directory, renaming them to the Video_call, Video_received and Video_hang_up files, and swallows
 * any exception that is raised.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.lib.utils.Utils

import java.io.File

internal suspend fun MainActivity.copyVideoCallAssets() {
    try {
        val cacheDir = File(this.cacheDir, "assets")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        // One try block wraps all three copies, so a failing copy skips the ones after it.
        Utils.copyAssetToFile(
            this,
            "call.mp3",
            File(cacheDir.path + File.separator + "Video_call.mp3").absolutePath
        )
        Utils.copyAssetToFile(
            this,
            "received_video_call.mp3",
            File(cacheDir.path + File.separator + "Video_received.mp3").absolutePath
        )
        Utils.copyAssetToFile(
            this,
            "hang_up_the_call.mp3",
            File(cacheDir.path + File.separator + "Video_hang_up.mp3").absolutePath
        )
    } catch (_: Exception) {
    }
}
