/*
 * Obtains temporary STS credentials for OSS and keeps the upload and download clients using them.
 * init runs BizOssAuthRequest. On success it records the auth time, builds a credential provider,
 * then creates each client on first use or swaps the credentials into the existing one. It then
 * schedules the next init from the credential expiry. A failed request instead schedules init
 * again after 60 seconds. reAuthObserver holds at most one pending timer and is disposed before
 * each replacement.
 */
package chat.bithouse.kachi.biz.updownload

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.updownload.data.BizOssAuthInfo
import chat.bithouse.kachi.biz.updownload.request.BizOssAuthRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class OssManager {

    /**
     * The single pending re-auth timer; each new schedule disposes the previous one first.
     */
    var reAuthObserver: Disposable? = null

    companion object {
        val lazyInstance: OssManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssManager()
        }

        /**
         * Static accessor for Java callers, returning the same lazy singleton.
         */
        @JvmStatic
        fun getInstance(): OssManager = lazyInstance
    }

    fun init(reason: String?) {
        val request = BizOssAuthRequest()
        request.listener = object : SimpleModelRequestListener<BizOssAuthInfo>() {
            // Failures schedule a re-auth after the same 60 s fallback delay used for a past
            // expiry.
            override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
                reAuthObserver?.dispose()
                // The timer runs on the io scheduler, but the callback is observed on the main
                // thread, so the repeated init starts there.
                reAuthObserver = Single.timer(60L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        init("scheduleReAuth")
                    }.subscribe()
            }

            override fun onData(info: BizInfo<*>) {
                val data = info.data as BizOssAuthInfo?
                data?.let {
                    it.toString()
                }
                // The auth time is stored before the payload is checked, so even a success with no
                // data updates it.
                PreferenceHelper.putLong(System.currentTimeMillis(), "KEY_AUTH_TIME")

                data?.let {
                    val credentialProvider = OSSStsTokenCredentialProvider(
                        data?.AccessKeyId, // 临时AccessKeyId
                        data?.AccessKeySecret, // 临时AccessKeySecret
                        data?.SecurityToken // 临时SecurityToken
                    )
                    val ossClient = OssUploadManager.lazyInstance.run {
                        ossClient
                    }
                    // An existing client keeps its configuration and only has its credentials
                    // replaced. Requests already using it therefore pick up the new token without
                    // a rebuild.
                    if (ossClient != null) {
                        "ossClient !=null, id= ${credentialProvider.accessKeyId}"
                        ossClient?.updateCredentialProvider(credentialProvider)
                    } else {
                        // Upload client settings: 30 s connect and socket timeouts, 5 concurrent
                        // requests and 2 retries.
                        val conf = ClientConfiguration().apply {
                            connectionTimeout = 30 * 1000 //设置全局网络连接超时时间
                            socketTimeout = 30 * 1000 //设置全局socket超时时间
                            maxConcurrentRequest = 5 //设置最大的并发请求数
                            maxErrorRetry = 2 //设置失败请求重试次数
                        }
                        "ossClient == null, id= ${credentialProvider.accessKeyId}"
                        OssUploadManager.lazyInstance.run {
                            this.ossClient = OSSClient(
                                BizUtils.app,
                                "https://oss-ap-southeast-1.aliyuncs.com",
                                credentialProvider,
                                conf
                            )
                        }
                    }
                    OssDownloadManager.lazyInstance.run {
                        val currentClient = client
                        if (currentClient != null) {
                            currentClient.updateCredentialProvider(credentialProvider)
                        } else {
                            // Same as the upload settings except for a 60 s connection timeout.
                            val conf = ClientConfiguration().apply {
                                connectionTimeout = 60 * 1000 //设置全局网络连接超时时间
                                socketTimeout = 30 * 1000 //设置全局socket超时时间
                                maxConcurrentRequest = 5 //设置最大的并发请求数
                                maxErrorRetry = 2 //设置失败请求重试次数
                            }
                            client = OSSClient(
                                BizUtils.app,
                                "https://oss-ap-southeast-1.aliyuncs.com",
                                credentialProvider,
                                conf
                            )
                        }
                    }

                    // The next refresh is scheduled only after both clients hold the new
                    // credentials.
                    scheduleReAuth(data?.Expiration)

                }
            }
        }
        request.execute()
    }

    private fun scheduleReAuth(expiration: String?) {
        // A null or unparseable expiry throws inside parse and lands in the catch, so no timer is
        // set.
        try {
            // Re-authenticate after three quarters of the remaining credential lifetime
            val delaySeconds = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.run {
                val date = parse(expiration)
                // Integer arithmetic: with 3600 s left, 3600/4*3 = 2700 s; with 10 s left, 10/4 =
                // 2, then 2*3 = 6 s. An expiry already past gives a negative value and falls back
                // to 60 s.
                val _3Div4Sec = (date.time - System.currentTimeMillis()) / 1000L / 4L * 3L
                if (_3Div4Sec < 0L) 60L else _3Div4Sec
            }
            "scheduleReAuth delaySeconds= $delaySeconds"
            reAuthObserver?.dispose()
            reAuthObserver = Single.timer(delaySeconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    init("scheduleReAuth")
                }.subscribe()
        } catch (_: Exception) {
        }
    }
}
