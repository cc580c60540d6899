// Stand-in for the Tencent VasSonic web cache (com.tencent.sonic.sdk), not served: the engine entry points the app
// calls and the log helper. No engine is created here, so isGetInstanceAllowed() stays false until one is.
package com.tencent.sonic.sdk

import android.util.Log

class SonicEngine private constructor() {
    /** Drops the cached sessions; the stand-in caches nothing. */
    fun cleanCache() = true

    companion object {
        private var instance: SonicEngine? = null

        @JvmStatic
        fun isGetInstanceAllowed() = instance != null

        @JvmStatic
        fun getInstance() = instance ?: throw IllegalStateException("SonicEngine::createInstance() needs to be called first")
    }
}

object SonicUtils {
    @JvmStatic
    fun log(tag: String, level: Int, message: String) { Log.println(level, tag, message) }
}
