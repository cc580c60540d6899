/*
 * Feeds every state from uiStateFlow into a VideoCallStateCollector bound to the activity.
 */
package chat.bithouse.kachi.video

import chat.bithouse.kachi.video.vm.VideoCallVM

internal suspend fun VideoCallVM.initMviListener(
    activity: VideoCallActivity
) {
    uiStateFlow.collect(VideoCallStateCollector(activity))
}
