package chat.bithouse.kachi.video.bean

/**
 * Only ON and OFF exist, so a when needs no else branch.
 */
sealed class VideoSoundState {

    object OFF : VideoSoundState() // Sound 关闭

    object ON : VideoSoundState() // Sound 打开


}
