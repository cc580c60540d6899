// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.enumeration.CameraFacingEnum, not served).
package com.faceunity.core.enumeration

enum class CameraFacingEnum { CAMERA_FRONT, CAMERA_BACK }
