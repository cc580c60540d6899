// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.listener.OnGlRendererListener, not served): GL frame
// events; the stand-in renderer draws no frames, so it sends none.
package com.faceunity.core.listener

import android.graphics.Bitmap

interface OnGlRendererListener {
    fun onReadPixelsListener(bitmap: Bitmap)
    fun onPreviewDraw(texId: Int, texMatrix: FloatArray?, transform: FloatArray?)
}
