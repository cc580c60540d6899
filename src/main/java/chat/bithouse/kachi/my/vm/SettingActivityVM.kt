/*
 * Measures and clears the app's cache and stored files off the main thread, then reports a
 * formatted size to the settings screen. Both public methods go through launchInViewModel, do disk
 * work on Dispatchers.IO and post to cacheEventLive afterwards. clearCache deletes and then
 * measures, while showCacheSize only measures.
 */
package chat.bithouse.kachi.my.vm

import android.content.Context
import android.os.Environment
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.utils.DataCleanManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SettingActivityVM : ViewModel() {

    /**
     * Has no replay, so a value emitted while no collector is active is not delivered later.
     */
    val logoutEventLive = MutableSharedFlow<String>()
    /**
     * Holds the formatted size on success; only showCacheSize posts a failure, wrapping the error
     * message.
     */
    val cacheEventLive = SingleLiveEvent<Result<String>>()

    fun clearCache(context: Context) {
        // Clearing and measuring run in sequence, so the posted size is read after deletion.
        // Failures post nothing, unlike showCacheSize.
        launchInViewModel(
            block = {
                kotlinx.coroutines.withContext(Dispatchers.IO) { 
                    clearLocalCache(context) 
                }
                val result = kotlinx.coroutines.withContext(Dispatchers.IO) { 
                    getLocalCache(context) 
                }
                cacheEventLive.value = Result.success(result)
            },
            onError = { _, _ -> }
        )
    }

    /**
     * Uses the activity only as a Context for directory lookups; an error posts Result.failure so
     * the screen can react to it.
     */
    fun showCacheSize(activity: SettingActivity) {
        launchInViewModel(
            block = {
                val result = kotlinx.coroutines.withContext(Dispatchers.IO) {
                    getLocalCache(activity)
                }
                cacheEventLive.value = Result.success(result)
            },
            onError = { _, msg ->
                cacheEventLive.value = Result.failure(IllegalStateException(msg))
            }
        )
    }

    /**
     * Each deletion has its own try, so a failing step does not skip the later ones; exceptions
     * are swallowed and the continuation resumes with Unit after all four steps.
     */
    private suspend fun clearLocalCache(context: Context) = suspendCancellableCoroutine<Unit> { cancellableContinuation ->
        try {
            DataCleanManager.deleteRecursively(context.cacheDir)
        } catch (e: Exception) {
        }
        try {
            // The external cache is touched only while external storage reports MEDIA_MOUNTED.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                DataCleanManager.deleteRecursively(context.externalCacheDir)
            }
        } catch (e: Exception) {
        }
        try {
            DataCleanManager.deleteRecursively(context.filesDir)
        } catch (e: Exception) {
        }
        try {
            DataCleanManager.clearAppCache(context)
        } catch (e: Exception) {
        }
        cancellableContinuation.resume(Unit)
    }

    private fun getLocalCache(context: Context): String {
        return try {
            var cacheSize = DataCleanManager.getFolderSize(context.cacheDir) + DataCleanManager.getFolderSize(context.filesDir)
            // External directories, including four named external files folders, are added only
            // when storage is mounted.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                cacheSize += (DataCleanManager.getFolderSize(context.externalCacheDir) +
                        DataCleanManager.getFolderSize(context.getExternalFilesDir("kachi")) +
                        DataCleanManager.getFolderSize(context.getExternalFilesDir("imagecache")) +
                        DataCleanManager.getFolderSize(context.getExternalFilesDir("log")) +
                        DataCleanManager.getFolderSize(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)))
            }
            // Any Exception while summing or formatting yields "0KB" instead, so showCacheSize's
            // onError is not reached through this method.
            DataCleanManager.formatSize(cacheSize.toDouble())
        } catch (e: Exception) {
            "0KB"
        }
    }

}
