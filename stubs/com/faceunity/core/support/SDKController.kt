// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.support.SDKController, not served): the native
// controller's set-up hooks, around fuSetup; nothing to do without the native library.
package com.faceunity.core.support

object SDKController {
    @JvmStatic fun prepareSetup() {}
    @JvmStatic fun releaseSetup() {}
}
