/*
 * Starts the SmAntiFraud device-fingerprint SDK and reports how it went. init registers the
 * server-id callback first and only then creates the SDK with its options, so the callback is in
 * place before the SDK can report. On success the server id goes into AppConfig.pendingDeepLink,
 * ShuMeiUploadRequest uploads it, and the time since init began is logged through LogUploadVM. On
 * error a coroutine on the IO scope sends the local device id and the error code through the
 * Retrofit UpLoadApi.
 */
package chat.bithouse.kachi.biz.base

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.request.ShuMeiUploadRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.lib.log.Zlog
import com.google.gson.JsonObject
import com.ishumei.smantifraud.SmAntiFraud
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object IShuMeiManager {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, and later error reports can
     * still run; IO suits the network calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun init(bizBaseActivity: BizBaseActivity) {
        // Wall-clock start time; onSuccess subtracts it to log how long initialization took, e.g.
        // 1200 ms.
        val start = System.currentTimeMillis()

        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onError(errCode: Int) {
                scope.launch {
                    try {
                        val deviceId = SmAntiFraud.getDeviceId()
                        Zlog.write(
                            "IShuMeiManager",
                            "error---->code = $errCode"
                        )
                        val api = RetrofitClient.instance.retrofit
                            .create(UpLoadApi::class.java)
                        val params = JsonObject().apply {
                            addProperty("deviceFingerprint", deviceId)
                        }
                        // These two calls run in order, so if the first throws, the track event is
                        // skipped and the error is swallowed below.
                        api.updateDeviceFingerprintOnError(params)
                        api.trackEvent(TrackParams("event", "${IShuMeiManager::class.java.simpleName}:init error errCode = $errCode"))
                    } catch (ce: CancellationException) {
                        // 向上传播，不做任何处理
                        throw ce
                    } catch (e: Throwable) {
                    }
                }
            }

            override fun onSuccess(serverId: String) {
                // The server id is stored in pendingDeepLink as it stands.
                AppConfig.pendingDeepLink = serverId
                val request = ShuMeiUploadRequest()
                // The listener ignores the response, so the upload's result has no effect here.
                request.listener = object : SimpleModelRequestListener<String>() {
                    override fun onData(info: BizInfo<*>?) {
                    }
                }
                request.executeAlt()
                val now = System.currentTimeMillis()
                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
                    TrackParams("event", "${IShuMeiManager::class.java.simpleName}:init used time ${now - start}")
                )
            }
        })

        // App id comes from the activity's package name; the other values are fixed strings passed
        // to the SDK as given.
        val conf = SmAntiFraud.SmOption()
        conf.setOrganization("YOUR_SHUMEI_ORGANIZATION")
        conf.setAppId(bizBaseActivity.packageName)
        conf.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjAwMjI3MDI0NjU1WhcNNDAwMjIyMDI0NjU2WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCw3FpTlJucF/KTSArdQbLi3mBgAI1+hWnxHv7KcLs199w8uDasm5qiF2JxWlBNeUrowmOzTdIDRINJnognT8HLS3ofgCCuzwvKXZD81duYkfKdA9iyRgI0YI8g0ORJ7iVe4so2t3VKGHRoEe5gzICj6D7YP3jDWP1zv101oqsdErC9J5pvE+qkyMStUocc+VWx6b61KjT5//fdTEM5RTSfR1AKtHM+slg07DRSvoakDIULCvkoQWM0x8p6Yo71AQjIdhnjYgD/f5dHRqthmOGrUk+m9fdPw2CmjWwpA2Ai9P9R+7crSgcADTOQGJkYUEzgvEy8CrFO633oytN1LSH1AgMBAAGjUDBOMB0GA1UdDgQWBBRrk9n0x/dCvYJUrc11CA9ZBv841zAfBgNVHSMEGDAWgBRrk9n0x/dCvYJUrc11CA9ZBv841zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQApXRgjo8wEHg33FF/WH2xRzEVN/kKBGADbi6dKx+N1xqADNe4PXSDB+vDHzFq7jd4TAD0BHQHGW20nccHJNjcUEvEd5eoziVozh9DwBwxanWfGWZS1BLVKaNq+I7yKHi2M2GR3m4nxycHha1BhEVg4OCnrm9+Rk12e0ykd81vG7xO9wCFPjnwaAMgaT0H9q7zWhalEJldH1cTC0LI+YSOdpJOj9QZRmZyppJAS0WYJa5AeWPmKq8uJ+QhqwkZYw73MW9GJyLMlXnx1egIlYXbxb+QRM//X43M56VFLs2q9xtZId8qPsGD6LPvdaO4XC11EMXLsSrw67OTnCbumgt01")
        conf.usingShortBoxData(true)
        conf.setArea("xjp")
        conf.setUrl("http://fp-sa-it-acc.fengkongcloud.com/deviceprofile/v4")
        //配置信获取接口地址
        conf.setConfUrl("http://fp-sa-it-acc.fengkongcloud.com/v3/cloudconf")
        // Runs after every option is set and the callback is registered, and uses the activity as
        // the context.
        SmAntiFraud.create(bizBaseActivity, conf)

    }

}
