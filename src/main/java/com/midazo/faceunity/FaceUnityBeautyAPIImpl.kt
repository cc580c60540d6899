/*
 * Tracks whether beauty is set up by holding its config. initialize stores the config only when
 * none is held and FaceUnityBeautySDK reports it is initialized. It returns 0, 102 or 103 and logs
 * the result. release clears the config, or returns 101 when none was stored.
 */
package com.midazo.faceunity

import chat.bithouse.kachi.lib.log.Zlog

/**
 * The beauty API over [FaceUnityBeautySDK]: it takes the config only once the SDK is set up
 * (its licence check passed).
 */
class FaceUnityBeautyAPIImpl : FaceUnityBeautyAPI {
    private var config: FaceUnityBeautyAPI.Config? = null

    override fun initialize(config: FaceUnityBeautyAPI.Config): Int {
        val code = when {
            // A second initialize keeps the first config; release has to come first.
            this.config != null -> ERROR_HAS_INITIALIZED
            !FaceUnityBeautySDK.isInitialized -> ERROR_SDK_NOT_INITIALIZED
            else -> {
                this.config = config
                ERROR_OK
            }
        }
        Zlog.write("FaceUnityBeautyAPI", "initialize code = $code mirrorMode = ${config.mirrorMode}")
        return code
    }

    override fun release(): Int {
        if (config == null) return ERROR_HAS_NOT_INITIALIZED
        config = null
        return ERROR_OK
    }

    companion object {
        const val ERROR_OK = 0
        const val ERROR_HAS_NOT_INITIALIZED = 101
        const val ERROR_HAS_INITIALIZED = 102
        const val ERROR_SDK_NOT_INITIALIZED = 103
    }
}
