// Stand-in for the Tencent VasSonic web cache (com.tencent.sonic.sdk), not served: the engine entry points the app
// calls and the log helper. SonicHelper creates the engine on first use.
package com.tencent.sonic.sdk

import android.util.Log

class SonicEngine private constructor() {
    /** Drops the cached sessions; the stand-in caches nothing. */
    fun cleanCache() = true

    companion object {
        private var instance: SonicEngine? = null

        /** Creates the engine once; later calls return the same one. */
        @JvmStatic
        @Synchronized
        fun createInstance(): SonicEngine = instance ?: SonicEngine().also { instance = it }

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
