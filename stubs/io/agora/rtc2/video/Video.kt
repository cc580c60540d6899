// Stand-in for the Agora RTC SDK's video settings (io.agora.rtc2.video): plain holders of what the app passes.
package io.agora.rtc2.video

import android.view.View

class VideoCanvas(@JvmField val view: View?, @JvmField val renderMode: Int, @JvmField val uid: Int)

class VideoEncoderConfiguration {
    class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int)

    @JvmField var dimensions = VD_1280x720

    companion object {
        @JvmField val VD_1280x720 = VideoDimensions(1280, 720)
    }
}

class CameraCapturerConfiguration {
    enum class CAMERA_DIRECTION { CAMERA_REAR, CAMERA_FRONT }
}
