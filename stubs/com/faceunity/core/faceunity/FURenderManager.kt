// Stand-in for the FaceUnity beauty SDK (com.faceunity.core.faceunity, not served): the render manager that holds
// the set-up callback and application context, and the AI kit that tracks loaded AI models.
package com.faceunity.core.faceunity

import android.content.Context
import com.faceunity.core.callback.OperateCallback

object FURenderManager {
    /** Receives the results of set-up and AI-model loading. */
    @JvmStatic var operateCallback: OperateCallback? = null

    /** The application context the SDK was registered with; none, as the SDK is never registered here. */
    @JvmStatic fun getContext(): Context? = null
}

class FUAIKit private constructor() {
    /** The loaded AI models, by type. */
    val loadedAIModels = HashMap<Int, Int>()

    /** The face processor's detect mode. */
    var faceProcessorDetectMode = 0

    companion object {
        private val kit by lazy { FUAIKit() }

        fun getInstance() = kit

        fun setFaceProcessorDetectMode(mode: Int) { kit.faceProcessorDetectMode = mode }
    }
}
