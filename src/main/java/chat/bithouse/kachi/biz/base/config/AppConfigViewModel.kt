/*
 * Fetches the app configuration, stores it in AppConfig.cachedConfig, saves its Gson JSON under
 * the preference key app_config_json and then calls onSuccess. loadConfigWithRetry makes one
 * attempt and passes failures to handleRetry, which calls onFailure once and retries every second.
 * loadConfig retries every second without reporting failure. Both keep retrying until fetchConfig
 * returns non-null data.
 */
package chat.bithouse.kachi.biz.base.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import kotlinx.coroutines.delay

class AppConfigViewModel : ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Null data and a failed request both go to handleRetry with count 0 and no failure
         * reported yet.
         */
        fun loadConfigWithRetry(
            vm: AppConfigViewModel,
            onSuccess: () -> Unit,
            onFailure: () -> Unit
        ) {
            vm.launchInViewModel({
                val config =
                    RetrofitClient.instance.retrofit.create(AppConfigService::class.java).fetchConfig().data
                if (config != null) {
                    AppConfig.cachedConfig = config
                    // Saving is wrapped so that a serialization or storage error cannot stop
                    // onSuccess; the in-memory cache is already set.
                    kotlin.runCatching {
                        PreferenceHelper.putString("app_config_json", AppConfig.gson.toJson(config))
                    }
                    onSuccess()
                } else {
                    vm.handleRetry(0, false, onSuccess, onFailure)
                }
            }, { _, _ ->
                vm.handleRetry(0, false, onSuccess, onFailure)
            })
        }
    }

    /** Start async retry that doesn't block the caller. */
    fun handleRetry(
        retryCount: Int,
        callbackDone: Boolean,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        val newCount = retryCount + 1
        var done = callbackDone

        // With the counts passed here, 0 becomes 1, so onFailure fires on the first retry.
        // done=true is then passed to every later call, so onFailure is not called again.
        if (newCount >= 1 && !done) {
            onFailure()
            done = true
        }

        // The outer coroutine waits one second before launching the fetch, so the caller is not
        // held up by the delay.
        launchInViewModel({
            delay(1000)
            var currentDone = done
            launchInViewModel({
                val config =
                    RetrofitClient.instance.retrofit.create(AppConfigService::class.java).fetchConfig().data
                if (config != null) {
                    AppConfig.cachedConfig = config
                    kotlin.runCatching {
                        PreferenceHelper.putString("app_config_json", AppConfig.gson.toJson(config))
                    }
                    onSuccess()
                } else {
                    handleRetry(newCount, currentDone, onSuccess, onFailure)
                }
            }, { _, _ ->
                handleRetry(newCount, currentDone, onSuccess, onFailure)
            })
        })
    }

    /**
     * There is no failure callback: null data or an error waits one second and calls loadConfig
     * again, with no retry limit.
     */
    fun loadConfig(onSuccess: () -> Unit) {
        launchInViewModel({
            val config =
                RetrofitClient.instance.retrofit.create(AppConfigService::class.java).fetchConfig().data
            if (config != null) {
                AppConfig.cachedConfig = config
                kotlin.runCatching {
                    PreferenceHelper.putString("app_config_json", AppConfig.gson.toJson(config))
                }
                onSuccess()
            } else {
                delay(1000)
                loadConfig(onSuccess)
            }
        }, { _, _ ->
            delay(1000)
            loadConfig(onSuccess)
        })
    }

    /**
     * Only the request lambda is passed, and the BizInfo reply is not read.
     */
    fun reportChannelCode(channelCode: String) {
        launchInViewModel({
            RetrofitClient.instance.retrofit.create(AppConfigService::class.java).syncChannel(channelCode)
        })
    }
}
