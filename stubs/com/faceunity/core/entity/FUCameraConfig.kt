// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.entity.FUCameraConfig, not served): the camera set-up.
package com.faceunity.core.entity

import com.faceunity.core.enumeration.CameraFacingEnum

class FUCameraConfig {
    var cameraFacing = CameraFacingEnum.CAMERA_FRONT
    var cameraWidth = 1280
    var cameraHeight = 720
}
