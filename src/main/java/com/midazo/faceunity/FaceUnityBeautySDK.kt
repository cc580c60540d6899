/*
 * Initializes the FaceUnity rendering library once per process on a background coroutine and
 * shares the outcome. initBeauty claims a one-shot flag, then launches initialize. initialize
 * fetches auth bytes, configures logging, runs library setup and loads the face AI model, turning
 * the SDK callback into a suspend result. That result completes a shared deferred, which
 * initBeautyAwait suspends on and isInitialized reads without blocking.
 */
package com.midazo.faceunity

import android.content.Context

import com.midazo.faceunity.beauty.DemoConfig
import com.midazo.faceunity.beauty.FileUtils
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.faceunity.FUAIKit
import com.faceunity.core.faceunity.FURenderManager
import com.faceunity.core.support.SDKController
import com.faceunity.core.utils.FileUtils as CoreFileUtils
import com.faceunity.wrapper.faceunity

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object FaceUnityBeautySDK {

    private const val TAG = "FaceUnityBeautySDK"

    /** Bundle 文件路径。 */
    private const val BUNDLE_AI_FACE = "model/ai_face_processor.bundle"
    private const val BUNDLE_AI_HUMAN = "model/ai_human_processor.bundle"

    /** 全局作用域，与应用生命周期同步，不绑定任何 Activity */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Guards the launch so only the first initBeauty call starts initialization; later calls
     * return without touching initResult.
     */
    private val initStarted = AtomicBoolean(false)

    /**
     * 初始化结果。由首次调用 [initBeauty] 启动的协程完成，
     * 调用方可通过 [initBeautyAwait] 等待完成。
     */
    private val initResult = CompletableDeferred<Boolean>()

    /** 通过反射调用 authpack.A() 获取鉴权数据 */
    private fun getAuth(): ByteArray? {
        // Reflection looks up the static method A, and the lookup throws if it is absent; a return
        // value that is not a ByteArray becomes null.
        val method = authpack::class.java.getDeclaredMethod("A")
        method.isAccessible = true
        return method.invoke(null) as? ByteArray
    }

    private suspend fun initialize(context: Context, logFoldPath: String?): Boolean {
        // A thrown lookup and a null result both end initialization with false before any logging
        // or setup happens.
        val auth = try { getAuth() } catch (e: Exception) { return false } ?: return false

        // Passing a log folder turns on file logging at level 1; without one, only the level is
        // set, to 4.
        if (logFoldPath != null) {
            FileUtils.createFileDir(logFoldPath)
            faceunity.fuOpenFileLog("$logFoldPath${DemoConfig.OPEN_FILE_NAME}", DemoConfig.OPEN_FILE_MAX_SIZE, DemoConfig.OPEN_FILES)
            faceunity.fuSetLogLevel(1)
        } else {
            faceunity.fuSetLogLevel(4)
        }

        // Suspends until the callback resumes; every resume checks isActive because a nested
        // callback may already have resumed the continuation.
        return suspendCancellableCoroutine { cont ->
            val callback = object : OperateCallback {
                override fun onFail(errCode: Int, errMsg: String) {
                    if (cont.isActive) cont.resume(false)
                }
                override fun onSuccess(code: Int, msg: String) {
                    // Only code 200, which the setup path below reports, triggers model loading;
                    // other success codes, such as the 201 sent after loading, just resume with
                    // true.
                    if (code == 200) {
                        faceunity.fuSetUseTexAsync(0)
                        // 加载 AI-Face bundle
                        val aiKit = FUAIKit.getInstance()
                        // If model type 256 is already loaded, only the detect mode is reapplied
                        // and the bundle is not loaded again.
                        if (faceunity.fuIsAIModelLoaded(256) == 1) {
                            FUAIKit.setFaceProcessorDetectMode(aiKit.faceProcessorDetectMode)
                        } else if (!BUNDLE_AI_FACE.isBlank()) {
                            val bundle = CoreFileUtils.loadBundleFromLocal(context, BUNDLE_AI_FACE)
                            if (bundle == null) {
                                // This reenters this same callback's onFail, which resumes with
                                // false first, so the isActive check on the final resume keeps the
                                // result false.
                                FURenderManager.operateCallback?.onFail(10001, "file not found: $BUNDLE_AI_FACE")
                            } else if (faceunity.fuLoadAIModelFromPackage(bundle, 256) == 1) {
                                // Reenters onSuccess with 201, which resumes with true before the
                                // detect mode is set and the model is recorded as loaded.
                                FURenderManager.operateCallback?.onSuccess(201, "loadAIModel success path: $BUNDLE_AI_FACE")
                                FUAIKit.setFaceProcessorDetectMode(aiKit.faceProcessorDetectMode)
                                aiKit.loadedAIModels[256] = 256
                            } else {
                                FURenderManager.operateCallback?.onFail(10002, "loadAIModel failed path: $BUNDLE_AI_FACE")
                            }
                        }
                    }
                    if (cont.isActive) cont.resume(true)
                }
            }
            // Set before setup, because setup and model-load results are reported through
            // FURenderManager.operateCallback, which is this callback.
            FURenderManager.operateCallback = callback
            // An already initialized library skips setup and goes straight to model loading
            // through the callback.
            if (faceunity.fuIsLibraryInit() == 1) {
                callback.onSuccess(200, "setup")
            } else {
                SDKController.prepareSetup()
                val ret = faceunity.fuSetup(ByteArray(0), auth)
                // A return of 0 means setup failed: the callback resumes with false and the
                // prepared setup state is released.
                if (ret == 0) {
                    FURenderManager.operateCallback?.onFail(10000, "setup failed")
                    SDKController.releaseSetup()
                } else {
                    FURenderManager.operateCallback?.onSuccess(200, "setup success")
                }
            }
        }
    }

    /**
     * 异步初始化 FaceUnity（非阻塞，仅首次调用有效）。
     * 在后台协程中执行，不阻塞调用线程。
     *
     * @param context 任意 Context（applicationContext 即可）
     * @param logFoldPath 调试日志目录，null 则不开启（Release 建议传 null）
     */
    fun initBeauty(context: Context, logFoldPath: String?) {
        // compareAndSet makes the claim atomic, so concurrent callers cannot launch two
        // initializations.
        if (!initStarted.compareAndSet(false, true)) return
        // Only the application context is kept, so the long-lived coroutine holds no Activity.
        val appCtx = context.applicationContext
        scope.launch {
            // Any exception from initialize becomes false, so initResult still completes and
            // awaiters are not left waiting.
            val result = try { initialize(appCtx, logFoldPath) } catch (e: Exception) { false }
            initResult.complete(result)
        }
    }

    /**
     * 挂起等待初始化完成，返回初始化是否成功。
     * 适合在协程中顺序调用而无需手动编写 suspendCoroutine。
     */
    suspend fun initBeautyAwait(): Boolean = initResult.await()

    /** 是否已初始化完成 */
    val isInitialized: Boolean
        get() = initResult.isCompleted && initResult.getCompleted()
}
