/*
 * Calls mainVM's preloadRoomBackgrounds, or does nothing while mainVM is null.
 */
package chat.bithouse.kachi.main

internal suspend fun MainActivity.runPreloadRoomBackgrounds() {
    mainVM?.preloadRoomBackgrounds()
}
